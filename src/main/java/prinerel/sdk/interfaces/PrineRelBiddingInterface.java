/*
 * Contract for bidding adapters: they hold a load token, a price and S2S network data, run bid
 * with a listener, and receive win or loss notices, the latter with a reason code.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

public interface PrineRelBiddingInterface {
    String getBiddingLoadToken();

    void setBiddingLoadToken(String loadToken);

    void setBiddingPrice(double price);

    double getBiddingPrice();

    void bid(PrineRelBiddingListener biddingListener);

    S2SBidItem getS2SNetworkData();

    void setS2SNetworksData(S2SBidItem bidItem);

    void sendWinNotice(double price);

    void sendLossNotice(double price, int reason);
}

/*
 * Marker interface with no methods; bid takes it as its callback.
 */
package prinerel.sdk.listener;

public interface PrineRelBiddingListener {
}

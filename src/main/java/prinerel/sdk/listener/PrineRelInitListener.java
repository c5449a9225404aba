/*
 * One callback, passing the adapter whose initialization succeeded.
 */
package prinerel.sdk.listener;

import prinerel.sdk.interfaces.PrineRelS2SInitInterface;

public interface PrineRelInitListener {
    void onInitSuccess(PrineRelS2SInitInterface adapter);
}

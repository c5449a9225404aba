/*
 * Empty type carried as the S2S network data of bidding adapters.
 */
package prinerel.sdk.model;

public class S2SBidItem {
}

/*
 * Mutable zone data; the tests treat ZoneSize as a banner height in dp.
 */
package prinerel.sdk.model;

/** AdType is one of the init adapter's types, e.g. "banner_native". */
public class BannerResponseItem {
    public String AdSpaceId;
    public int ZoneSize;
    public String AdType;
}

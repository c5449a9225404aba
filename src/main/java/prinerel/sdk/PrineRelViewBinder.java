/*
 * Mutable holder of a layout id, five view ids and a rounding flag, all used to build native ad
 * views.
 */
package prinerel.sdk;

public class PrineRelViewBinder {
    public int layoutId;
    public int titleId;
    public int textId;
    public int callToActionId;
    public int iconImageId;
    public int mainImageId;
    public boolean rounded;
}

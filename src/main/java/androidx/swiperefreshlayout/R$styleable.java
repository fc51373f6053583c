/*
 * One-entry attribute array whose single index constant, 0, selects the progress spinner
 * background color.
 */
package androidx.swiperefreshlayout;

public abstract class R$styleable {
    public static int[] SwipeRefreshLayout = new int[]{2130969947};
    public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
}

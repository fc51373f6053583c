/*
 * Pairs the recycler view's attribute array with index constants that point into it, so code
 * reading styled attributes can find each value by its position.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    /**
     * There are twelve entries, and the index fields below cover positions 0 to 11 once each, so
     * reordering this array means renumbering them.
     */
    public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969405, 2130969769, 2130969882, 2130969900};
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    /**
     * Orientation is index 0 even though it is declared after two other indexes, so field order
     * does not follow array order.
     */
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}

/*
 * Static dimension constants for fast-scroll thickness, margin and minimum range, fixed at class
 * load.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static int fastscroll_default_thickness = 2131165372;
    public static int fastscroll_margin = 2131165373;
    public static int fastscroll_minimum_range = 2131165374;
}

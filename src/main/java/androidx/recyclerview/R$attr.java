/*
 * Holds one attribute constant for the recycler view style, set in a static initializer.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static int recyclerViewStyle;

    static {
        recyclerViewStyle = 2130969760;
    }
}

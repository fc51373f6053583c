/*
 * Exposes one static id constant, assigned once when the class initializes.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131363186;
    }
}

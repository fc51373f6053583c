/*
 * Single static id constant named for the request manager, initialized inline.
 */
package coil.base;

public abstract class R$id {
    public static int coil_request_manager = 2131362176;
}

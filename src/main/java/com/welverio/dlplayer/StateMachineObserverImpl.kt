/*
 * Wraps a native state machine observer pointer and forwards each observer event to a matching
 * native function. `callCounter` starts at 1 for the object's own reference. `callWithPointer`
 * raises it for the length of each call, and `destroy` releases the initial reference once.
 * Whichever decrement reaches zero runs the registered clean action, which frees the native object
 * through `UniffiCleanAction`. Each event method lowers its Kotlin arguments with `FfiConverter`
 * helpers and passes a cloned pointer plus a call status into `uniffiRustCall`.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class StateMachineObserverImpl : Disposable, AutoCloseable, StateMachineObserver {

    /**
     * Registers a clean action that holds this pointer, so running the cleanable frees the native
     * object exactly through `UniffiCleanAction`.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Creates an object without a connected Rust object. Any attempt to actually use
     * an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here `pointer` resolves to the property just set to null, so the registered action's
        // `run` does nothing.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Null only for objects built with `NoPointer`; `uniffiClonePointer` then throws on the `!!`.
     */
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * Ensures the initial reference in `callCounter` is released at most once, however often
     * `destroy` or `close` is called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the object's own reference plus calls in flight; zero means the native object has
     * been freed. For example, if `destroy` runs during a call, the count goes from 2 to 1, and
     * the call's `finally` takes it to 0 and cleans.
     */
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the last finishing call cleans
                // instead.
                cleanable.clean()
            }
        }
    }

    /**
     * Lets the object be used with `use {}`; the single-release guarantee itself comes from
     * `wasDestroyed`, not from this lock.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Keeps the native object alive while `block` runs by holding an extra count, and throws
     * `IllegalStateException` if the object is already destroyed.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the last reference was released, so no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past `Long.MAX_VALUE` rather than wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a fresh pointer from `uniffiClonePointer`, not the stored field.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If `destroy` ran while this call was in flight, this decrement is the one that
                // frees the native object.
                cleanable.clean()
            }
        }
    }

    // Frees the Rust object, if there is one, when run by the cleaner.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer, as from the `NoPointer` constructor, makes cleanup a no-op.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_welverio_player_fn_free_statemachineobserver(ptr, status)
                }
            }
        }
    }

    /**
     * Asks the native side for a clone of the stored pointer; fails with `NullPointerException`
     * when the pointer is null.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_clone_statemachineobserver(pointer!!, status)
        }
    }

    /**
     * Expression body: the result of `callWithPointer` is the method's return value, with `it`
     * being the cloned pointer.
     */
    override fun `onBooleanInputValueChange`(`inputName`: kotlin.String,`oldValue`: kotlin.Boolean,`newValue`: kotlin.Boolean) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_boolean_input_value_change(
                it,
                FfiConverterString.lower(`inputName`),FfiConverterBoolean.lower(`oldValue`),FfiConverterBoolean.lower(`newValue`),
                
                _status)
        }
    }



    override fun `onCustomEvent`(`message`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_custom_event(
                it,
                FfiConverterString.lower(`message`),
                
                _status)
        }
    }



    override fun `onError`(`message`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_error(
                it,
                FfiConverterString.lower(`message`),
                
                _status)
        }
    }



    override fun `onInputFired`(`inputName`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_input_fired(
                it,
                FfiConverterString.lower(`inputName`),
                
                _status)
        }
    }



    /**
     * Floats are lowered with `FfiConverterFloat`, where the other value-change methods use the
     * string and boolean converters.
     */
    override fun `onNumericInputValueChange`(`inputName`: kotlin.String,`oldValue`: kotlin.Float,`newValue`: kotlin.Float) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_numeric_input_value_change(
                it,
                FfiConverterString.lower(`inputName`),FfiConverterFloat.lower(`oldValue`),FfiConverterFloat.lower(`newValue`),
                
                _status)
        }
    }



    /**
     * Takes no arguments, so only the pointer and status are passed.
     */
    override fun `onStart`() =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_start(
                it,
                
                _status)
        }
    }



    override fun `onStateEntered`(`enteringState`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_state_entered(
                it,
                FfiConverterString.lower(`enteringState`),
                
                _status)
        }
    }



    override fun `onStateExit`(`leavingState`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_state_exit(
                it,
                FfiConverterString.lower(`leavingState`),
                
                _status)
        }
    }



    override fun `onStop`() =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_stop(
                it,
                
                _status)
        }
    }



    /**
     * All three strings are lowered separately before the native call.
     */
    override fun `onStringInputValueChange`(`inputName`: kotlin.String,`oldValue`: kotlin.String,`newValue`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_string_input_value_change(
                it,
                FfiConverterString.lower(`inputName`),FfiConverterString.lower(`oldValue`),FfiConverterString.lower(`newValue`),
                
                _status)
        }
    }



    /**
     * Lowers the previous state name and the new state name, in that order.
     */
    override fun `onTransition`(`previousState`: kotlin.String,`newState`: kotlin.String) =
        
    callWithPointer {
        uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_statemachineobserver_on_transition(
                it,
                FfiConverterString.lower(`previousState`),FfiConverterString.lower(`newState`),
                
                _status)
        }
    }

    companion object

}

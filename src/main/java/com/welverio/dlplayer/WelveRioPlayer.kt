/*
 * Wraps a native player object, reached through a JNA Pointer, in a Kotlin class whose public
 * methods each forward to one function in UniffiLib.INSTANCE. Every forwarding method runs inside
 * callWithPointer, which raises a shared call counter, hands its block a pointer from
 * uniffiClonePointer, and lowers the counter again afterwards. Arguments are lowered through
 * FfiConverter objects before the native call, and the native result is lifted back into a Kotlin
 * value the same way. The counter and the wasDestroyed flag together decide when cleanable.clean()
 * runs. The native object is freed only after destroy or close has been called and no call is
 * still in flight.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Being AutoCloseable, an instance can be used in a Kotlin use block, whose close goes to destroy.
 * Disposable and WelveRioPlayerInterface are implemented through destroy and the forwarding
 * methods below.
 */
public open class WelveRioPlayer : Disposable, AutoCloseable, WelveRioPlayerInterface
{
    // Primary path for a pointer that native code has already produced; the Config constructor
    // delegates here with the pointer returned by the native constructor.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The UniffiCleanAction registered here holds the same pointer, and the returned Cleanable
        // is what destroy and callWithPointer invoke once the call counter reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // The pointer field was set to null on the line above, so the registered action holds null
        // and its run frees nothing. Any method call then reaches pointer!! in uniffiClonePointer
        // and throws NullPointerException, after which callWithPointer's finally block puts the
        // counter back to 1.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Lowers the Config, passes it with the status slot to the native constructor, and hands the
    // resulting Pointer to the primary constructor, which also registers the cleaner.
    constructor(config: Config) :
        this(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_constructor_dotlottieplayer_new(FfiConverterTypeConfig.lower(config), status)
})

    // Null only on instances built with the NoPointer constructor.
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    // Goes from false to true once, on the first destroy call. Later destroy or close calls see
    // true and skip the decrement, so the object's own reference is released exactly once.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy releases, and each call inside
    // callWithPointer adds 1 while it runs. Zero means clean has been triggered, and
    // callWithPointer refuses to start any call after that.
    private val callCounter: AtomicLong = AtomicLong(1)

    // Example: with no call running, destroy moves the counter from 1 to 0 and cleans at once.
    // With one call running, it moves it from 2 to 1, and that call's own decrement to 0 performs
    // the clean when it returns.
    open override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Synchronized on this instance. Because destroy is already guarded by its compare-and-set, a
    // second close leaves the counter unchanged.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Declared inline, so each caller's lambda is inlined and its it is the pointer returned by
    // uniffiClonePointer. The block's result is returned unchanged, and anything the block throws
    // still passes through the finally below.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads, validates, then tries to move c to c + 1. If another thread changed the
            // counter in between, the compare-and-set fails and the loop reads again. This way a
            // call can never start from a count that destroy has already taken to zero.
            val c = this.callCounter.get()
            // A count of zero means destroy ran and no calls were left to hold the object, so the
            // cleaner has already been asked to free it.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Without this check, c + 1 would wrap to Long.MIN_VALUE and the counter could later
            // pass through zero at the wrong time.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The clone is requested only after the increment, so the original pointer cannot be
            // freed by a concurrent destroy while it is being cloned.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Frees the native object behind the pointer, if there is one.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * As a nested class without inner, it keeps only the pointer and no reference to the
         * player, so the action registered with the cleaner does not itself hold the player. Each
         * native call passes a status slot alongside the pointer.
         */
        override fun run() {
            // A null pointer, as on a NoPointer instance, skips the native free call entirely.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_welverio_player_fn_free_dotlottieplayer(ptr, status)
                }
            }
        }
    }

    // Asks the native clone function for a handle to the same object. It is called from
    // callWithPointer after the counter has been raised. On a NoPointer instance, pointer!! throws
    // NullPointerException before any native call is made.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_clone_dotlottieplayer(pointer!!, status)
        }
    }

    // Argument-free getters like this one pass only the cloned pointer and the status slot, and
    // FfiConverterString.lift turns the native return value into a Kotlin String.
    open override fun activeAnimationId(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_animation_id(it, _status)
})
    }


    open override fun activeStateMachineId(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_state_machine_id(it, _status)
})
    }


    open override fun activeThemeId(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_theme_id(it, _status)
})
    }


    // The size comes back as a List<Float> through FfiConverterSequenceFloat; its length and
    // element order are those of the native result.
    open override fun animationSize(): List<Float> =
        callWithPointer {
    FfiConverterSequenceFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_animation_size(it, _status)
})
    }


    open override 
    // Lifted as ULong, so the full unsigned 64-bit native value is kept without turning negative.
    fun bufferLen(): ULong =
        callWithPointer {
    FfiConverterULong.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_buffer_len(it, _status)
})
    }


    open override 
    // The number is only lifted to ULong here; nothing in this class reads memory at it.
    fun bufferPtr(): ULong =
        callWithPointer {
    FfiConverterULong.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_buffer_ptr(it, _status)
})
    }


    // Has no lift step, so no native value is converted back, and the method's result is whatever
    // uniffiRustCall returns for this call.
    open override fun clear() =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_clear(it, _status)
}
    }


    // The native result is lifted into a Config through FfiConverterTypeConfig; setConfig lowers
    // one the other way through the same converter.
    open override fun config(): Config =
        callWithPointer {
    FfiConverterTypeConfig.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_config(it, _status)
})
    }


    // Float results such as the current frame and duration are lifted with FfiConverterFloat and
    // not rounded or checked here.
    open override fun currentFrame(): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_current_frame(it, _status)
})
    }


    open override fun duration(): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_duration(it, _status)
})
    }


    // The layer name is lowered before the call, and the bounds return as a List<Float>, the same
    // way as animationSize.
    open override fun getLayerBounds(layerName: String): List<Float> =
        callWithPointer {
    FfiConverterSequenceFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_get_layer_bounds(it, FfiConverterString.lower(layerName), _status)
})
    }


    // Looks up by id and lifts the native reply as a String, with no parsing in this class.
    open override fun getStateMachine(stateMachineId: String): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_get_state_machine(it, FfiConverterString.lower(stateMachineId), _status)
})
    }


    // The arguments are lowered one by one in the order x, y, layerName to match the native
    // parameter order, so reordering them here would mismatch the native signature.
    open override fun intersect(x: Float, y: Float, layerName: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_intersect(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), FfiConverterString.lower(layerName), _status)
})
    }


    // This and the other is- queries below lift a native boolean through FfiConverterBoolean, with
    // no caching on the Kotlin side, so each call asks the native object again.
    open override fun isComplete(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_complete(it, _status)
})
    }


    open override fun isLoaded(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_loaded(it, _status)
})
    }


    open override fun isPaused(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_paused(it, _status)
})
    }


    open override fun isPlaying(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_playing(it, _status)
})
    }


    open override fun isStopped(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_stopped(it, _status)
})
    }


    open override fun isTweening(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_tweening(it, _status)
})
    }


    // The load methods differ only in the first argument: an animation id, animation text, a file
    // path, or raw bytes. Each lowers width and height as UInt and lifts a Boolean result.
    open override fun loadAnimation(animationId: String, width: UInt, height: UInt): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation(it, FfiConverterString.lower(animationId), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), _status)
})
    }


    // The animation text is lowered as a String, the same way as the id in loadAnimation.
    open override fun loadAnimationData(animationData: String, width: UInt, height: UInt): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_data(it, FfiConverterString.lower(animationData), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), _status)
})
    }


    // The path string is lowered as-is; this class does not check whether the file exists.
    open override fun loadAnimationPath(animationPath: String, width: UInt, height: UInt): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_path(it, FfiConverterString.lower(animationPath), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), _status)
})
    }


    // The byte array is lowered through FfiConverterByteArray; its content is passed on without
    // inspection.
    open override fun loadWelverioData(fileData: ByteArray, width: UInt, height: UInt): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_welverio_data(it, FfiConverterByteArray.lower(fileData), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), _status)
})
    }


    open override 
    // Lifted as UInt, so a count above Int.MAX_VALUE stays positive.
    fun loopCount(): UInt =
        callWithPointer {
    FfiConverterUInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_loop_count(it, _status)
})
    }


    // FfiConverterOptionalTypeManifest lifts an absent native value to null, so callers must
    // handle a null Manifest.
    open override fun manifest(): Manifest? =
        callWithPointer {
    FfiConverterOptionalTypeManifest.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_manifest(it, _status)
})
    }


    // Returns the manifest as a String rather than the typed Manifest from manifest().
    open override fun manifestString(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_manifest_string(it, _status)
})
    }


    // Each native marker is lifted into a Marker through FfiConverterSequenceTypeMarker.
    open override fun markers(): List<Marker> =
        callWithPointer {
    FfiConverterSequenceTypeMarker.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_markers(it, _status)
})
    }


    // The playback controls pause, play, render and stop return the native Boolean result as
    // lifted, without extra checks here.
    open override fun pause(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_pause(it, _status)
})
    }


    open override fun play(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_play(it, _status)
})
    }


    open override fun render(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_render(it, _status)
})
    }


    // Unlike currentFrame, this call lifts a Float that the native side produces on request.
    open override fun requestFrame(): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_request_frame(it, _status)
})
    }


    // Takes no theme id, in contrast to setTheme, and returns the lifted Boolean.
    open override fun resetTheme(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_reset_theme(it, _status)
})
    }


    // Width and height are lowered as UInt, as in the load methods.
    open override fun resize(width: UInt, height: UInt): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_resize(it, FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), _status)
})
    }


    // The frame value is passed as Float without range checks; setFrame below takes the same kind
    // of argument.
    open override fun seek(no: Float): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_seek(it, FfiConverterFloat.lower(no), _status)
})
    }


    open override fun segmentDuration(): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_segment_duration(it, _status)
})
    }


    // Returns no lifted value, so any outcome of the native call is reported only through
    // uniffiRustCall.
    open override fun setConfig(config: Config) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_config(it, FfiConverterTypeConfig.lower(config), _status)
}
    }


    open override fun setFrame(no: Float): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_frame(it, FfiConverterFloat.lower(no), _status)
})
    }


    // The slots string is lowered unchanged and interpreted only on the native side.
    open override fun setSlots(slots: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_slots(it, FfiConverterString.lower(slots), _status)
})
    }


    // Selects a theme by id, while setThemeData below passes theme content as a string.
    open override fun setTheme(themeId: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_theme(it, FfiConverterString.lower(themeId), _status)
})
    }


    open override fun setThemeData(themeData: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_theme_data(it, FfiConverterString.lower(themeData), _status)
})
    }


    // All four viewport values are signed Int, unlike the UInt sizes used by resize and the load
    // methods.
    open override fun setViewport(x: Int, y: Int, w: Int, h: Int): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_viewport(it, FfiConverterInt.lower(x), FfiConverterInt.lower(y), FfiConverterInt.lower(w), FfiConverterInt.lower(h), _status)
})
    }


    open override fun stateMachineCurrentState(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_current_state(it, _status)
})
    }


    // Unlike the post event methods, this call lifts no result.
    open override fun stateMachineFireEvent(event: String) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_fire_event(it, FfiConverterString.lower(event), _status)
}
    }


    // The native result is lifted into a List<String> through FfiConverterSequenceString.
    open override fun stateMachineFrameworkSetup(): List<String> =
        callWithPointer {
    FfiConverterSequenceString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_setup(it, _status)
})
    }


    // The observer is lowered through FfiConverterTypeStateMachineObserver; the matching
    // unsubscribe call takes an observer lowered the same way.
    open override fun stateMachineFrameworkSubscribe(observer: StateMachineObserver): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_subscribe(it, FfiConverterTypeStateMachineObserver.lower(observer), _status)
})
    }


    open override fun stateMachineFrameworkUnsubscribe(observer: StateMachineObserver): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_unsubscribe(it, FfiConverterTypeStateMachineObserver.lower(observer), _status)
})
    }


    // The typed input getters look up a value by its key string and lift a Boolean, Float or
    // String to match the getter.
    open override fun stateMachineGetBooleanInput(key: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_boolean_input(it, FfiConverterString.lower(key), _status)
})
    }


    open override fun stateMachineGetNumericInput(key: String): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_numeric_input(it, FfiConverterString.lower(key), _status)
})
    }


    open override fun stateMachineGetStringInput(key: String): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_string_input(it, FfiConverterString.lower(key), _status)
})
    }


    // Loads by id, while stateMachineLoadData below passes the state machine content as a string.
    open override fun stateMachineLoad(stateMachineId: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load(it, FfiConverterString.lower(stateMachineId), _status)
})
    }


    open override fun stateMachineLoadData(stateMachine: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load_data(it, FfiConverterString.lower(stateMachine), _status)
})
    }


    // Lowers doTick as a Boolean after the state name, in the native parameter order.
    open override fun stateMachineOverrideCurrentState(stateName: String, doTick: Boolean): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_override_current_state(it, FfiConverterString.lower(stateName), FfiConverterBoolean.lower(doTick), _status)
})
    }


    // This and the other post event methods lift a native Int and return it without
    // interpretation.
    open override fun stateMachinePostClickEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_click_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    // The Event is lowered through FfiConverterTypeEvent, while the pointer-specific methods below
    // take only x and y floats.
    open override fun stateMachinePostEvent(event: Event): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_event(it, FfiConverterTypeEvent.lower(event), _status)
})
    }


    open override fun stateMachinePostPointerDownEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_down_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    open override fun stateMachinePostPointerEnterEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_enter_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    open override fun stateMachinePostPointerExitEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_exit_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    open override fun stateMachinePostPointerMoveEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_move_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    open override fun stateMachinePostPointerUpEvent(x: Float, y: Float): Int =
        callWithPointer {
    FfiConverterInt.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_up_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), _status)
})
    }


    // Each setter lowers the key first and then the value, typed to match the setter, and lifts a
    // Boolean result.
    open override fun stateMachineSetBooleanInput(key: String, value: Boolean): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_boolean_input(it, FfiConverterString.lower(key), FfiConverterBoolean.lower(value), _status)
})
    }


    open override fun stateMachineSetNumericInput(key: String, value: Float): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_numeric_input(it, FfiConverterString.lower(key), FfiConverterFloat.lower(value), _status)
})
    }


    open override fun stateMachineSetStringInput(key: String, value: String): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_string_input(it, FfiConverterString.lower(key), FfiConverterString.lower(value), _status)
})
    }


    // The OpenUrl argument is lowered through FfiConverterTypeOpenUrl before the start call.
    open override fun stateMachineStart(openUrl: OpenUrl): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_start(it, FfiConverterTypeOpenUrl.lower(openUrl), _status)
})
    }


    open override fun stateMachineStatus(): String =
        callWithPointer {
    FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_status(it, _status)
})
    }


    // Takes no arguments and lifts the native Boolean, like stop.
    open override fun stateMachineStop(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_stop(it, _status)
})
    }


    // Uses the same observer converter as stateMachineFrameworkSubscribe but calls a different
    // native entry point.
    open override fun stateMachineSubscribe(observer: StateMachineObserver): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_subscribe(it, FfiConverterTypeStateMachineObserver.lower(observer), _status)
})
    }


    open override fun stateMachineUnsubscribe(observer: StateMachineObserver): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_unsubscribe(it, FfiConverterTypeStateMachineObserver.lower(observer), _status)
})
    }


    open override fun stop(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_stop(it, _status)
})
    }


    // Plain Observer subscription lifts no result, unlike the Boolean-returning state machine
    // subscribe methods.
    open override fun subscribe(observer: Observer) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_subscribe(it, FfiConverterTypeObserver.lower(observer), _status)
}
    }


    // Returns the lifted native Boolean for one tick; this class never calls it on its own.
    open override fun tick(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tick(it, _status)
})
    }


    open override fun totalFrames(): Float =
        callWithPointer {
    FfiConverterFloat.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_total_frames(it, _status)
})
    }


    // A null duration or easing is lowered by the optional converters as an absent value rather
    // than a default number.
    open override fun tween(to: Float, duration: Float?, easing: List<Float>?): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween(it, FfiConverterFloat.lower(to), FfiConverterOptionalFloat.lower(duration), FfiConverterOptionalSequenceFloat.lower(easing), _status)
})
    }


    open override fun tweenStop(): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_stop(it, _status)
})
    }


    // Same optional handling as tween, with a marker name lowered in place of a target frame.
    open override fun tweenToMarker(marker: String, duration: Float?, easing: List<Float>?): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_to_marker(it, FfiConverterString.lower(marker), FfiConverterOptionalFloat.lower(duration), FfiConverterOptionalSequenceFloat.lower(easing), _status)
})
    }


    // A null progress is lowered as absent through FfiConverterOptionalFloat.
    open override fun tweenUpdate(progress: Float?): Boolean =
        callWithPointer {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_update(it, FfiConverterOptionalFloat.lower(progress), _status)
})
    }


    // Lowers the observer the same way subscribe does and lifts no result.
    open override fun unsubscribe(observer: Observer) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_unsubscribe(it, FfiConverterTypeObserver.lower(observer), _status)
}
    }


    
    // Has no members of its own, so it adds only a named Companion object to the class.
    companion object
    
}

/*
 * Declares, for JNA, the native entry points of the welverio_player library and binds them lazily
 * into one shared UniffiLib instance. The first read of INSTANCE loads the library, passes it to
 * uniffiCheckContractApiVersion and then uniffiCheckApiChecksums, and registers the Observer and
 * StateMachineObserver callback objects, all before any caller receives it. Player methods take
 * the Pointer returned by the dotlottieplayer constructor as their first argument, and every fn_,
 * rustbuffer and future complete function takes a UniffiRustCallStatus as its last argument.
 * Future handles are driven through poll, complete, cancel and free functions grouped by result
 * type.
 */
package com.welverio.dlplayer

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

// JNA library interface
internal interface UniffiLib : Library {
    /**
     * Holds the two process-wide singletons, the bound library and the cleaner; each is created by
     * its own lazy initializer, so reading one never forces the other.
     */
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so when two threads read INSTANCE at once only
         * one runs the block and the other waits for its result. If the load, a check or a
         * registration throws, no value is stored and the next read runs the whole block again
         * from the load.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // Native.load binds each abstract method of this interface to the exported native
            // symbol with the same name, so renaming a method here changes which symbol JNA looks
            // for. The library name is whatever findLibraryName derives from the plain name given
            // here.
            Native.load(findLibraryName("welverio_player"), UniffiLib::class.java)
            .also { lib: UniffiLib ->
                uniffiCheckContractApiVersion(lib)
                // Runs after the contract version check; if that earlier helper throws, this one
                // is never reached and INSTANCE stays unset. The checksum functions declared below
                // take no arguments and return a Short, which is what this helper can call on lib.
                uniffiCheckApiChecksums(lib)
                // Registration happens inside the lazy block, so by the time any caller holds
                // INSTANCE both callback objects have been handed the library. Moving these calls
                // out of the block would let code use INSTANCE before registration.
                uniffiCallbackInterfaceObserver.register(lib)
                uniffiCallbackInterfaceStateMachineObserver.register(lib)
            }
        }
        
        /**
         * Built separately from INSTANCE, so creating the cleaner does not load the native library
         * and a failed library load does not prevent the cleaner from being created.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * Takes an existing player Pointer and returns a Pointer of its own; the pair with the free
     * function below is what callers use for handle lifetime on the Kotlin side.
     */
    fun uniffi_welverio_player_fn_clone_dotlottieplayer(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * Releases the native player behind ptr. After this call the Pointer must not be passed to any
     * dotlottieplayer method, as nothing on the JVM side stops that.
     */
    fun uniffi_welverio_player_fn_free_dotlottieplayer(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * The Pointer returned here is the ptr argument every dotlottieplayer method below expects.
     * The config goes in as a RustBuffer.ByValue, not a Kotlin object, so the caller must encode
     * it first.
     */
    fun uniffi_welverio_player_fn_constructor_dotlottieplayer_new(`config`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * The id queries return a RustBuffer.ByValue rather than a String, so the caller turns the
     * bytes into a Kotlin value.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_active_animation_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_method_dotlottieplayer_active_state_machine_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_method_dotlottieplayer_active_theme_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Returns its size as a buffer rather than two numbers, so reading it takes a decode step on
     * the Kotlin side.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_animation_size(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Both this and buffer_ptr return a plain Long; JNA does not treat either result as a Pointer,
     * so any use of them as a memory address is left to the caller.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_buffer_len(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    fun uniffi_welverio_player_fn_method_dotlottieplayer_buffer_ptr(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    /**
     * Takes only the player and returns Unit, so the only outcome the caller can check afterwards
     * is the call status.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_clear(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Reads the current config back as a buffer; set_config further down writes one in, using the
     * same RustBuffer.ByValue form.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_config(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Frame positions and durations come back as Float, and the seek and set_frame calls below
     * take a Float frame in the same form.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_current_frame(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    fun uniffi_welverio_player_fn_method_dotlottieplayer_duration(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    /**
     * The layer name is passed in as a buffer, so a Kotlin String must be encoded before the call.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_get_layer_bounds(`ptr`: Pointer,`layerName`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Looks up by a buffer-encoded id and returns a buffer; no Kotlin-side object is built here.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_get_state_machine(`ptr`: Pointer,`stateMachineId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes a point as two Floats plus a buffer argument and returns a raw Byte; the interface
     * itself does no conversion to Boolean.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_intersect(`ptr`: Pointer,`x`: Float,`y`: Float,`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The is_ queries share one shape: only the player pointer goes in and a single Byte comes
     * back, which the caller interprets.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_complete(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_loaded(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_paused(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_playing(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_stopped(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_is_tweening(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The four load functions share one signature: a buffer with the content or its location, and
     * the target width and height as Int. Each returns a Byte, so a load outcome is read from that
     * Byte and from the call status.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_load_animation(`ptr`: Pointer,`buf`: RustBuffer.ByValue,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Same shape as load_animation; only the symbol differs, so swapping calls between these four
     * still compiles while sending the buffer to a different native entry point.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_data(`ptr`: Pointer,`buf`: RustBuffer.ByValue,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Takes its source as a buffer, like the other loaders, so a path string must be encoded by
     * the caller as well.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_path(`ptr`: Pointer,`buf`: RustBuffer.ByValue,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Last of the four loaders; its width and height are JVM Ints, so values above Int.MAX_VALUE
     * cannot be expressed here.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_load_welverio_data(`ptr`: Pointer,`buf`: RustBuffer.ByValue,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The loop count comes back as an Int, not a buffer, so it needs no decode step.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_loop_count(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    /**
     * Two forms of the manifest are exposed, this one and manifest_string, each returned as a
     * separate buffer.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_manifest(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_method_dotlottieplayer_manifest_string(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Markers come back as one buffer; tween_to_marker below takes a marker name as a buffer too.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_markers(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * pause, play, render and stop each take only the player and return a Byte.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_pause(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_play(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_render(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Unlike tick and render, this returns a Float, not a Byte.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_request_frame(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    /**
     * Takes no theme argument, unlike set_theme and set_theme_data, which take an id or data
     * buffer.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_reset_theme(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Width and height are plain Ints, the same types the loaders take.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_resize(`ptr`: Pointer,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * seek and set_frame below take the same Float frame argument and return a Byte; only the
     * native symbol differs.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_seek(`ptr`: Pointer,`frame`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_segment_duration(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    /**
     * Returns Unit rather than a Byte, so there is no result value to check apart from the call
     * status.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_config(`ptr`: Pointer,`config`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_frame(`ptr`: Pointer,`frame`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Slots are passed as one buffer; transform_theme_to_lottie_slots near the end also returns a
     * buffer, so a caller can feed one into the other only if both use the same encoding.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_slots(`ptr`: Pointer,`slots`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_theme(`ptr`: Pointer,`themeId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_theme_data(`ptr`: Pointer,`data`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Takes the viewport as four Ints in the order x, y, width, height; swapping them compiles
     * because all four share one type.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_set_viewport(`ptr`: Pointer,`x`: Int,`y`: Int,`width`: Int,`height`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The state machine functions that follow operate on the player pointer; no separate state
     * machine handle exists in this interface.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_current_state(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Returns Unit, while post_event below takes the same kind of event argument and returns an
     * Int.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_fire_event(`ptr`: Pointer,`event`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_setup(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * The observer goes in as a raw Pointer, not a Kotlin object, so the caller must pass a native
     * handle for it.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_subscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_unsubscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The input getters are split by type: Byte for the boolean one, Float for the numeric one and
     * a buffer for the string one, each keyed by a buffer-encoded name.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_boolean_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_numeric_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_string_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load(`ptr`: Pointer,`id`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load_data(`ptr`: Pointer,`data`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Takes a buffer and a Byte value and returns a Byte; the Byte argument is passed as a raw
     * 8-bit value.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_override_current_state(`ptr`: Pointer,`buf`: RustBuffer.ByValue,`value`: Byte,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * The post_ pointer functions all take x and y as Floats and return an Int, where most other
     * state machine calls return a Byte.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_click_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_event(`ptr`: Pointer,`event`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_down_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_enter_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_exit_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_move_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_up_event(`ptr`: Pointer,`x`: Float,`y`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    /**
     * The setters mirror the getters above: a Byte, Float or buffer value for the boolean, numeric
     * and string inputs, each returning a Byte.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_boolean_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,`value`: Byte,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_numeric_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,`value`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_string_input(`ptr`: Pointer,`name`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Like load, start takes an id buffer and returns a Byte; stop below takes no id.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_start(`ptr`: Pointer,`id`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Status comes back as a buffer, not a number, so the caller decodes it.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_status(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_stop(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * This subscribe pair returns a Byte, while the player-level subscribe and unsubscribe further
     * down return Unit.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_subscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_unsubscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_stop(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Returns Unit, unlike the state machine subscribe, so the only outcome the caller can check
     * is the call status.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_subscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * tick returns a Byte, while request_frame returns a Float; they are not interchangeable.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_tick(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_total_frames(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    /**
     * The target is a Float, while duration and easing go in as buffers, so the caller encodes
     * both even when it does not set them.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_tween(`ptr`: Pointer,`toValue`: Float,`duration`: RustBuffer.ByValue,`easing`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_tween_stop(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Same duration and easing buffers as tween, but the target is a marker buffer instead of a
     * Float.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_tween_to_marker(`ptr`: Pointer,`marker`: RustBuffer.ByValue,`duration`: RustBuffer.ByValue,`easing`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Takes the new frame as a buffer, not a Float like seek and set_frame.
     */
    fun uniffi_welverio_player_fn_method_dotlottieplayer_tween_update(`ptr`: Pointer,`newFrame`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_welverio_player_fn_method_dotlottieplayer_unsubscribe(`ptr`: Pointer,`observer`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Observer handles have their own clone and free pair, separate from the player pair, so a
     * handle from one must not be freed with the other.
     */
    fun uniffi_welverio_player_fn_free_observer(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_clone_observer(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * These observer methods call into a native observer through its Pointer; each returns Unit,
     * so outcomes surface only through the call status.
     */
    fun uniffi_welverio_player_fn_method_observer_on_complete(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * on_frame and on_render both carry a Float frame number, while on_loop carries an Int count.
     */
    fun uniffi_welverio_player_fn_method_observer_on_frame(`ptr`: Pointer,`frameNo`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_load(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_load_error(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_loop(`ptr`: Pointer,`loopCount`: Int,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_pause(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_play(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_render(`ptr`: Pointer,`frameNo`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_observer_on_stop(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * State machine observers get their own clone and free pair, distinct from the Observer pair
     * above.
     */
    fun uniffi_welverio_player_fn_free_statemachineobserver(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_clone_statemachineobserver(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * The old and new boolean values travel as raw Bytes next to a buffer-encoded input name.
     */
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_boolean_input_value_change(`ptr`: Pointer,`inputName`: RustBuffer.ByValue,`oldValue`: Byte,`newValue`: Byte,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_custom_event(`ptr`: Pointer,`message`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_error(`ptr`: Pointer,`message`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_input_fired(`ptr`: Pointer,`inputName`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Numeric changes pass old and new values as Floats, and the string variant below passes them
     * as buffers.
     */
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_numeric_input_value_change(`ptr`: Pointer,`inputName`: RustBuffer.ByValue,`oldValue`: Float,`newValue`: Float,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_start(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Entered and exit states each arrive as one buffer; on_transition passes both the previous
     * and the new state.
     */
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_state_entered(`ptr`: Pointer,`enteringState`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_state_exit(`ptr`: Pointer,`leavingState`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_stop(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_string_input_value_change(`ptr`: Pointer,`inputName`: RustBuffer.ByValue,`oldValue`: RustBuffer.ByValue,`newValue`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_welverio_player_fn_method_statemachineobserver_on_transition(`ptr`: Pointer,`previousState`: RustBuffer.ByValue,`newState`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * These free functions take no player pointer, so they can be called before any player exists;
     * each returns a buffer.
     */
    fun uniffi_welverio_player_fn_func_create_default_config(
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_func_create_default_layout(
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_welverio_player_fn_func_create_default_open_url(
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes the theme and options as two buffers and returns the result as a third.
     */
    fun uniffi_welverio_player_fn_func_transform_theme_to_lottie_slots(`theme`: RustBuffer.ByValue,`options`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes no status argument and returns an Int, so it cannot report an error through
     * UniffiRustCallStatus.
     */
    fun ffi_welverio_player_uniffi_contract_version(
    ): Int
    /**
     * For each result type there are four calls on one handle: poll with a continuation callback
     * and a Long of callback data, complete to fetch the value, cancel, and free. Poll, cancel and
     * free take no status argument; only complete does.
     */
    fun ffi_welverio_player_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * u8 and i8 both complete as a JVM Byte, which is signed, so an unsigned 200 reads here as
     * -56, because 200 - 256 = -56.
     */
    fun ffi_welverio_player_rust_future_complete_u8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun ffi_welverio_player_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_i8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun ffi_welverio_player_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * u16 and i16 share Short, so an unsigned 40000 arrives as -25536, because 40000 - 65536 =
     * -25536.
     */
    fun ffi_welverio_player_rust_future_complete_u16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    fun ffi_welverio_player_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_i16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    fun ffi_welverio_player_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * u32 and i32 share Int, so an unsigned 3000000000 reads as -1294967296, because 3000000000 -
     * 4294967296 = -1294967296.
     */
    fun ffi_welverio_player_rust_future_complete_u32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun ffi_welverio_player_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_i32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun ffi_welverio_player_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * u64 and i64 share Long; an unsigned value above Long.MAX_VALUE reads as negative in the same
     * way.
     */
    fun ffi_welverio_player_rust_future_complete_u64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    fun ffi_welverio_player_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_i64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    fun ffi_welverio_player_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * The float variants return Float and Double directly, so they involve no sign
     * reinterpretation.
     */
    fun ffi_welverio_player_rust_future_complete_f32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    fun ffi_welverio_player_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_f64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Double
    fun ffi_welverio_player_rust_future_poll_pointer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * The pointer variant returns a JNA Pointer, so the result is a handle and not a JVM object.
     */
    fun ffi_welverio_player_rust_future_complete_pointer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun ffi_welverio_player_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * The returned RustBuffer belongs to the caller and has to be released with
     * ffi_welverio_player_rustbuffer_free.
     */
    fun ffi_welverio_player_rust_future_complete_rust_buffer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * The void variant completes with Unit, so only the status argument tells the caller how the
     * future ended.
     */
    fun ffi_welverio_player_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_free_void(`handle`: Long,
    ): Unit
    fun ffi_welverio_player_rust_future_complete_void(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Each checksum function takes no arguments and returns a Short; there is one for each
     * constructor, method, callback method and free function declared above.
     */
    fun uniffi_welverio_player_checksum_constructor_dotlottieplayer_new(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_active_animation_id(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_active_state_machine_id(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_active_theme_id(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_animation_size(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_buffer_len(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_buffer_ptr(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_clear(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_config(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_current_frame(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_duration(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_get_layer_bounds(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_get_state_machine(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_intersect(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_complete(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_loaded(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_paused(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_playing(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_stopped(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_is_tweening(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_load_animation(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_load_animation_data(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_load_animation_path(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_load_welverio_data(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_loop_count(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_manifest(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_manifest_string(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_markers(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_pause(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_play(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_render(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_request_frame(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_reset_theme(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_resize(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_seek(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_segment_duration(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_config(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_frame(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_slots(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_theme(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_theme_data(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_set_viewport(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_current_state(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_fire_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_framework_setup(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_framework_subscribe(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_framework_unsubscribe(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_get_boolean_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_get_numeric_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_get_string_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_load(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_load_data(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_override_current_state(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_click_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_pointer_down_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_pointer_enter_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_pointer_exit_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_pointer_move_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_post_pointer_up_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_set_boolean_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_set_numeric_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_set_string_input(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_start(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_status(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_stop(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_subscribe(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_state_machine_unsubscribe(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_stop(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_subscribe(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_tick(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_total_frames(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_tween(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_tween_stop(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_tween_to_marker(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_tween_update(
    ): Short
    fun uniffi_welverio_player_checksum_method_dotlottieplayer_unsubscribe(
    ): Short
    /**
     * Callback methods have checksums too, one per Observer and StateMachineObserver method.
     */
    fun uniffi_welverio_player_checksum_method_observer_on_complete(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_frame(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_load(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_load_error(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_loop(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_pause(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_play(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_render(
    ): Short
    fun uniffi_welverio_player_checksum_method_observer_on_stop(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_boolean_input_value_change(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_custom_event(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_error(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_input_fired(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_numeric_input_value_change(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_start(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_state_entered(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_state_exit(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_stop(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_string_input_value_change(
    ): Short
    fun uniffi_welverio_player_checksum_method_statemachineobserver_on_transition(
    ): Short
    /**
     * The last four checksums cover the free functions declared near the top.
     */
    fun uniffi_welverio_player_checksum_func_create_default_config(
    ): Short
    fun uniffi_welverio_player_checksum_func_create_default_layout(
    ): Short
    fun uniffi_welverio_player_checksum_func_create_default_open_url(
    ): Short
    fun uniffi_welverio_player_checksum_func_transform_theme_to_lottie_slots(
    ): Short
    /**
     * Buffers made here live in Rust's allocator, not on the JVM heap. They must be returned
     * through ffi_welverio_player_rustbuffer_free and never released by any other means.
     */
    fun ffi_welverio_player_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes a ForeignBytes.ByValue and returns a RustBuffer.ByValue, so bytes held on the JVM side
     * end up in a native buffer.
     */
    fun ffi_welverio_player_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes the buffer and returns Unit; any failure is seen only through the status argument.
     */
    fun ffi_welverio_player_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Returns a RustBuffer.ByValue, so the caller continues with the buffer returned here rather
     * than the one passed in.
     */
    fun ffi_welverio_player_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * The vtable struct goes in with no status argument and Unit comes back, so this call has no
     * way to report an error to the JVM side.
     */
    fun uniffi_welverio_player_fn_init_callback_vtable_observer(`callbackStruct`: UniffiVTableCallbackInterfaceObserver
    ): Unit
    /**
     * Same shape as the Observer vtable call; the two take different struct types, so passing one
     * struct to the other function does not compile.
     */
    fun uniffi_welverio_player_fn_init_callback_vtable_statemachineobserver(`callbackStruct`: UniffiVTableCallbackInterfaceStateMachineObserver
    ): Unit
    
}

/*
 * Routes events from the native Rust library to a Kotlin Observer. Each nested object fills one
 * slot of the observer callback table, and register passes that table to the native library. On
 * every event, the native side passes an integer handle. The slot resolves that handle through
 * FfiConverterTypeObserver.handleMap and calls the matching Observer method, lifting any numeric
 * argument first. The handle map is the state the slots share: the nine event slots read from it,
 * and uniffiFree removes entries from it.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
// Each callback looks up the registered Observer by handle and calls it; any exception
// is reported back to Rust through uniffiCallStatus.
internal object uniffiCallbackInterfaceObserver {
    internal object onComplete: UniffiCallbackInterfaceObserverMethod0 {
        /**
         * uniffiOutReturn is never written here, because the Observer method returns Unit and
         * there is no result to pass back.
         */
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs before the call is wrapped, so the Observer is resolved first and
            // only the method call itself runs inside uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // The call is deferred in a lambda so that uniffiTraitInterfaceCall controls when it
            // runs and can record its outcome in uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.onComplete()
            }
            // The writer ignores its Unit argument because an event callback has no return value
            // to encode.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onFrame: UniffiCallbackInterfaceObserverMethod1 {
        /**
         * frameNo arrives as a raw Float and goes through FfiConverterFloat.lift before it reaches
         * the Observer, like every other lifted argument in these slots.
         */
        override fun callback(uniffiHandle: Long, frameNo: Float, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onFrame(FfiConverterFloat.lift(frameNo),)
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onLoad: UniffiCallbackInterfaceObserverMethod2 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onLoad()
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onLoadError: UniffiCallbackInterfaceObserverMethod3 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onLoadError()
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onLoop: UniffiCallbackInterfaceObserverMethod4 {
        /**
         * loopCount arrives as a raw Int and is lifted with FfiConverterInt before onLoop sees it.
         */
        override fun callback(uniffiHandle: Long, loopCount: Int, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onLoop(FfiConverterInt.lift(loopCount),)
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onPause: UniffiCallbackInterfaceObserverMethod5 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onPause()
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onPlay: UniffiCallbackInterfaceObserverMethod6 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onPlay()
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onRender: UniffiCallbackInterfaceObserverMethod7 {
        /**
         * onRender has the same shape as onFrame, a Float frame number lifted before the call;
         * only the Observer method it reaches differs.
         */
        override fun callback(uniffiHandle: Long, frameNo: Float, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onRender(FfiConverterFloat.lift(frameNo),)
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onStop: UniffiCallbackInterfaceObserverMethod8 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStop()
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * This slot removes the handle's entry from handleMap, so the map stops holding that Observer.
     * Any later event carrying the same handle would look up an entry that is no longer there.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeObserver.handleMap.remove(handle)
        }
    }

    /**
     * The constructor arguments are positional, so their order must match
     * UniffiVTableCallbackInterfaceObserver's parameters. The Method0 to Method8 numbering of the
     * slots follows this order, with uniffiFree last.
     */
    internal var vtable = UniffiVTableCallbackInterfaceObserver.UniffiByValue(
        onComplete,
        onFrame,
        onLoad,
        onLoadError,
        onLoop,
        onPause,
        onPlay,
        onRender,
        onStop,
        uniffiFree
    )

    // Registers the vtable with the native library
    internal fun register(lib: UniffiLib) {
        // The same vtable object held in this object's field is passed here, so the structure
        // stays referenced from Kotlin after registration.
        lib.uniffi_welverio_player_fn_init_callback_vtable_observer(vtable)
    }
}

/*
 * Routes calls from native code to a Kotlin state-machine observer: each method object receives a
 * handle plus raw FFI arguments, looks the observer up in
 * FfiConverterTypeStateMachineObserver.handleMap, lifts the arguments to Kotlin types and invokes
 * the matching observer method through uniffiTraitInterfaceCall. The vtable bundles these objects
 * with uniffiFree, and register hands it to the native library so native code can reach them.
 * uniffiFree removes entries from the same map that every callback reads, so that map is the state
 * shared by calls and release.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceStateMachineObserver {
  /**
   * Arguments are positional, so their order decides which native slot gets which callback. The
   * eleven method objects follow the Method0 to Method10 numbering of their interfaces, and
   * uniffiFree comes last. Holding the vtable in this object also keeps the JNA callback objects
   * strongly reachable, which JNA requires while native code may call them.
   */
  internal var vtable =
    UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue(
      onBooleanInputValueChange,
      onCustomEvent,
      onError,
      onInputFired,
      onNumericInputValueChange,
      onStart,
      onStateEntered,
      onStateExit,
      onStop,
      onStringInputValueChange,
      onTransition,
      uniffiFree,
    )

  /**
   * Passes the shared vtable to the native init function. Until this runs, native code has no
   * pointers to these callbacks.
   */
  internal fun register(lib: UniffiLib) {
    lib.uniffi_welverio_player_fn_init_callback_vtable_statemachineobserver(vtable)
  }

  /**
   * Booleans cross the boundary as Byte values and are lifted with FfiConverterBoolean. The input
   * name arrives as a RustBuffer and is lifted to a String.
   */
  object onBooleanInputValueChange :
    UniffiCallbackInterfaceStateMachineObserverMethod0 {
    override fun callback(
      `uniffiHandle`: Long,
      `inputName`: RustBuffer.ByValue,
      `oldValue`: Byte,
      `newValue`: Byte,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      // The handle is the key native code holds for this observer. uniffiFree removes the same map
      // entry.
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      // Lifting happens inside makeCall, so argument conversion runs within the
      // uniffiTraitInterfaceCall invocation together with the observer call.
      fun makeCall() {
        return uniffiObj.`onBooleanInputValueChange`(
          FfiConverterString.lift(inputName),
          FfiConverterBoolean.lift(oldValue),
          FfiConverterBoolean.lift(newValue),
        )
      }

      // The observer method returns Unit, so nothing is written and uniffiOutReturn is left
      // untouched. uniffiCallStatus is the only value passed on for reporting back.
      fun writeReturn(value: Unit) {}

      // Receives the status object along with both local functions. The same three-argument
      // pattern is repeated in every method object below.
      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  /**
   * Single-string callback: the message RustBuffer is lifted to a String before onCustomEvent is
   * invoked. onError below has the identical shape.
   */
  object onCustomEvent : UniffiCallbackInterfaceStateMachineObserverMethod1 {
    override fun callback(
      `uniffiHandle`: Long,
      `message`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onCustomEvent`(FfiConverterString.lift(message))
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onError : UniffiCallbackInterfaceStateMachineObserverMethod2 {
    override fun callback(
      `uniffiHandle`: Long,
      `message`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onError`(FfiConverterString.lift(message))
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onInputFired : UniffiCallbackInterfaceStateMachineObserverMethod3 {
    override fun callback(
      `uniffiHandle`: Long,
      `inputName`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onInputFired`(FfiConverterString.lift(inputName))
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onNumericInputValueChange :
    UniffiCallbackInterfaceStateMachineObserverMethod4 {
    /**
     * Same shape as the boolean variant, but the old and new values come as raw Float and pass
     * through FfiConverterFloat.lift.
     */
    override fun callback(
      `uniffiHandle`: Long,
      `inputName`: RustBuffer.ByValue,
      `oldValue`: Float,
      `newValue`: Float,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onNumericInputValueChange`(
          FfiConverterString.lift(inputName),
          FfiConverterFloat.lift(oldValue),
          FfiConverterFloat.lift(newValue),
        )
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onStart : UniffiCallbackInterfaceStateMachineObserverMethod5 {
    /**
     * Only the handle arrives, so the observer is looked up and onStart is called with nothing to
     * lift. onStop below works the same way.
     */
    override fun callback(
      `uniffiHandle`: Long,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onStart`()
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onStateEntered : UniffiCallbackInterfaceStateMachineObserverMethod6 {
    override fun callback(
      `uniffiHandle`: Long,
      `enteringState`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onStateEntered`(FfiConverterString.lift(enteringState))
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  /**
   * The leaving state's name comes as a RustBuffer and is lifted to a String, mirroring
   * onStateEntered.
   */
  object onStateExit : UniffiCallbackInterfaceStateMachineObserverMethod7 {
    override fun callback(
      `uniffiHandle`: Long,
      `leavingState`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onStateExit`(FfiConverterString.lift(leavingState))
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onStop : UniffiCallbackInterfaceStateMachineObserverMethod8 {
    override fun callback(
      `uniffiHandle`: Long,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onStop`()
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onStringInputValueChange :
    UniffiCallbackInterfaceStateMachineObserverMethod9 {
    /**
     * Here all three values are RustBuffers, so the name, the old value and the new value are each
     * lifted with FfiConverterString.
     */
    override fun callback(
      `uniffiHandle`: Long,
      `inputName`: RustBuffer.ByValue,
      `oldValue`: RustBuffer.ByValue,
      `newValue`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onStringInputValueChange`(
          FfiConverterString.lift(inputName),
          FfiConverterString.lift(oldValue),
          FfiConverterString.lift(newValue),
        )
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object onTransition : UniffiCallbackInterfaceStateMachineObserverMethod10 {
    /**
     * previousState is lifted before newState, matching the observer's parameter order. Swapping
     * the two lifts would report transitions backwards.
     */
    override fun callback(
      `uniffiHandle`: Long,
      `previousState`: RustBuffer.ByValue,
      `newState`: RustBuffer.ByValue,
      uniffiOutReturn: Pointer,
      uniffiCallStatus: UniffiRustCallStatus,
    ) {
      val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
      fun makeCall() {
        return uniffiObj.`onTransition`(
          FfiConverterString.lift(previousState),
          FfiConverterString.lift(newState),
        )
      }

      fun writeReturn(value: Unit) {}

      uniffiTraitInterfaceCall(uniffiCallStatus, ::makeCall, ::writeReturn)
    }
  }

  object uniffiFree : UniffiCallbackInterfaceFree {
    /**
     * Releases the handle by removing it from the map that every callback above reads with get, so
     * the observer is no longer held for that handle.
     */
    override fun callback(handle: Long) {
      FfiConverterTypeStateMachineObserver.handleMap.remove(handle)
    }
  }
}

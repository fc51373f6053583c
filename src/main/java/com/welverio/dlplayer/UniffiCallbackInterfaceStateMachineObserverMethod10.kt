/*
 * JNA callback signature taking a handle, two state name buffers, an out-return pointer and a call
 * status.
 */
package com.welverio.dlplayer

import com.sun.jna.Callback
import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER")
internal fun interface UniffiCallbackInterfaceStateMachineObserverMethod10 : Callback {
    fun callback(`uniffiHandle`: Long,`previousState`: RustBuffer.ByValue,`newState`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus, 
    )
}

/*
 * JNA callback signature taking a handle, a message buffer, an out-return pointer and a call
 * status.
 */
package com.welverio.dlplayer

import com.sun.jna.Callback
import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER")
internal fun interface UniffiCallbackInterfaceStateMachineObserverMethod2 : Callback {
    fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus, 
    )
}

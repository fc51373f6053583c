/*
 * JNA callback signature taking a handle, an input name buffer, an out-return pointer and a call
 * status.
 */
package com.welverio.dlplayer

import com.sun.jna.Callback
import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER")
internal fun interface UniffiCallbackInterfaceStateMachineObserverMethod3 : Callback {
    fun callback(`uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus, 
    )
}

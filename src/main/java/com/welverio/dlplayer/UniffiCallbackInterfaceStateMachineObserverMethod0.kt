/*
 * JNA callback signature taking a handle, an input name buffer, old and new bytes, an out-return
 * pointer and a status.
 */
package com.welverio.dlplayer

import com.sun.jna.Callback
import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER")
internal fun interface UniffiCallbackInterfaceStateMachineObserverMethod0 : Callback {
    fun callback(`uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,`oldValue`: Byte,`newValue`: Byte,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus, 
    )
}

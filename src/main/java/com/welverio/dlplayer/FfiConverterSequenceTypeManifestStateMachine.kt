/*
 * Encodes a list of ManifestStateMachine as a 4-byte count and then each element through
 * FfiConverterTypeManifestStateMachine; allocationSize gives the byte total write will need, for
 * example 4 for an empty list.
 */
package com.welverio.dlplayer

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 0)
internal object FfiConverterSequenceTypeManifestStateMachine: FfiConverterRustBuffer<List<ManifestStateMachine>> {
    override fun write(value: List<ManifestStateMachine>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeManifestStateMachine.write(it, buf)
        }
    }

    override fun allocationSize(value: List<ManifestStateMachine>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeManifestStateMachine.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<ManifestStateMachine> {
        val len = buf.getInt()
        // Elements are read one after another from the buffer's position, so their order matches
        // write.
        return List<ManifestStateMachine>(len) {
            FfiConverterTypeManifestStateMachine.read(buf)
        }
    }
}

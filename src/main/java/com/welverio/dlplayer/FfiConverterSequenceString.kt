/*
 * Serializes a list of strings as an Int count followed by each string written by
 * FfiConverterString, and reads the same layout back, so read must see exactly what write
 * produced.
 */
package com.welverio.dlplayer

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 0)
internal object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }

    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        // A negative count makes this constructor throw.
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }
}

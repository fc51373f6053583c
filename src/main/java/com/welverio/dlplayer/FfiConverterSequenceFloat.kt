/*
 * Converts a list of floats to and from a byte buffer as a 4-byte element count followed by each
 * element in order, encoded by FfiConverterFloat.
 */
package com.welverio.dlplayer

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 0)
internal object FfiConverterSequenceFloat: FfiConverterRustBuffer<List<Float>> {
    override fun write(value: List<Float>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterFloat.write(it, buf)
        }
    }

    override fun allocationSize(value: List<Float>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterFloat.allocationSize(it) }.sum()
        // An empty list still needs 4 bytes, for its zero count.
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<Float> {
        val len = buf.getInt()
        return List<Float>(len) {
            FfiConverterFloat.read(buf)
        }
    }
}

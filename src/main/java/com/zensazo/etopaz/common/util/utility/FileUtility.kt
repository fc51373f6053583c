/*
 * Re-encodes any decodable image stream as a JPEG byte array, and creates an empty cache file
 * exposed as a FileProvider content URI.
 */
package com.zensazo.etopaz.common.util.utility

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

fun compressImage(inputStream: InputStream, quality: Int = 15): ByteArray? {
    // decodeStream returns null for undecodable input; null is returned, so the caller adds no file part.
    val originalBitmap = BitmapFactory.decodeStream(inputStream) ?: return null
    val outputStream = ByteArrayOutputStream()
    // Quality ranges 0–100; output is always JPEG, so any transparency is lost.
    originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    return outputStream.toByteArray()
}

internal fun Activity.getTempFileUri(): Uri {
    val tmpFile = File.createTempFile("tmp_image_file", ".png", this.cacheDir)
        .apply {
            createNewFile()
            deleteOnExit()
        }

    // Throws if this authority or the cache path is not configured for a FileProvider.
    return FileProvider.getUriForFile(
        this, "com.zensazo.etopaz.fileprovider",
        tmpFile
    )
}

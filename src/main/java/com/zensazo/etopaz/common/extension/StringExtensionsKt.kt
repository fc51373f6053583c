/*
 * Small string reshaping: sentence-case conversion and toggling a trailing space.
 */
package com.zensazo.etopaz.common.extension

import java.util.Locale

fun String.makeFirstCharUpperCase(): String =
    lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase() }

fun String.addOrRemoveTrailingSpace() =
    if (this.endsWith(" ")) this.trimEnd()
    else "$this "

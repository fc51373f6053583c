package com.zensazo.etopaz.common.constant

// The Kotlin source of ConstantsKt.java (that decompiled facade uses a Kotlin-internal class javac can't use).

/**
 * These labels are read-only, and their order is the list order callers see.
 */
val BET_TYPES = listOf("FT 1x2", "GG/NG", "Total", "Double chance")

val listOfPrefixes = listOf("50", "51", "10", "60", "55", "70", "77", "99")

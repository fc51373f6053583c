package com.zensazo.etopaz.presentation.main.sports

/**
 * The kind of pre-match event; the bet slip stores ordinal + 1 (1 = Regular).
 */
enum class PreMatchType {
    Regular,
    Outright
}

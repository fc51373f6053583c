package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier

/**
 * Orders specifiers numerically by value; a missing or non-numeric value parses to null and sorts
 * before all numbers.
 */
class SpecifierValueComparator : Comparator<Specifier> {
    override fun compare(a: Specifier, b: Specifier): Int {
        return compareValues(a.value?.toDoubleOrNull(), b.value?.toDoubleOrNull())
    }
}

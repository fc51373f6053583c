/*
 * Orders specifiers by value parsed as a number, and null or unparseable values become null, which
 * compareValues sorts before every number.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier

class SpecifierValueComparator : Comparator<Specifier> {
    override fun compare(a: Specifier, b: Specifier): Int {
        val aValue = a.value?.toDoubleOrNull()
        val bValue = b.value?.toDoubleOrNull()
        return compareValues(aValue, bValue)
    }
}

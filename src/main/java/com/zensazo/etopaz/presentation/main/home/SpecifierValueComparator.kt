/*
 * Orders specifiers by their value parsed as a number; null or unparsable values sort first.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier

class SpecifierValueComparator : Comparator<Specifier> {
    override fun compare(a: Specifier, b: Specifier) = compareValues(a.value?.toDoubleOrNull(), b.value?.toDoubleOrNull())
}

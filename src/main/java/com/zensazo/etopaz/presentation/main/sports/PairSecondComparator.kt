/*
 * Orders pairs by their Int second value, ascending; the first element is ignored.
 */
package com.zensazo.etopaz.presentation.main.sports

class PairSecondComparator : Comparator<Pair<*, Int>> {
    override fun compare(o1: Pair<*, Int>, o2: Pair<*, Int>): Int {
        return compareValues(o1.second, o2.second)
    }
}

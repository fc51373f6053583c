/*
 * Maps a list index to its item's content type by passing items[index] to contentType.
 */
package com.zensazo.etopaz.presentation.main.more_market

class IndexedItemContent(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? { override fun invoke(index: Int): Any? { return contentType(items[index]) } }

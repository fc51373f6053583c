/*
 * Serializable withdrawal response carrying an Info and an Item, each of which may be null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.Serializable

@Serializable
data class WithDrawAzeriCardResponse(
    val info: Info?,
    val item: Item?
)

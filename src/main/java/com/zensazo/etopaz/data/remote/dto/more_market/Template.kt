/*
 * Serializable template record that nests its outcomes and result types as lists, decoded through
 * kotlinx.serialization.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Template(
    val id: Int,
    val marketType: String,
    val name: String,
    val order: Int,
    val outcomes: List<TemplateOutcome>,
    val resultTypes: List<ResultType>
)

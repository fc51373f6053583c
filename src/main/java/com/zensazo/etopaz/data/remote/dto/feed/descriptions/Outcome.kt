/*
 * Serializable outcome whose names, labels and riskLabels are localized Names pairs, all optional.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import kotlinx.serialization.Serializable

@Serializable
data class Outcome(
    val id: String? = null,
    val names: Names? = null,
    val labels: Names? = null,
    val riskLabels: Names? = null
)

/*
 * Renders one ResultDto as a list row. from inflates the row binding and keeps halfType, which
 * bind uses to pick the score shown first. bind fills the time, date, team names, scores and
 * country flag, and looks up the flag drawable by name.
 */
package com.zensazo.etopaz.presentation.main.menu.results.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isInvisible
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.databinding.ListItemResultBinding

class ResultViewHolder(val binding: ListItemResultBinding, val halfType: String) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, halfType: String): ResultViewHolder {
            return ResultViewHolder(
                ListItemResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), halfType
            )
        }
    }

    fun bind(item: ResultDto?) {
        // A null item, which Paging may pass for a placeholder, sets nothing, so the row keeps
        // whatever a recycled holder showed before.
        item?.let { result ->
            result.apply {
                binding.apply {
                    textViewTime.text = date?.convertTimestampToFormattedDate("HH:mm")
                    textViewDate.text = date?.convertTimestampToFormattedDate("dd/MM/yyyy")
                    // Team names come from splitting event at " - ", so "A - B" shows A and B.
                    textViewFirstTeam.text = event?.split(" - ")?.get(0)
                    textViewSecondTeam.text = event?.split(" - ")?.get(1)

                    // With a non-empty halfType, the first score whose name equals it is shown; an
                    // empty halfType uses the first score entry, and no match passes null to the
                    // format string.
                    textViewFirstTimeScore.text = root.context.getString(
                        R.string.text_score,
                        if (halfType.isNotEmpty()) {
                            scores?.firstOrNull { it.name == halfType }?.score
                        } else {
                            scores?.firstOrNull()?.score
                        }
                    )

                    // The full-time score is the last entry of scores.
                    textViewFullTimeScore.text = scores?.lastOrNull()?.score

                    // The flag view is hidden when countryCode is null.
                    if (countryCode == null) imageViewCountryFlag.isInvisible()
                    countryCode?.let { flagCode ->
                        // Flag drawables are looked up by name, falling back to the international flag
                        val resourceName =
                            "flag_%1s".format(if (flagCode.isNotBlank()) flagCode.trim() else "international")
                        val resourceId = root.resources.getIdentifier(
                            resourceName,
                            "drawable", root.context.packageName
                        )

                        // getIdentifier returns 0 when no drawable has that name.
                        if (resourceId == 0) imageViewCountryFlag.isInvisible()
                        else {
                            // Visibility is set back explicitly because a recycled holder may have
                            // hidden the flag for an earlier row.
                            imageViewCountryFlag.visibility = View.VISIBLE
                            imageViewCountryFlag.setImageResource(resourceId)
                        }

                    }
                }
            }
        }
    }
}

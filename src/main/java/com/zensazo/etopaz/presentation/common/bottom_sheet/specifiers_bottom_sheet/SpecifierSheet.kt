/*
 * Shows a bottom sheet in which the user picks one specifier, a map of strings, from a picker and
 * then confirms or closes. The list is sorted once by the numeric value of each map's first value.
 * The picker shows that first value for each entry. The choice is held in local state, seeded from
 * selectedSpecifier and updated by the picker. It reaches the caller only when the select button
 * is pressed, so closing leaves the caller's selection unchanged.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.medium16
import com.zensazo.etopaz.common.util.compose.medium18
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.semibold18
import com.zensazo.etopaz.common.util.compose.themedColor
import timber.log.Timber

@Composable
internal fun SpecifierSheet(
    modifier: Modifier = Modifier,
    specifiers: List<Map<String, String>>,
    selectedSpecifier: Map<String, String>?,
    onCloseClick: () -> Unit,
    onSpecifierClick: (Map<String, String>?) -> Unit,
) {

    // Remembered without a key, so a new selectedSpecifier passed while the sheet stays composed
    // does not reset the local choice.
    var selectedSpecifierValue by remember { mutableStateOf(selectedSpecifier) }

    val sortedSpecifiers = remember {
        // Entries whose first value is not a number, and empty maps, get Double.MAX_VALUE and go
        // last. For example, "2.5", "x", "1.2" become "1.2", "2.5", "x", and sortedBy keeps the
        // relative order of the non-numeric ones. The block has no key, so a different specifiers
        // list on recomposition is not re-sorted.
        specifiers.sortedBy { it.values.firstOrNull()?.toDoubleOrNull() ?: Double.MAX_VALUE }
    }

    // Find the index of selected specifier
    val selectedIndex = remember(
        key1 = selectedSpecifierValue,
        key2 = sortedSpecifiers,
    ) {
        // Matching compares only the first value, not the whole map, so a map with the same first
        // value but other differing entries still counts as selected.
        val selectedValue = selectedSpecifierValue?.values?.firstOrNull()
        if (selectedSpecifierValue == null) {
            -1
        } else {
            // Gives -1 when no sorted entry matches, and gives the first match when first values
            // repeat.
            sortedSpecifiers.indexOfFirst { it.values.firstOrNull() == selectedValue }
        }
    }

    // Logs at assert priority on every recomposition of the sheet.
    Timber.tag("SpecifierSheet")
        .wtf("Selected: $selectedSpecifier, Sorted: $sortedSpecifiers, SELECTED INDEX: $selectedIndex")

    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = themedColor(R.attr.colorNeutral1AndNeutral975),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(
                    bottom = 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // A 48 by 4 dp bar at the top of the sheet, drawn in the line colour and centred.
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally)
                    .height(4.dp)
                    .width(48.dp)
                    .background(themedColor(R.attr.colorNeutral200Andneutral600))
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.text_limits),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = themedColor(R.attr.colorNeutral900AndNeutral1),
                textAlign = TextAlign.Center,
                style = semibold18,
            )

            Spacer(
                modifier = Modifier.height(36.dp)
            )

            // The picker labels come from the same sorted list, so index i here refers to
            // sortedSpecifiers[i]. An empty map shows as an empty label rather than being dropped,
            // which would shift the indices.
            TFCCoefficientPicker(
                values = sortedSpecifiers.map { it.values.firstOrNull().orEmpty() },
                selectedIndex = selectedIndex,
                textStyle = medium16,
                selectedTextStyle = medium18,
                unselectedTextColor = themedColor(R.attr.colorNeutral900AndNeutral1),
                selectedTextColor = themedColor(R.attr.colorNeutral400AndNeutral500),
                backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral975),
                lineColor = themedColor(R.attr.colorNeutral200Andneutral600),
                onItemSelected = { index ->
                    selectedSpecifierValue = sortedSpecifiers.getOrNull(index)
                },
            )

            Spacer(
                modifier = Modifier.height(36.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Half the row width goes to this button. The select button's fillMaxWidth then
                // takes what is left after the 12 dp gap.
                MaterialButton(
                    onClick = { onCloseClick() },
                    modifier = Modifier.fillMaxWidth(fraction = .5f),
                    text = stringResource(R.string.text_close),
                    buttonColors = ButtonDefaults.buttonColors(
                        themedColor(R.attr.colorNeutral400AndNeutral950)
                    ),
                    textStyle = medium14.copy(
                        color = neutral1
                    )
                )
                MaterialButton(
                    onClick = { onSpecifierClick(selectedSpecifierValue) },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_select),
                    textStyle = medium14.copy(
                        color = neutral1
                    )
                )
            }
        }
    }
}

/*
 * Shows a collapsible dropdown for picking system bet combinations, with a header that shows how
 * many are selected. Tapping the header toggles a locally remembered expanded flag, which opens or
 * closes the menu. Each menu entry reports the state it wants, checked or unchecked, through
 * onCombinationSelected. This component never changes the selection itself: the caller owns
 * selectedCombinations, and the header count and each checkbox only change once the caller
 * recomposes with an updated list.
 */
package com.zensazo.etopaz.presentation.betslip.system.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler.SystemCombinationData
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox

/**
 * ExposedDropdownMenuBox and its ExposedDropdownMenu are experimental Material APIs, so this
 * opt-in is needed for the file to compile without the experimental warning or error.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetCombinations(
    modifier: Modifier = Modifier,
    combinations: List<SystemCombinationData>,
    selectedCombinations: List<SystemCombinationData>,
    onCombinationSelected: (SystemCombinationData, checked: Boolean) -> Unit,
) {
    // The open or closed state lives only inside this composable and is not passed in by the
    // caller, so it starts closed again whenever the composable leaves the composition and comes
    // back.
    var expanded by remember { mutableStateOf(false) }

    // onExpandedChange ignores the value the box passes in and just flips the flag, so every tap
    // on the anchor toggles the menu. The ExposedDropdownMenu used below is scoped to this box's
    // content.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = stringResource(R.string.combination_size, selectedCombinations.size),
                        color = themedColor(R.attr.colorNeutral600AndNeutral400),
                        fontSize = 16.sp,
                        fontFamily = interMedium,
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_bottom),
                        contentDescription = "Chevron Down Icon",
                        modifier = Modifier.size(20.dp),
                        tint = themedColor(R.attr.colorNeutral600AndNeutral400)
                    )
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
                modifier = Modifier.background(themedColor(R.attr.colorNeutral1AndNeutral950))
            ) {
                // Each entry's label is number/size - combinations plus a fixed suffix, so number
                // 2, size 3 and combinations 3 gives "2/3 - 3" followed by the suffix. Whether an
                // entry counts as selected is decided by contains, which relies on the equality
                // defined by SystemCombinationData.
                combinations.forEach { combination ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Tapping anywhere on the row asks for the opposite of the current
                                // state, so an unselected entry asks for true and a selected one
                                // asks for false. The menu stays open after a tap because expanded
                                // is not changed here, which lets the user toggle several entries
                                // in turn.
                                if (!selectedCombinations.contains(combination))
                                    onCombinationSelected(combination, true)
                                else
                                    onCombinationSelected(combination, false)
                            }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Text(
                                text = "${combination.number}/${combination.size} - ${combination.combinations} M\u0259rc",
                                modifier = Modifier.weight(1f),
                                color = themedColor(R.attr.colorNeutral600AndNeutral400),
                                fontSize = 14.sp,
                                fontFamily = interRegular,
                            )
                            CheckBox(
                                checked = selectedCombinations.contains(combination),
                                onCheckedChange = { isChecked ->
                                    if (isChecked)
                                        onCombinationSelected(combination, true)
                                    else
                                        onCombinationSelected(combination, false)
                                }
                            )
                        }
                    )
                }
            }
        }
    )
}

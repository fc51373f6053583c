/*
 * Renders the bet slip's action bar: a wide button naming the current acceptance type next to a
 * trash button, plus a dropdown listing every AcceptanceTypes value. BetSlipActions holds one
 * open/closed flag, which is toggled by the wide button and by the menu box's own expand callback,
 * and cleared by dismissal or by choosing an option. Choosing an option reports it through
 * onAcceptTypeChange and closes the menu. The caller keeps the selection and passes it back as
 * selectedAcceptType, so this code stores only whether the menu is open.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetSlipActions(
    modifier: Modifier = Modifier,
    onTrashClick: () -> Unit,
    selectedAcceptType: AcceptanceTypes? = null,
    onAcceptTypeChange: (AcceptanceTypes) -> Unit
) {
    // Only menu visibility lives here; it starts closed and is lost if this composable leaves
    // composition.
    val expandedState = remember { mutableStateOf(false) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selection falls back to ACCEPT_ANY_CHANGE, but only for the button label.
        AcceptChangeButton(
            modifier = Modifier.weight(1f),
            selectedAcceptType = selectedAcceptType ?: AcceptanceTypes.ACCEPT_ANY_CHANGE,
            onClick = {
                expandedState.value = !expandedState.value
            }
        )
        TrashIconButton(
            onClick = onTrashClick
        )
    }
    // The menu box is emitted after the Row rather than wrapping the button, and it gets the same
    // caller modifier; its expand callback flips the same flag the button flips.
    ExposedDropdownMenuBox(
        expanded = expandedState.value,
        onExpandedChange = {
            expandedState.value = !expandedState.value
        },
        modifier = modifier
    ) {
        ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier.background(
                color = themedColor(R.attr.colorNeutral1AndNeutral950)
            )
        ) {
            // One row per enum constant, in declaration order, so three constants would give three
            // rows.
            AcceptanceTypes.values().forEach { type ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The row click and the checkbox run the same two steps, so tapping
                            // either the label or the box selects the type and closes the menu.
                            onAcceptTypeChange(type)
                            expandedState.value = false
                        }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(id = type.typeName),
                        modifier = Modifier.weight(1f),
                        color = themedColor(R.attr.colorNeutral600AndNeutral400),
                        fontSize = 14.sp,
                        fontFamily = interRegular
                    )
                    // The check state compares against the raw selectedAcceptType, so a null
                    // selection leaves every box unchecked even though the button shows
                    // ACCEPT_ANY_CHANGE.
                    CheckBox(
                        checked = selectedAcceptType == type,
                        onCheckedChange = {
                            onAcceptTypeChange(type)
                            expandedState.value = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Rounded tile with a ripple that forwards its click unchanged; any clearing or confirmation is up
 * to the caller.
 */
@Composable
fun TrashIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the ripple's interaction state survives recomposition.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = themedColor(R.attr.colorNeutral1AndNeutral950))
            .clickable(interactionSource = source, indication = ripple(), onClick = onClick)
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_trash),
            contentDescription = "Trash Icon",
            modifier = Modifier.size(24.dp),
            tint = themedColor(R.attr.colorNeutral600AndNeutral400)
        )
    }
}

/**
 * Stateless button that shows the given type's string resource, with a chevron pushed to the far
 * end by SpaceBetween; BetSlipActions gives it weight(1f) so it fills the width left beside the
 * trash button.
 */
@Composable
fun AcceptChangeButton(
    modifier: Modifier = Modifier,
    selectedAcceptType: AcceptanceTypes,
    onClick: () -> Unit
) {
    val source = remember { MutableInteractionSource() }
    // Clip comes before background and clickable, so the fill and the ripple both stay inside the
    // rounded corners; padding comes after clickable, so the padded area is also tappable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = themedColor(R.attr.colorNeutral1AndNeutral950))
            .clickable(interactionSource = source, indication = ripple(), onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = selectedAcceptType.typeName),
            color = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 16.sp,
            fontFamily = interMedium
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_bottom),
            contentDescription = "Chevron Down Icon",
            modifier = Modifier.size(20.dp),
            tint = themedColor(R.attr.colorNeutral600AndNeutral400)
        )
    }
}

/*
 * Draws a full-width date field as a Compose button that opens a Material date picker dialog
 * through the given FragmentManager and reports the confirmed timestamp through onDateSelected.
 * The caller owns the value: nothing here stores the picked date, so the label changes only after
 * the caller passes the new timestamp back in as selectedDate. The label shows that date
 * formatted, or a placeholder when it is null, and turns muted when no date is set or the button
 * is disabled. The error text is handed to ColumnWithUnattachedError, which wraps the button.
 */
package com.zensazo.etopaz.presentation.common.compose.button

import androidx.annotation.AttrRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.presentation.common.compose.ColumnWithUnattachedError
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat

@Composable
fun DatePickerButton(
    modifier: Modifier = Modifier,
    error: String? = null,
    enabled: Boolean = true,
    @AttrRes disabledBackgroundColor: Int = R.attr.colorNeutral1AndNeutral975,
    selectedDate: Long? = null,
    onDateSelected: (Long) -> Unit,
    fragmentManager: FragmentManager,
    dialogTitle: String
) {
    ColumnWithUnattachedError(
        modifier = modifier,
        error = error
    ) {

        val backgroundColor = themedColor(disabledBackgroundColor)

        val disabledTextColor = themedColor(R.attr.colorNeutral600AndNeutral400)

        val buttonModifier = Modifier
            .fillMaxWidth()
            .height(52.dp)

        // Enabled and disabled states share one background color, so disabling the button changes
        // only its text color.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = disabledTextColor
        )

        Button(
            onClick = {
                showDatePicker(fragmentManager, selectedDate, dialogTitle, onDateSelected)
            },
            modifier = buttonModifier,
            enabled = enabled,
            shape = roundedCorner6,
            colors = buttonColors
        ) {
            val textColor = getButtonTextColor(selectedDate, enabled)

            // A null selection falls back to placeholder text instead of a formatted date.
            val date = selectedDate?.let { timestamp ->
                convertTimestampToFormattedDate(timestamp, "dd / MM/ yyyy")
            } ?: "MM / DD / YYYY"

            Text(
                text = date,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = interFontFamily,
                textAlign = TextAlign.Start
            )

        }
    }

}

@Composable
fun getButtonTextColor(selectedDate: Long?, enabled: Boolean): Color {
    // Both a null date and a disabled button give the muted color, so only an enabled button
    // holding a date uses the stronger text color.
    return when {
        selectedDate == null -> themedColor(R.attr.colorNeutral600AndNeutral400)
        !enabled -> themedColor(R.attr.colorNeutral600AndNeutral400)
        else -> themedColor(R.attr.colorNeutral975AndNeutral1)
    }
}

/**
 * Each call builds and shows a new dialog; cancelling it leaves onDateSelected uncalled.
 */
fun showDatePicker(
    fragmentManager: FragmentManager,
    selectedDate: Long?,
    dialogTitle: String,
    onDateSelected: (Long) -> Unit
) {
    val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        .setTitleText(dialogTitle)
        .setTextInputFormat(SimpleDateFormat("dd/MM/yyyy"))
        .setTheme(R.style.CustomDatePickerStyle)

    // The picker opens with the current choice preselected, or with no day when there is none.
    datePickerBuilder.setSelection(selectedDate)

    val datePicker = datePickerBuilder.build()

    // Only the positive (confirm) button delivers the chosen day, as milliseconds, to the caller.
    datePicker.addOnPositiveButtonClickListener { timestamp ->
        onDateSelected(timestamp)
    }

    // The tag names this dialog fragment inside the FragmentManager.
    datePicker.show(fragmentManager, "date_picker")
}

/*
 * Provides shared Compose form widgets: a styled text field with an animated outline, two
 * containers that show an error message with an icon, and a button driven by a three-state value.
 * The full TextInputField treats any non-null error as an error state and tracks focus from its
 * inner TextField. From these it animates a border width and color, which it hands to
 * ColumnWithAttachedError to draw around the field and above the attached message. The short
 * TextInputField overload supplies a hint placeholder, single-line mode and a Next IME action,
 * then delegates to the full one.
 */
package com.zensazo.etopaz.presentation.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.red700
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Wraps a Material TextField whose indicator lines are all transparent, so the only visible
 * outline is the animated border drawn by ColumnWithAttachedError. The remaining parameters pass
 * straight through to TextField.
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontFamily = interMedium
    ),
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    error: String? = null,
    showAttachedError: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = roundedCorner6,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
        backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral975),
        cursorColor = blue500,
        errorCursorColor = red500,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400),
    )
) {
    LaunchedEffect(key1 = error){
        println("error email coming at screen:  "+error)
    }
    // Any non-null string, including an empty one, counts as an error. Only
    // ColumnWithAttachedError displays the message text itself.
    val isError = error != null

    // Focus is held locally and updated from the inner TextField's onFocusChanged. It survives
    // recomposition but starts again at false if this call leaves the composition.
    var isFocused by remember {
        mutableStateOf(false)
    }

    // Width animates to 1.dp when the field is focused or in error, and back to 0.dp only when
    // neither holds. For example, an unfocused field with an error keeps its 1.dp border.
    val borderWidth = animateDpAsState(targetValue = if (!isFocused && !isError) 0.dp else 1.dp, label = "")

    val focusedBorderColor = themedColor(R.attr.colorNeutral975AndNeutral1)
    val errorBorderColor = red700
    val unfocusedBorderColor = Color.Transparent

    // Error takes priority over focus, so a focused field with an error gets red700 rather than
    // the focused color. An unfocused field without an error animates to transparent, matching its
    // 0.dp width.
    val borderColor = animateColorAsState(
        targetValue = when {
            isError -> errorBorderColor
            isFocused -> focusedBorderColor
            else -> unfocusedBorderColor
        },
        label = ""
    )

    // The animated values are read here with .value, so this call recomposes on each animation
    // frame and passes plain Dp and Color values down.
    ColumnWithAttachedError(
        modifier = modifier,
        error = error,
        showAttachedError = showAttachedError,
        borderWidth = borderWidth.value,
        borderColor = borderColor.value
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .onFocusChanged {
                    // This write drives both border animations above; without it the border would
                    // ignore focus and react only to errors.
                    isFocused = it.isFocused
                }
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors
        )
    }
}


/**
 * Convenience overload for single-line entries: the hint becomes a placeholder Text, and
 * emailError drives both the error border and the attached message.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    hint: String,
    emailError: String? = null,
    onValueChange: (String) -> Unit,
    value: String
) {
    // The wrapper lambda is remembered with onValueChange as its key, so a new wrapper is created
    // only when the caller passes a different callback instance.
    TextInputField(
        value = value,
        onValueChange = remember(onValueChange) {
            { text ->
                onValueChange(text)
            }
        },
        modifier = modifier,
        placeholder = {
            Text(text = hint)
        },
        error = emailError,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        maxLines = 1
    )
}


/**
 * Draws a border and an optional error row inside one rounded column. The background is painted
 * with the border color, so wherever the content does not cover it, such as behind the error row,
 * that color shows through. In the error state this puts red700 behind the white icon and text.
 */
@Composable
fun ColumnWithAttachedError(
    modifier: Modifier = Modifier,
    error: String? = null,
    showAttachedError: Boolean = true,
    borderWidth: Dp,
    borderColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    val isError = error != null

    // clip comes first so that both the content and the error row are cut to roundedCorner6, the
    // same shape used for the border and background.
    Column(
        modifier = modifier
            .clip(roundedCorner6)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = roundedCorner6
            )
            .background(
                color = borderColor,
                shape = roundedCorner6
            )
    ) {
        content()
        // With showAttachedError false, the border still reflects the error but no message appears
        // here. Showing the text is then left to the caller.
        if (showAttachedError) {
            // The row animates in and out only when error switches between null and non-null.
            // Changing from one message to another just updates the text.
            AnimatedVisibility(visible = isError) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                    val interFontFamily =
                        androidx.compose.ui.text.font.FontFamily(Font(R.font.inter_medium))
                    // The empty fallback is reached only during the exit animation after error
                    // becomes null, because the row is otherwise visible only while error is
                    // non-null.
                    Text(
                        text = error ?: "",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = interFontFamily,
                    )
                }
            }
        }
    }
}


/**
 * Unlike ColumnWithAttachedError, this draws no border around the content. The error appears as a
 * separate red700 strip below it, animated in and out as error switches between null and non-null.
 */
@Composable
fun ColumnWithUnattachedError(
    modifier: Modifier = Modifier,
    error: String?,
    content: @Composable ColumnScope.() -> Unit
) {
    val isError = error != null
    Column(
        modifier = modifier
    ) {
        content()

        AnimatedVisibility(visible = isError) {
            // Modifier order matters here. The top 4.dp padding sits outside the background and
            // forms a gap, while the final 6.dp padding sits inside the red shape around the icon
            // and text.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .background(red700, roundedCorner6)
                    .clip(roundedCorner6)
                    .fillMaxWidth()
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                val interFontFamily =
                    androidx.compose.ui.text.font.FontFamily(Font(R.font.inter_medium))
                Text(
                    text = error ?: "",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = interFontFamily
                )
            }
        }
    }
}


/**
 * Maps a ButtonState to both the enabled flag and the content shown. Only ENABLED makes the button
 * clickable, so LOADING also uses the disabled colors, which by default are red500 at half alpha.
 */
@Composable
fun ButtonWithLoading(
    modifier: Modifier = Modifier,
    shape: Shape = roundedCorner6,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = red500,
        disabledBackgroundColor = red500.copy(0.5f)
    ),
    currentButtonState: ButtonState,
    buttonStates: ButtonStateData,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = currentButtonState == ButtonState.ENABLED,
        elevation = null,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The when covers ENABLED, LOADING and DISABLED, and each branch invokes its slot with
        // this Button's RowScope as the receiver.
        when (currentButtonState) {
            // Each slot in ButtonStateData is nullable. A null slot leaves the button empty in
            // that state rather than falling back to another state's content.
            ButtonState.ENABLED -> buttonStates.enabledState?.invoke(this)
            ButtonState.LOADING -> buttonStates.loadingState?.invoke(this)
            ButtonState.DISABLED -> buttonStates.disabledState?.invoke(this)
        }
    }
}

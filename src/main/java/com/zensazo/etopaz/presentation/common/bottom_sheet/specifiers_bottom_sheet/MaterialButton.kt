/*
 * Draws a filled button with 8 dp rounded corners whose content is either a loading spinner or a
 * text label with optional leading and trailing icons. The caller supplies the click handler and
 * text. By default the container is red with Neutral1 content, and the disabled container is the
 * same red at half opacity. While loading, the button is also disabled, so it cannot be clicked
 * again.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.common.util.compose.Neutral1
import com.zensazo.etopaz.common.util.compose.Red500

@Composable
fun MaterialButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle=MaterialTheme.typography.bodyLarge.copy(color = Neutral1, fontWeight = FontWeight.SemiBold),
    iconLeft: ImageVector? = null,
    iconRight: ImageVector? = null,
    enabled: Boolean = true,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Red500,
        contentColor = Neutral1,
        disabledContainerColor = Red500.copy(alpha = 0.5f),
        disabledContentColor = Neutral1
    ),
    isLoading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp, vertical = 12.dp
    )
) {
    // Clicks are blocked while loading even when enabled is true. For example, enabled=true with
    // isLoading=true gives a disabled button drawn with the disabled colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // The spinner replaces the icons and text rather than sitting beside them, so the content
        // size can differ between the two states.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(26.dp),
                color = Neutral1
            )
        } else {
            iconLeft?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                // The 6 dp gap is added only when a left icon exists, so a text-only button gets
                // no stray spacing.
                Spacer(Modifier.width(6.dp))
            }
            Text(text =text, style = textStyle)
            iconRight?.let {
                Spacer(Modifier.width(6.dp))
                Icon(
                    imageVector = iconRight,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }

        }
    }
}

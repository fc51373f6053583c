/*
 * Both composables draw a modal cash-out prompt: an info icon, a centred heading, the cash-out
 * amount with an "AZN" suffix, and two equal-width buttons. The functions keep no state of their
 * own. Whether a dialog shows depends only on whether the caller composes it. Tapping outside,
 * pressing back or pressing the No button calls onDismiss. The Yes button calls cashOutClick.
 * Neither path closes the dialog by itself, so the caller must stop composing it. The two
 * functions share one layout and differ in heading text, the gap below the icon, and the order of
 * the buttons.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.neutral600
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse

/**
 * Shows the first prompt with the heading R.string.cashout_coupon, Yes on the left and No on the
 * right; modifier styles the inner Column, not the Dialog window.
 */
@Composable
fun CashOutDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    cashOutAmountResponse: CashOutAmountResponse?,
    cashOutClick: () -> Unit
) {
    // Dialog routes back presses and outside taps to onDismiss, the same callback as the No
    // button, so every way of declining reaches the caller through one lambda.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The background is applied before fillMaxWidth and padding, so the rounded 6 dp card
        // covers the full width, and the 12 dp vertical padding sits inside the coloured area.
        Column(
            modifier = modifier
                .background(
                    color = themedColor(R.attr.colorNeutral1AndNeutral975),
                    shape = RoundedCornerShape(6.dp)
                )
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // tint = Color.Unspecified draws the drawable in its own colours, and the null
            // contentDescription leaves the icon out of accessibility announcements.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The 32 dp horizontal padding keeps a long translated heading from running to the
            // card edges, and TextAlign.Center centres each of its wrapped lines.
            Text(
                text = stringResource(R.string.cashout_coupon),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 16.sp,
                fontFamily = interBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            // A single annotated Text keeps the label and the amount on one baseline and lets the
            // pair wrap as one paragraph.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = neutral600,
                                fontSize = 16.sp,
                                fontFamily = interBold
                            )
                        ) {
                            // The label uses the fixed neutral600 colour in both themes, while the
                            // amount below uses a themed colour, so only the figure changes
                            // between light and dark mode.
                            append(stringResource(R.string.text_amount))
                        }
                        // The plain space is appended outside both styled spans, so it takes the
                        // Text's default style.
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                                fontSize = 16.sp,
                                fontFamily = interBold
                            )
                        ) {
                            // The amount is built with a string template from cashOutAmount, so a
                            // value such as 12.5 renders as "12.5 AZN" with no rounding or locale
                            // formatting.
                            append("${cashOutAmountResponse?.cashOutAmount} AZN")
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Both buttons use weight(1f) inside this full-width row. After the 12 dp side padding
            // and the 6 dp gap, each button takes exactly half of the remaining width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Yes is the filled primary button here. Its click only forwards to cashOutClick
                // and does not dismiss the dialog.
                Button(
                    onClick = { cashOutClick() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = blue500,
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.text_yes),
                            color = neutral1,
                            fontSize = 16.sp,
                            fontFamily = interBold,
                        )
                    }
                )

                // A fixed 6 dp gap sits between the two weighted buttons and is taken out before
                // the weights share the space.
                Spacer(modifier = Modifier.width(6.dp))

                // No uses a tinted, translucent blue container with blue500 text, marking it as
                // the secondary action next to the solid Yes button.
                Button(
                    onClick = { onDismiss() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themedColor(R.attr.colorBlue500Alpha15AndBlue500Alpha25),

                        ),
                    content = {
                        Text(
                            text = stringResource(R.string.text_no),
                            color = blue500,
                            fontSize = 16.sp,
                            fontFamily = interBold,
                        )
                    }
                )
            }

        }
    }
}

/**
 * Shows the second, confirming prompt, with a different heading, a 16 dp gap under the icon, and
 * the buttons swapped so No comes first. isLoading is only passed to the Yes button's content.
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    cashOutClick: () -> Unit,
    cashOutAmountResponse: CashOutAmountResponse?
) {

    // As in CashOutDialog, dismissal from outside the card and the No button both call onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The card styling matches CashOutDialog exactly, so any change to one dialog's container
        // should be made in both.
        Column(
            modifier = modifier
                .background(
                    color = themedColor(R.attr.colorNeutral1AndNeutral975),
                    shape = RoundedCornerShape(6.dp)
                )
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // This gap is 16 dp, while CashOutDialog uses 8 dp, which gives the longer question
            // heading more space.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.text_are_you_sure_you_want_to_cashout_the_ticket),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 16.sp,
                fontFamily = interBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The amount line is the same as in CashOutDialog and reads the same nullable response
            // field.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = neutral600,
                                fontSize = 16.sp,
                                fontFamily = interBold
                            )
                        ) {
                            append(stringResource(R.string.text_amount))
                        }
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                                fontSize = 16.sp,
                                fontFamily = interBold
                            )
                        ) {
                            // The string template gives the same unformatted amount with an "AZN"
                            // suffix, as in CashOutDialog.
                            append("${cashOutAmountResponse?.cashOutAmount} AZN")
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The row layout mirrors CashOutDialog, but the children are in reverse order.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // No is on the left in this dialog. A maintainer who reorders buttons should check
                // which dialog they are editing, because the positions of Yes and No differ
                // between the two.
                Button(
                    onClick = { onDismiss() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themedColor(R.attr.colorBlue500Alpha15AndBlue500Alpha25),

                        ),
                    content = {
                        Text(
                            text = stringResource(R.string.text_no),
                            color = blue500,
                            fontSize = 16.sp,
                            fontFamily = interBold,
                        )
                    }
                )

                Spacer(modifier = Modifier.width(6.dp))

                // Yes is on the right here and, as in the first dialog, only forwards to
                // cashOutClick. The Button's content lambda lays out its children in a Row, so
                // anything placed before the Text appears to the left of the label.
                Button(
                    onClick = { cashOutClick() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = blue500,
                    ),
                    content = {
                        AnimatedVisibility(visible = isLoading) {
                        }
                        Text(
                            text = stringResource(R.string.text_yes),
                            color = neutral1,
                            fontSize = 16.sp,
                            fontFamily = interBold,
                        )
                    }
                )
            }


        }
    }
}

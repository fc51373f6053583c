/*
 * Draws the lower part of a passcode screen: logo, prompt, PIN dots, a keypad and a "login with
 * password" button. The PIN, error flag and biometric flag all come from the caller, and key
 * presses and the password tap are only passed back out through callbacks, so the view holds no
 * PIN state of its own. When hasError is true, a short sequence of offsetX targets, smoothed by a
 * bouncy spring, shakes the dots sideways. The keypad's height is the measured inner column minus
 * the measured password button height, so both measurements feed back into recomposition.
 */
package com.zensazo.etopaz.presentation.splash.passcode

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.splash.passcode.widgets.DotColors
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadButtonColors
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadButtonTextStyle
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadDimensions
import com.zensazo.etopaz.presentation.splash.passcode.widgets.Keypad
import com.zensazo.etopaz.presentation.splash.passcode.widgets.PinDots
import kotlinx.coroutines.delay

@Composable
fun PasscodeBottomView(
    pin: String,
    hasError: Boolean,
    isBiometricEnabled: Boolean,
    onLoginWithPasswordClicked: () -> Unit,
    onKeyClicked: (KeyType) -> Unit,
    modifier: Modifier = Modifier
) {
    // offsetX is only the target. animatedOffsetX chases it with damping 0.2, so each jump
    // overshoots and wobbles, and stiffness 1500 keeps the motion quick.
    var offsetX by remember  { mutableStateOf(0.dp) }
    val animatedOffsetX by animateDpAsState(
        targetValue = offsetX, animationSpec = spring(
            dampingRatio = 0.2f,
            stiffness = 1500f
        ), label = ""
    )

    if (hasError) {
        // Keyed on Unit, this runs once each time hasError turns true and the effect enters
        // composition. When hasError turns false the effect leaves composition and is cancelled,
        // so the next error shakes again. The targets go +10dp, then -10dp after 50 ms, then 0
        // after another 50 ms; nothing follows the final 1500 ms delay in this block.
        LaunchedEffect(Unit) {
            offsetX = 10.dp
            delay(50)
            offsetX = (-10.dp)
            delay(50)
            offsetX = 0.dp
            delay(1500)
        }
    }

    Column(
        modifier = modifier
            .background(
                color = themedColor(R.attr.colorNeutral25AndNeutral975)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painterResource(R.drawable.img_e_topaz),
            "eTopaz Logo",
            modifier = Modifier
                .padding(top = 36.dp)
                .align(Alignment.CenterHorizontally)
                .width(152.dp)
                .height(32.dp),
            contentScale = ContentScale.Crop
        )

        Text(
            stringResource(id = R.string.text_enter_your_passcode),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 30.dp),
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 18.sp,
            fontFamily = interMedium
        )

        val colors = DotColors(themedColor(R.attr.colorNeutral200AndNeutral700), red500, red500)
        // offset comes last in the chain, so the dots are drawn shifted while their 108dp-by-12dp
        // layout slot stays put and the layout around them does not move.
        PinDots(
            pin = pin,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 18.dp)
                .height(12.dp)
                .width(108.dp)
                .offset(x = animatedOffsetX, y = 0.dp),
            hasError = hasError,
            color = colors
        )

        // Both values start at zero, so on the first pass the keypad gets zero height and width.
        // Once onSizeChanged reports real pixel sizes, the state changes and the view recomposes
        // with them.
        var size by remember { mutableStateOf(IntSize.Zero) }
        var heightOfForgotButton by remember { mutableIntStateOf(0) }

        // weight(1f) gives this column all height left below the dots. Because onSizeChanged comes
        // after both paddings, it reports the inner area, already reduced by 20dp top and bottom
        // and 34dp on each side.
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .padding(horizontal = 34.dp)
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .onSizeChanged { size = it },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val interactionSource = remember { MutableInteractionSource() }

            // The values are in pixels, taken from IntSize. For example, an inner height of 900 px
            // and a button height of 130 px give the keypad 770 px.
            val keypadDimensions = KeypadDimensions(
                verticalSpacing = 10.dp,
                height = size.height  - heightOfForgotButton,
                width = size.width
            )

            val colorButton = KeypadButtonColors(
                unpressedColor = Color.Transparent,
                pressedColor = Color.Blue,
                specialButtonsColor = Color.Transparent
            )

            val textStyle = KeypadButtonTextStyle(
                fontFamily = interMedium,
                fontSize = 24.sp,
                color = themedColor(R.attr.colorNeutral975AndNeutral1)
            )

            // Keyed on onKeyClicked, the same wrapper instance is reused across recompositions
            // until the caller passes a different callback.
            val onKeyClickedLambda = remember(onKeyClicked) { {
                keyType: KeyType -> onKeyClicked(keyType)
            } }

            Keypad(
                keypadDimensions = keypadDimensions,
                keypadButtonColors = colorButton,
                keypadButtonTextStyle = textStyle,
                isBiometricEnabled = isBiometricEnabled,
                onKeyClicked = onKeyClickedLambda
            )

            // The Surface's height is reported back into heightOfForgotButton.
            Surface(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .onSizeChanged { heightOfForgotButton = it.height }
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = red500)
                    ) {
                        onLoginWithPasswordClicked()
                    },
                shape = CircleShape,
                color = Color.Transparent,
            ) {
                Text(
                    stringResource(id = R.string.text_login_with_password),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = red500,
                    fontSize = 16.sp,
                    fontFamily = interMedium
                )
            }
        }
    }
}

/*
 * Renders a vertical wheel picker that draws a list of strings on a canvas, lets the user drag
 * them up and down, snaps to the nearest item on release and reports the newly chosen index. One
 * float, dragAmount, holds the target scroll offset in pixels: drag events move it, the drag-end
 * handler snaps it, and a spring animation turns it into the offset used for drawing. Every item
 * gets the same slot height, taken from the measured longest string plus padding above and below.
 * Two dividers mark the central band where an item counts as selected.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Height of the wheel area in dp; half of it in pixels is the centre line that offsets and
 * snapping aim at.
 */
private const val FULL_PICKER_HEIGHT = 154
/**
 * Padding in dp added above and below each item's text to form its slot.
 */
private const val ITEM_PADDING_DP = 8

@Composable
fun TFCCoefficientPicker(
    modifier: Modifier = Modifier,
    values: List<String>,
    selectedIndex: Int,
    textStyle: TextStyle,
    selectedTextStyle: TextStyle,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    visibleItemCount: Int = 4,
    backgroundColor: Color,
    lineColor: Color,
    onItemSelected: (index: Int) -> Unit
) {
    // An empty list gets a blank box of the same size, because maxBy and coerceIn(0, -1) below
    // would throw on zero values.
    if (values.isEmpty()) {
        Box(
            modifier = modifier
                .background(backgroundColor)
                .padding(vertical = 16.dp, horizontal = 0.dp)
                .height(FULL_PICKER_HEIGHT.dp)
                .fillMaxWidth()
        )
        return
    }

    // Clamps an out-of-range index, so 10 becomes 2 with three values, and -1 becomes 0.
    val safeSelectedIndex = selectedIndex.coerceIn(0, values.size - 1)
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(vertical = 16.dp, horizontal = 0.dp)
            .height(FULL_PICKER_HEIGHT.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current

        // Size of the longest value, used as the height of every item
        val textSize by remember(values, textStyle) {
            derivedStateOf {
                textMeasurer.measure(values.maxBy { it.length }, textStyle).size
            }
        }

        val centerPosition by remember(density) {
            derivedStateOf {
                with(density) { FULL_PICKER_HEIGHT.dp.toPx() } / 2
            }
        }
        val itemPadding = with(density) { ITEM_PADDING_DP.dp.toPx() }
        val itemHeight = textSize.height.toFloat()
        // Full slot height; with 20px text and 8px padding this is 36px.
        val totalItemHeight = itemHeight + 2f * itemPadding
        // Offset that centres the selected slot: with centre 77, slot 36 and index 2 it is 77 - 72
        // - 18 = -13, so item 2 spans 59 to 95 with its middle at 77.
        val initialOffset by remember(safeSelectedIndex, textSize, centerPosition) {
            derivedStateOf {
                centerPosition -
                        safeSelectedIndex * totalItemHeight - totalItemHeight / 2f
            }
        }

        // Only the first composition seeds this from initialOffset; afterwards only drag and snap
        // change it.
        var dragAmount by remember { mutableFloatStateOf(initialOffset) }
        // Last index passed to onItemSelected, so the callback fires only on a real change.
        var selectedValueIndex by remember { mutableIntStateOf(safeSelectedIndex) }
        // The spring's 0.5 damping ratio lets a snap overshoot and bounce before settling.
        val animatedDragAmount by animateFloatAsState(
            targetValue = dragAmount,
            animationSpec = spring(
                dampingRatio = 0.5f,
                stiffness = 1500f
            ),
            label = "dragAnimation"
        )

        // Lowest offset, at which the last item is centred; it uses the same formula as
        // initialOffset with index size - 1.
        val minOffset = centerPosition - values.size * totalItemHeight + totalItemHeight / 2f
        // Highest offset, at which item 0 is centred.
        val maxOffset = centerPosition - totalItemHeight / 2f

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(FULL_PICKER_HEIGHT.dp)
                .pointerInput(Unit) {
                    // On release, the snap inverts the offset formula: dragAmount -13 gives y =
                    // -90, offset = -72 and index 72 / 36 = 2, which is then clamped to the list.
                    detectDragGestures(
                        onDragStart = { },
                        onDragEnd = {
                            // Snap to the item nearest to the center
                            val y = dragAmount - centerPosition
                            val offset = y + totalItemHeight / 2f
                            val index = (-offset / totalItemHeight)
                                .roundToInt()
                                .coerceIn(0, values.size - 1)

                            val finalPosition =
                                centerPosition - index * totalItemHeight - totalItemHeight / 2f
                            dragAmount = finalPosition

                            if (selectedValueIndex != index) {
                                // Records the index before notifying, so repeated snaps onto the
                                // same item do not call back again.
                                selectedValueIndex = index
                                onItemSelected(index)
                            }
                        },
                        onDrag = { change, drag ->
                            change.consume()
                            dragAmount = (dragAmount + drag.y).coerceIn(minOffset, maxOffset)
                        }
                    )
                }
                .drawWithCache {
                    // Same centre line as centerPosition when the box gets its full height.
                    val centerY = size.height / 2
                    // Fade distance: with a 36px slot and 4 visible items, text reaches zero alpha
                    // 144px from the centre.
                    val visibleRange = totalItemHeight * visibleItemCount
                    onDrawBehind {
                        values.forEachIndexed { index, value ->
                            val yCoordinate = index * totalItemHeight + animatedDragAmount
                            // Uses the animated offset, so highlighting follows the moving wheel
                            // rather than the last snapped index.
                            val distanceFromCenter = abs(centerY - (yCoordinate + totalItemHeight / 2f))
                            // Only an item whose middle lies within half a slot of the centre gets
                            // the selected style and colour.
                            val isSelected = distanceFromCenter < totalItemHeight / 2f
                            // Linear fade: at a distance of 72 out of 144 the alpha is 0.5;
                            // unselected items only.
                            val opacityFactor = ((visibleRange - distanceFromCenter) / visibleRange)
                                .coerceIn(0f, 1f)
                            val currentStyle =
                                if (isSelected) selectedTextStyle else textStyle
                            val currentColor =
                                if (isSelected) selectedTextColor else unselectedTextColor.copy(
                                    alpha = opacityFactor
                                )
                            // Each item is measured again on every draw, because its style and
                            // colour depend on its current position.
                            val textLayout = textMeasurer.measure(
                                text = value,
                                style = currentStyle.copy(color = currentColor)
                            )

                            // Centres each item horizontally by its own measured width.
                            val xPosition = (size.width - textLayout.size.width) / 2f
                            translate(
                                left = xPosition,
                                top = yCoordinate + itemPadding
                            ) {
                                drawText(textLayout)
                            }
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Band one slot high plus 16 pixels, converted to dp and centred; SpaceBetween pushes
            // the two dividers to its top and bottom edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { (totalItemHeight + 2 * 8).toDp() })
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = lineColor
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = lineColor
                )
            }
        }
    }
}

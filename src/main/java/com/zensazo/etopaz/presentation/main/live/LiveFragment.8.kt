/*
 * Draws a single row for stepping through a list of dates: a previous arrow, a wide centred label
 * with a chevron, and a next arrow. The position of timeType inside allDates decides whether each
 * arrow responds and how faded it looks. The row holds no selection state of its own. Taps only go
 * out through the callbacks, so the caller must pass a new timeType or isExpanded value back in
 * before the row changes.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.enums.general.TimeTypeModel
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * The default timeType is the first entry of getNext7Days for the Azerbaijani API code, while
 * allDates has no default and must always be supplied.
 */
@Composable
fun TimeFilter(
    timeType: TimeTypeModel = TimeType.getNext7Days(Language.Azerbaijani.langCodeForApi).first(),
    allDates: List<TimeTypeModel>,
    isExpanded: Boolean = false,
    onNextClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onDateClick: (TimeTypeModel) -> Unit = {},
) {
    // indexOf compares with equals, so a timeType missing from allDates gives -1 and leaves
    // previous enabled. An empty list has lastIndex -1, which disables next. With 7 dates and the
    // selection at index 0, previous is disabled and next is enabled.
    val firstBoxEnable = allDates.indexOf(timeType) != 0
    val lastBoxEnable = allDates.indexOf(timeType) != allDates.lastIndex

    // The alpha uses the same boundary tests as the enable flags and animates between 0.2 and 1
    // whenever the selection reaches or leaves an end.
    val firstBoxAlpha: Float by animateFloatAsState(if (allDates.indexOf(timeType) == 0) 0.2f else 1f)
    val lastBoxAlpha: Float by animateFloatAsState(if (allDates.indexOf(timeType) == allDates.lastIndex) 0.2f else 1f)
    // The chevron points up while the list is expanded and down while it is collapsed.
    val arrowIcon: Int = if (isExpanded) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .height(32.dp), horizontalArrangement = Arrangement.Start
    ) {
        // alpha comes after background in the chain, so the arrow content fades while the
        // background drawn outside that layer does not.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(32.dp)
                .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                .alpha(firstBoxAlpha)
                .clickable {
                    // At the first entry the box stays clickable but the tap is dropped instead of
                    // reaching onPreviousClick.
                    if (firstBoxEnable) onPreviousClick.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = "",
                tint = themedColor(R.attr.colorNeutral975AndNeutral1)
            )
        }

        // weight(1f) lets the label take all the width left between the two 32dp arrow boxes.
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                .height(32.dp)
                .weight(1f)
                .clickable {
                    // This reports the current selection, not a new one, so the caller decides
                    // what the tap does.
                    onDateClick.invoke(timeType)
                },
            contentAlignment = Alignment.Center
        ) {
            // A null label shows as empty text, and the box keeps its size.
            Text(
                text = timeType.label ?: "",
                style = medium14.copy(color = themedColor(R.attr.colorNeutral600AndNeutral400))
            )

            // CenterEnd pins the chevron to the right edge while the text stays centred.
            Icon(
                painter = painterResource(id = arrowIcon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 10.dp),
                tint = themedColor(R.attr.colorNeutral600AndNeutral400)
            )
        }

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(32.dp)
                .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                .alpha(lastBoxAlpha)
                .clickable {
                    // This mirrors the previous arrow: at the last entry the tap is dropped
                    // instead of calling onNextClick.
                    if (lastBoxEnable) onNextClick.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                tint = themedColor(R.attr.colorNeutral975AndNeutral1)
            )
        }
    }
}

/*
 * Draws recipient chips as one-line rounded labels through the private Chip: one kind for a
 * contact that reacts to taps and one counter for chips not shown.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.jetpack.theme.LocalAppCustomResources

/**
 * A recipient chip showing the name, or the address when there is no name.
 */
@Composable
fun EmailChipWidget(
    data: ContactChipData,
    onClick: () -> Unit,
) {
    // A typed-address chip shows its address here, because its name is that address.
    Chip(data.name ?: data.contact.email, Modifier.clickable(onClick = onClick))
}

/**
 * The counter chip that stands for [count] chips not shown.
 */
@Composable
fun EmptyChip(count: Int) {
    // For example, a count of 2 shows "+2". The counter has no click handler.
    Chip("+$count")
}

@Composable
private fun Chip(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Colours come from the theme's custom resources, so this must be composed inside
    // JetPackComposeTheme.
    val resources = LocalAppCustomResources.current
    // The first padding makes a gap outside the background, and the caller's modifier comes after
    // the background, so a click covers the chip but not that gap.
    Text(
        text = text,
        modifier =
            Modifier
                .padding(end = 4.dp, bottom = 4.dp)
                .background(Color(resources.lightModeFillSecondary), RoundedCornerShape(16.dp))
                .then(modifier)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color(resources.lightModeLabelPrimary),
        fontSize = 15.sp,
        maxLines = 1,
    )
}

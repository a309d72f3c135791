package lv.inbox.v2.jetpack.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Default typography with a 16sp normal body1 style
/**
 * Styles other than body1 keep the library defaults. The getter returns this single shared
 * instance on every call; no copy is made.
 */
val Typography =
    Typography(
        body1 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            ),
    )

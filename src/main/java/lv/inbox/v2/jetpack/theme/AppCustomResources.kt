/*
 * Bundles one theme's resource name, two drawable resource IDs and a set of Long values named for
 * light- and dark-mode roles into one value whose fields are all read-only.
 */
package lv.inbox.v2.jetpack.theme

import androidx.annotation.DrawableRes

/**
 * As a data class, two instances with equal fields compare equal, and copy() can build a variant
 * theme by replacing single fields.
 */
data class AppCustomResources(

    val themeResourceName: String,

    @DrawableRes val arrowBack: Int,

    @DrawableRes val arrowDown: Int,

    val lightModeLabelPrimary: Long,
    val lightModeLabelSecondary: Long,
    val lightModeFillSecondary: Long,
    val lightModeSeparatorSecondary: Long,
    val darkModeFillQuarternary: Long,
    val greyZero: Long,
    val lightModeMainDefault: Long,
    val darkModeSystemGrey3: Long,
    val darkModeSystemGrey4: Long,
    val darkModeLabelTertiary: Long,
    val darkModeBackgroundSecondary: Long,
    val darkModeFillSecondary: Long,
    val darkModeMainTap: Long,
    val attachmentBackGround: Long,
    val dialogBackGround: Long,
    val bottomBarBackGround: Long,


    )

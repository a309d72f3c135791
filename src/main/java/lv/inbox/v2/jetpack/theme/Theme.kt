/*
 * Picks a Material 3 color scheme and a matching set of app-specific resources from a theme
 * string, then wraps content in both. The string alone chooses the color scheme. A separate dark
 * flag, true only for "dark" or for "default" while the system is dark, chooses the custom
 * resource set and the status bar icon tint. Content reads the custom set through
 * LocalAppCustomResources, whose default throws, so any read outside JetPackComposeTheme fails.
 * After each composition a side effect makes the system bars transparent.
 */
package lv.inbox.v2.jetpack.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import lt.inbox.mailapp.R
import lv.inbox.mailapp.util.Prefs

/**
 * A static local recomposes the whole provided subtree when its value changes instead of tracking
 * individual reads. The default lambda only throws, so every read needs an enclosing provider.
 */
val LocalAppCustomResources = staticCompositionLocalOf<AppCustomResources> {
    throw IllegalStateException("CompositionLocal LocalAppResources not present")
}

/**
 * Arguments are positional, so their order must match the AppCustomResources constructor. This set
 * is used whenever the dark flag is false, which includes color themes such as "blue".
 */
val LightAppCustomResources = AppCustomResources(
    Prefs.THEME_LIGHT,
    R.drawable.arrow_back,
    R.drawable.keyboard_arrow_down,
    0xFF000000,
    0xFF808084,
    0xFFF1F1F1,
    0x80C6C6C8,
    0x2E747480,
    0xFF242424,
    0xFFCC0717,
    0xFF48484A,
    0xFF48484A,
    0xFFB2B2B4,
    0xFFFFFFFF,
    0x00E0E0E1,
    0xFFFAE6E8,
    0xFFE3E3E3,
    0xFFFFFFFF,
    0xFFFFFFFF
)

/**
 * Used only when the dark flag is true. It keeps the same argument count and order as the light
 * set: theme constant, two drawables, then color values.
 */
val DarkAppCustomResources = AppCustomResources(
    Prefs.THEME_DARK,
    R.drawable.arrow_white,
    R.drawable.keyboard_arrow_down,
    0xFFFFFFFF,
    0xFF8D8D93,
    0xFF3A3A3C,
    0x80C6C6C8,
    0x2E747480,
    0xFF242424,
    0xFFCC0717,
    0xFF8E8E93,
    0xFF3A3A3C,
    0xFF5E5E61,
    0xFF1C1C1E,
    0x008D8D93,
    0xFF511E21,
    0xFF2C2C2E,
    0xFF2C2C2E,
    0xFF000000
)



// region Default colors
private val DarkTheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark,
    onTertiaryContainer = onTertiaryContainerDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,
    outline = outlineDark
)

/**
 * Surface is a fixed literal here rather than a named token like the other roles.
 */
private val LightTheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight,
    onPrimaryContainer = onPrimaryContainerLight,
    secondary = secondaryLight,
    onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight,
    onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight,
    onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight,
    onTertiaryContainer = onTertiaryContainerLight,
    background = onPrimaryLight,
    onBackground = onBackgroundLight,
    surface = Color(0xFFE0E0E0),
    surfaceVariant = surfaceVariantLight,
    onSurfaceVariant = onSurfaceVariantLight,
    error = errorLight,
    onError = onErrorLight,
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,
    outline = outlineLight
)
// endregion

// region Purple theme
private val PurpleTheme = lightColorScheme(
    surface = Color(0xFFFF99FF)
)
// endregion

// region Blue theme
private val BlueTheme = lightColorScheme(
    surface = Color(0xFF2196F3)
)
// endregion

// region Green theme
private val GreenTheme = lightColorScheme(
    surface = Color(0xFF4CAF50)
)
// endregion

// region Red theme
private val RedTheme = lightColorScheme(
    surface = Color(0xFFF44336)
)
// endregion

// region Pink theme
private val PinkTheme = lightColorScheme(
    surface = Color(0xFFEC407A)
)
// endregion

// region Orange theme
private val OrangeTheme = lightColorScheme(
    surface = Color(0xFFFF9800)
)
// endregion

@Composable
fun JetPackComposeTheme(
    theme: String,
    content: @Composable () -> Unit
) {
    // For example, "blue" yields BlueTheme, where only surface is set and every other role keeps
    // the lightColorScheme defaults. Any unmatched string falls through to LightTheme.
    val colors = when(theme) {
        "dark" -> DarkTheme
        "purple" -> PurpleTheme
        "blue" -> BlueTheme
        "green" -> GreenTheme
        "red" -> RedTheme
        "pink" -> PinkTheme
        "orange" -> OrangeTheme
        "default" -> if (isSystemInDarkTheme()) DarkTheme else LightTheme
        else -> LightTheme
    }

    // Computed apart from colors, so "purple", "red" and the other color themes count as light and
    // get light custom resources and dark bar icons.
    val isDarkTheme =
        if (theme == "default") {
            isSystemInDarkTheme()
        }
        else if (theme == "dark") {
            true
        }
        else {
            false
        }

    val customResources = if (isDarkTheme) DarkAppCustomResources else LightAppCustomResources

    // Typography and shapes are read from the enclosing MaterialTheme, so they inherit outer
    // values or the Material defaults.
    MaterialTheme(
        colorScheme = colors,
        typography = MaterialTheme.typography,
        shapes = MaterialTheme.shapes
    ) {
        // Nested inside MaterialTheme so content sees both the color scheme and the custom
        // resources.
        CompositionLocalProvider(
            LocalAppCustomResources provides customResources,
            content = content
        )
    }

    val view = LocalView.current
    val systemUiController = rememberSystemUiController()
    // Edit mode is true in layout previews, where the controller has no real window to style.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar styling follows theme
        // changes on recomposition.
        SideEffect {
            // Dark icons are requested exactly when the flag is false, keeping them readable over
            // light content behind the transparent bars.
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,    // status bar / navigation bar color
                darkIcons = !isDarkTheme
            )
        }
    }
}

/*
 * Checks that JetPackComposeTheme picks its color scheme and custom resources from the theme name,
 * and that the status-bar icon appearance matches. show composes every given theme inside one
 * setContent call. Each theme's content records what MaterialTheme.colorScheme and
 * LocalAppCustomResources expose, stored in seen under that theme's name. show then waits for
 * idle, so the tests read a filled map and a settled window.
 */
package lv.inbox.v2.jetpack.theme

import androidx.activity.ComponentActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.WindowCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class ThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Keyed by theme name, so a name shown twice keeps only its last pair; getValue throws if a
     * theme's content never ran.
     */
    private val seen = mutableMapOf<String, Pair<ColorScheme, AppCustomResources>>()

    private fun show(vararg themes: String) {
        rule.setContent {
            themes.forEach { theme ->
                JetPackComposeTheme(theme) { seen[theme] = MaterialTheme.colorScheme to LocalAppCustomResources.current }
            }
        }
        rule.waitForIdle()
    }

    /**
     * Reads the activity window's insets controller after composition; true means the status bar
     * is drawn light, with dark icons.
     */
    private val lightBarIcons get() = rule.activity.window.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars }

    @Test
    fun themeNamePicksTheSchemeAndTheResources() {
        // An unknown name such as "anything" gets the light scheme and light resources, and "blue"
        // keeps the light resources while only its surface turns blue.
        show("dark", "blue", "anything", "default")
        assertEquals(primaryDark, seen.getValue("dark").first.primary)
        assertEquals(DarkAppCustomResources, seen.getValue("dark").second)
        assertEquals(Color(0xFF2196F3), seen.getValue("blue").first.surface)
        assertEquals(LightAppCustomResources, seen.getValue("blue").second)
        assertEquals(primaryLight, seen.getValue("anything").first.primary)
        assertEquals(LightAppCustomResources, seen.getValue("anything").second)
        assertEquals(primaryLight, seen.getValue("default").first.primary)
        assertEquals(true, lightBarIcons)
    }

    /**
     * The night qualifier makes Robolectric report a dark system, so "default" must switch to the
     * dark scheme and resources, and the bar icons must turn light.
     */
    @Test
    @Config(qualifiers = "night")
    fun defaultFollowsADarkSystem() {
        show("default")
        assertEquals(primaryDark, seen.getValue("default").first.primary)
        assertEquals(DarkAppCustomResources, seen.getValue("default").second)
        assertEquals(false, lightBarIcons)
    }
}

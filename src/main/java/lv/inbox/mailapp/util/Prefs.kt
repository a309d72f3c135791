package lv.inbox.mailapp.util

/**
 * Names of the stored preference values.
 */
object Prefs {
    const val THEME_LIGHT = "light"
    const val THEME_DARK = "dark"
}

package lv.inbox.v2.compose.ui.emailwidget

import android.util.Patterns

/**
 * True when the whole of [email] is one e-mail address.
 */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

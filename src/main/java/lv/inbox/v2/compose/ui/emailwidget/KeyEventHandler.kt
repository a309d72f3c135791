package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import lv.inbox.v2.compose.data.EmailType

/**
 * Backspace on an empty input removes the last chip; Back triggers the back callback. Both act on
 * key-up alone, so one press acts once.
 */
class KeyEventHandler(
    private val onRemoveChip: (EmailType) -> Unit,
    private val type: EmailType,
    private val onBackClick: () -> Unit,
    private val currentInputState: MutableState<String>,
) : (KeyEvent) -> Boolean {
    override fun invoke(it: KeyEvent): Boolean {
        // Only an empty field removes a chip; with text present, Backspace just edits the text.
        if (it.type == KeyEventType.KeyUp && it.key == Key.Backspace &&
            currentInputState.value.isEmpty()
        ) {
            onRemoveChip(type)
        }
        if (it.type == KeyEventType.KeyUp && it.key == Key.Back) {
            onBackClick()
        }
        // Always true, so every key event counts as consumed, including keys that matched neither
        // branch.
        return true
    }
}

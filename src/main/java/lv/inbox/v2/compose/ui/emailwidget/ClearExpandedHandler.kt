/*
 * Sets the shared dropdown flag to false, so anything reading it sees the suggestion dropdown as
 * collapsed.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.runtime.MutableState

/**
 * Collapses the suggestion dropdown.
 */
class ClearExpandedHandler(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}

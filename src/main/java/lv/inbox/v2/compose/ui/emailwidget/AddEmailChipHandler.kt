/*
 * Runs when a suggestion is picked: the chosen contact is added as a chip under this handler's
 * type, the input is cleared, and the suggestion callback is told the new, empty input.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.runtime.MutableState

import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType

/**
 * Adds the selected suggestion as a chip and clears the input.
 */
class AddEmailChipHandler(
    private val onClickAddEmail: (ContactChipData, EmailType) -> Unit,
    private val contact: ContactChipData,
    private val type: EmailType,
    private val onSuggestionListClick: (String) -> Unit,
    private val currentInputState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onClickAddEmail(contact, type)
        currentInputState.value = ""
        // Because the input is cleared first, this callback always receives the empty string.
        onSuggestionListClick(currentInputState.value)
    }
}

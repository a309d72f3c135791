/*
 * Handles the keyboard action for the address field: if the typed text passes isValidEmail, it
 * becomes a chip and the input is reset.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

import lv.inbox.mailapp.rest.model.Contact
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType

/**
 * Adds the typed address as a chip when the keyboard action is triggered.
 */
class KeyboardDoneHandler(
    private val onClickAddEmail: (ContactChipData, EmailType) -> Unit,
    private val type: EmailType,
    private val onSuggestionListClick: (String) -> Unit,
    private val currentInputState: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        if (isValidEmail(currentInputState.value)) {
            // Here the untrimmed text fills both the first and the second Contact arguments.
            onClickAddEmail(
                ContactChipData(
                    contact = Contact(
                        currentInputState.value,
                        currentInputState.value, ""
                    )
                ), type
            )
            currentInputState.value = ""
            // This is called after clearing, so the suggestion callback gets the empty string;
            // text that fails validation is left in the field untouched.
            onSuggestionListClick(currentInputState.value)
        }
    }
}

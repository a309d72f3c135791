/*
 * Reacts to each focus change of the input field. If the typed text passes isValidEmail, it
 * becomes a chip of this handler's type and the input is emptied. After that, the shared focus
 * flag is set to match the new focus state.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import lv.inbox.mailapp.rest.model.Contact
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType

/**
 * Turns a valid typed address into a chip when the focus changes and tracks the focus state.
 */
class FocusChangeHandler(
    private val onClickAddEmail: (ContactChipData, EmailType) -> Unit,
    private val type: EmailType,
    private val currentInputState: MutableState<String>,
    private val isFocusState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // This runs on both gaining and losing focus, and the empty check means isValidEmail is
        // never called with empty input.
        if (currentInputState.value.isNotEmpty() && isValidEmail(currentInputState.value)) {
            onClickAddEmail(
                ContactChipData(
                    contact = Contact(
                        null,
                        currentInputState.value.trim(),
                        ""
                    )
                ), type
            )
            currentInputState.value = ""
        }
        // The focus flag is updated after the chip step, whatever that step's outcome was.
        isFocusState.value = it.hasFocus
    }
}

/*
 * Click action for a chip: it records the chip's index as focused, puts the chip's email back into
 * the input, removes the chip and asks for suggestions.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.runtime.MutableState

import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType

/**
 * Removes the clicked chip and moves its address back into the input field.
 */
class RemoveChipFromListOnClick(
    private val index: Int,
    private val contactChip: ContactChipData,
    private val onClickRemoveChip: (ContactChipData, EmailType) -> Unit,
    private val type: EmailType,
    private val onSuggestionListClick: (String) -> Unit,
    private val focusedChipIndexState: MutableState<Int>,
    private val currentInputState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        focusedChipIndexState.value = index
        currentInputState.value = contactChip.contact.email
        onClickRemoveChip(contactChip, type)
        onSuggestionListClick(currentInputState.value)
    }

}

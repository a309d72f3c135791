/*
 * Processes each edit of the address field: it opens the dropdown, treats a trailing space,
 * semicolon or comma as the end of an address, and sends longer input off for suggestions. The
 * shared input state can be written several times in one call, and its final value decides whether
 * suggestions are fetched.
 */
package lv.inbox.v2.compose.ui.emailwidget

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lv.inbox.mailapp.R
import lv.inbox.mailapp.rest.model.Contact
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType

/**
 * Handles input changes: a trailing separator turns a valid address into a chip,
 * and suggestions are requested once at least three characters are typed.
 */
class InputChangeHandler(
    private val onClickAddEmail: (ContactChipData, EmailType) -> Unit,
    private val type: EmailType,
    private val context: Context,
    private val scope: CoroutineScope,
    private val expandedState: MutableState<Boolean>,
    private val currentInputState: MutableState<String>,
    private val onSuggestionListClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        expandedState.value = true
        currentInputState.value = newValue

        if (newValue.isNotEmpty() && arrayOf(" ", ";", ",").contains(newValue.last().toString()) && isValidEmail(
                newValue.dropLast(1)
            )
        ) {
            onClickAddEmail(
                ContactChipData(
                    contact = Contact(
                        null, newValue.dropLast(1)
                            .trim(), ""
                    )
                ), type
            )
            currentInputState.value = ""
        } else if (newValue.isNotEmpty() && arrayOf(" ", ";", ",").contains(newValue.last().toString()) && !isValidEmail(
                newValue.dropLast(1)
            )
        ) {
            // For an invalid address before a separator, the separator is dropped, so "abc;"
            // leaves "abc" in the field, and a long toast is shown centred on screen.
            currentInputState.value = newValue.dropLast(1)
            Toast.makeText(context, R.string.wrong_email, Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        } else {
            currentInputState.value = newValue
        }

        // After a chip is added the input is empty, so no request is made; the coroutine reads the
        // input state when it runs, not when it is launched.
        if (currentInputState.value.length >= 3) {
            scope.launch(Dispatchers.IO) {
                onSuggestionListClick(currentInputState.value)
            }
        }
    }
}

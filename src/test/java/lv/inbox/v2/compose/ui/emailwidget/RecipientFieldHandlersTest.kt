/*
 * Calls the recipient field's handler classes directly, outside any composition, using plain state
 * objects and lambdas that record what they receive. added collects each chip with its field type,
 * and queries collects each text sent to the suggestion callback. Each test checks how one handler
 * changes the field text, adds or removes chips, and reports to the suggestions.
 */
package lv.inbox.v2.compose.ui.emailwidget

import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DEL
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import lv.inbox.mailapp.rest.model.Contact
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.util.Collections

@RunWith(AndroidJUnit4::class)
class RecipientFieldHandlersTest {
    private val added = mutableListOf<Pair<ContactChipData, EmailType>>()
    /**
     * Synchronized because InputChangeHandler sends its queries from coroutines on the test's
     * scope, which sets no dispatcher and so runs on Dispatchers.Default threads.
     */
    private val queries: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val input = mutableStateOf("")
    private val addEmail = { chip: ContactChipData, type: EmailType -> added += chip to type }

    /**
     * Uses an empty id, as a typed address has. Equality compares the whole Contact, so a null
     * name and a name equal to the address make different chips.
     */
    private fun chip(email: String, name: String? = null) = ContactChipData(Contact(name, email, ""))

    @Test
    fun inputChangeMakesAChipOfAValidAddressAndWarnsOfAnInvalidOne() {
        val job = Job()
        val expanded = mutableStateOf(false)
        val handler =
            InputChangeHandler(addEmail, EmailType.CC, ApplicationProvider.getApplicationContext(), CoroutineScope(job), expanded, input) {
                queries += it
            }
        // A trailing semicolon commits a valid address: the chip has no name, the field is cleared
        // and expanded becomes true.
        handler("bob@example.com;")
        assertEquals(listOf(chip("bob@example.com") to EmailType.CC), added)
        assertEquals("", input.value)
        assertEquals(true, expanded.value)

        handler("bo")
        // An invalid address before a comma makes no chip, keeps the text without the comma and
        // shows a toast.
        handler("bob@,")
        assertEquals(1, added.size)
        assertEquals("bob@", input.value)
        assertEquals("Wrong e-mail address", ShadowToast.getTextOfLatestToast())
        // Waits for every launched query; only the text left in the field, "bob@", is expected to
        // reach the callback.
        runBlocking { job.children.forEach { it.join() } }
        assertEquals(listOf("bob@"), queries)
    }

    @Test
    fun keyboardDoneAddsOnlyAValidAddress() {
        val handler = KeyboardDoneHandler(addEmail, EmailType.TO, { queries += it }, input)
        val scope = object : KeyboardActionScope {
            override fun defaultKeyboardAction(imeAction: androidx.compose.ui.text.input.ImeAction) = Unit
        }
        input.value = "bob@"
        handler(scope)
        assertEquals("bob@", input.value)
        input.value = "bob@example.com"
        handler(scope)
        // Unlike the input and focus handlers, done also uses the address as the chip's name, and
        // it resets the query once with an empty string.
        assertEquals(listOf(chip("bob@example.com", "bob@example.com") to EmailType.TO), added)
        assertEquals(listOf(""), queries)
    }

    @Test
    fun focusChangeCommitsAValidAddressAndRecordsTheFocus() {
        val focused = mutableStateOf(true)
        val lost = object : FocusState {
            override val isFocused = false
            override val hasFocus = false
            override val isCaptured = false
        }
        input.value = "bob@example.com"
        // Losing focus commits the address as a separator would, and records that focus was lost.
        FocusChangeHandler(addEmail, EmailType.BCC, input, focused)(lost)
        assertEquals(listOf(chip("bob@example.com") to EmailType.BCC), added)
        assertEquals("", input.value)
        assertEquals(false, focused.value)
    }

    @Test
    fun backspaceOnAnEmptyFieldRemovesAChipAndBackCallsBack() {
        val removed = mutableListOf<EmailType>()
        var backs = 0
        val handler = KeyEventHandler({ removed += it }, EmailType.TO, { backs++ }, input)
        // Each press sends a down event and an up event; the counts below show that only one event
        // of each pair acts.
        val press = { code: Int -> listOf(ACTION_DOWN, ACTION_UP).forEach { handler(KeyEvent(android.view.KeyEvent(it, code))) } }
        input.value = "b"
        // Backspace while the field holds text removes no chip.
        press(KEYCODE_DEL)
        assertEquals(emptyList<EmailType>(), removed)
        input.value = ""
        press(KEYCODE_DEL)
        assertEquals(listOf(EmailType.TO), removed)
        assertEquals(0, backs)
        press(KEYCODE_BACK)
        assertEquals(1, backs)
    }

    @Test
    fun pickedSuggestionBecomesAChipAndATappedChipGoesBackToTheField() {
        val ann = chip("ann@example.com", "Ann")
        input.value = "an"
        // A picked suggestion keeps its name and clears both the field and the query.
        AddEmailChipHandler(addEmail, ann, EmailType.TO, { queries += it }, input)()
        assertEquals(listOf(ann to EmailType.TO), added)
        assertEquals("", input.value)

        val removed = mutableListOf<ContactChipData>()
        val focusedChip = mutableStateOf(-1)
        // 3 is the tapped chip's index, stored as the focused chip; the address goes back into the
        // field and becomes the query.
        RemoveChipOnClick(3, ann, { chip, _ -> removed += chip }, EmailType.TO, { queries += it }, focusedChip, input)()
        assertEquals(listOf(ann), removed)
        assertEquals("ann@example.com", input.value)
        assertEquals(3, focusedChip.value)
        assertEquals(listOf("", "ann@example.com"), queries)
    }
}

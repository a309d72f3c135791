/*
 * Runs ComposeActivity under Robolectric and drives its recipient rows as a user would: typing
 * addresses, pressing done or backspace, tapping chips, opening CC and BCC, and picking device
 * contacts. Text fields are found by their set-text action, and chips by their text plus a click
 * action, so a chip and a field holding the same text stay distinct. Tests that need contacts call
 * withContacts first.
 */
package lv.inbox.v2.compose

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ComposeActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComposeActivity>()

    /**
     * Index 0 is the TO field, which is the only field until the extend toggle is used.
     */
    private fun field(index: Int = 0) = rule.onAllNodes(hasSetTextAction())[index]

    /**
     * Excluding set-text nodes stops the field itself from matching while it still holds the same
     * text.
     */
    private fun chip(text: String) = rule.onNode(hasText(text) and hasClickAction() and !hasSetTextAction())

    /** The device's contacts: a provider stand-in holding two, and the permission to read them. */
    private fun withContacts() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_CONTACTS)
        // Recreating gives a new activity whose contact list starts empty, so the next read checks
        // the permission and queries the registered provider.
        rule.activityRule.scenario.recreate()
    }

    class Contacts : ContentProvider() {
        /**
         * Ignores the uri, selection and sort and always answers the same two rows. Their values
         * are in name, address, id order, matching the projection ComposeActivity asks for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                addRow(arrayOf("Ann Smith", "ann.smith@example.com", "1"))
                addRow(arrayOf("Bob Stone", "bob@example.com", "2"))
            }

        override fun onCreate() = true
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun startShowsTheToRowAndATypedAddressBecomesAChip() {
        println(rule.onRoot().printToString())
        rule.onNodeWithText("To:").assertIsDisplayed()
        rule.onNodeWithText("Cc:").assertDoesNotExist()
        // The trailing comma ends the address, which becomes a chip and leaves the field empty.
        field().performTextInput("ann@example.com,")
        chip("ann@example.com").assertIsDisplayed()
        field().assert(hasText(""))
    }

    @Test
    fun doneMakesAChipFromTextOnly() {
        // Done on an empty field must add no chip, which shows up as no clickable chip with empty
        // text.
        field().performImeAction()
        rule.onAllNodes(hasText("") and hasClickAction() and !hasSetTextAction()).assertCountEquals(0)
        field().performTextInput("bob@example.com")
        field().performImeAction()
        chip("bob@example.com").assertIsDisplayed()
    }

    @Test
    fun backspaceInTheEmptyFieldRemovesTheLastChip() {
        field().performTextInput("a@example.com,")
        field().performTextInput("b@example.com,")
        // After the second commit the field is empty, so one backspace removes only the last chip.
        field().performKeyInput { pressKey(Key.Backspace) }
        chip("b@example.com").assertDoesNotExist()
        chip("a@example.com").assertIsDisplayed()
    }

    @Test
    fun tappingAChipPutsItBackIntoTheField() {
        // A trailing space also commits the address.
        field().performTextInput("ann@example.com ")
        // Tapping a chip removes it and puts its address back into the field for editing.
        chip("ann@example.com").performClick()
        chip("ann@example.com").assertDoesNotExist()
        field().assert(hasText("ann@example.com"))
    }

    @Test
    fun twoTypedLettersSuggestMatchingContactsAndPickingOneAddsIt() {
        withContacts()
        // "an" matches the first contact's name and address, ignoring case. Neither the second
        // contact's name nor its address contains it, so only one suggestion shows.
        field().performTextInput("an")
        rule.onNodeWithText("Bob Stone").assertDoesNotExist()
        rule.onNodeWithText("Ann Smith").performClick()
        chip("Ann Smith").assertIsDisplayed()
        field().assert(hasText(""))
    }

    @Test
    fun extendToggleShowsCcAndBccAndLeavingTheFieldCollapsesItsChips() {
        // Three addresses become chips; the fourth stays in the field because it has no separator.
        listOf("a1", "a2", "a3").forEach { field().performTextInput("$it@example.com,") }
        field().performTextInput("a4@example.com")
        rule.onNodeWithContentDescription("Cc and Bcc").performClick()
        rule.onNodeWithText("Cc:").assertIsDisplayed()
        rule.onNodeWithText("Bcc:").assertIsDisplayed()
        // Tapping the CC label moves focus out of the TO field, which commits the pending address.
        // Of the four chips, two stay visible and the counter reads +2 for the rest.
        rule.onNodeWithText("Cc:").performClick()
        chip("a2@example.com").assertIsDisplayed()
        chip("a3@example.com").assertDoesNotExist()
        rule.onNodeWithText("+2").assertIsDisplayed()
    }

    @Test
    fun contactButtonListsTheContactsAndTheConfirmedOnesBecomeChips() {
        withContacts()
        // Takes the first node described as Contacts, in case more than one matches.
        rule.onAllNodesWithContentDescription("Contacts")[0].performClick()
        rule.onNodeWithText("Bob Stone").performClick()
        rule.onNodeWithText("Add").performClick()
        chip("Bob Stone").assertIsDisplayed()
        chip("Ann Smith").assertDoesNotExist()
        // The dialog's opening is expected as the last analytics event, logged as a screen view.
        val (event, params) = Firebase.analytics.loggedEvents.last()
        assertEquals("screen_view", event)
        assertEquals("OnContactButtonDialogShow", params?.getString("screen_name"))
    }
}

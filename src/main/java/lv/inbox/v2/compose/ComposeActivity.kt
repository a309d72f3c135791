/*
 * Hosts the recipient rows of a new message and owns all of their state: the chips of each field
 * in an EmailState, the device contacts read once into contactList, the suggestions filtered from
 * those contacts, and whether CC and BCC are shown. Every row gets the same lists and callbacks
 * and differs only by its EmailType. Each chip callback edits the list that EmailState maps that
 * type to. Contacts load lazily through updateContactList, and only once READ_CONTACTS is granted;
 * a granted permission result retries the load.
 */
package lv.inbox.v2.compose

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Email
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import lv.inbox.mailapp.rest.model.Contact
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailState
import lv.inbox.v2.compose.data.EmailType
import lv.inbox.v2.compose.ui.emailwidget.CreateRecipientRow
import lv.inbox.v2.jetpack.theme.JetPackComposeTheme

/**
 * The compose screen: the TO row, and the CC and BCC rows once the TO row's extend toggle is on.
 */
class ComposeActivity : ComponentActivity() {
    /**
     * Shared by all three rows, because every chip callback carries its own type and EmailState
     * picks the list for it.
     */
    private val emailState = EmailState()
    /**
     * Filled once from the device and never cleared, so contacts added while the screen is open do
     * not show up.
     */
    private val contactList = mutableStateListOf<ContactChipData>()
    /**
     * Rebuilt from contactList on each showSuggestions call and emptied by the rows' back
     * callback.
     */
    private val suggestionsList = mutableStateListOf<ContactChipData>()
    private var extendedRecipient by mutableStateOf(false)
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires; a refusal leaves contactList empty.
     */
    private val contactsPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) updateContactList()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            JetPackComposeTheme("default") {
                Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                    RecipientRow(EmailType.TO)
                    // This is snapshot state, so flipping it from the TO row's toggle recomposes
                    // this Column and adds or drops the CC and BCC rows.
                    if (extendedRecipient) {
                        RecipientRow(EmailType.CC)
                        RecipientRow(EmailType.BCC)
                    }
                }
            }
        }
    }

    @Composable
    private fun RecipientRow(type: EmailType) {
        CreateRecipientRow(
            type = type,
            emailState = emailState,
            contactList = contactList,
            onClickRemoveChip = { chip, chipType -> emailState[chipType].remove(chip) },
            onSuggestionListClick = ::showSuggestions,
            onClickAddEmail = { chip, chipType -> emailState[chipType].add(chip) },
            suggestionsList = suggestionsList,
            showExtendedRecipient = { extendedRecipient = it },
            updateContactList = ::updateContactList,
            onRemoveChip = { chipType -> emailState[chipType].removeLastOrNull() },
            // The row asks for this when the contacts permission was never asked for.
            showBottomContactDialog = { if (it) contactsPermission.launch(Manifest.permission.READ_CONTACTS) },
            onBackClick = suggestionsList::clear,
        )
    }

    private fun showSuggestions(text: String) {
        suggestionsList.clear()
        // Empty text only clears the list, so it gives no suggestions instead of matching every
        // contact.
        if (text.isEmpty()) return
        updateContactList()
        suggestionsList += contactList.filter {
            it.name.orEmpty().contains(text, ignoreCase = true) || it.contact.email.contains(text, ignoreCase = true)
        }
    }

    // The row calls this while composing, so it writes the list only when there is something to load.
    private fun updateContactList() {
        // An empty list also results when an earlier read had no permission, so every later call
        // reads again until contacts arrive.
        if (contactList.isEmpty()) contactList += readContacts()
    }

    private fun readContacts(): List<ContactChipData> {
        // Without the permission nothing is queried, and the empty result lets a later call try
        // again.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return emptyList()
        val projection = arrayOf(Email.DISPLAY_NAME_PRIMARY, Email.ADDRESS, Email.CONTACT_ID)
        // Results are sorted by display name. A null cursor becomes an empty list, and use closes
        // the cursor after reading.
        return contentResolver.query(Email.CONTENT_URI, projection, null, null, Email.DISPLAY_NAME_PRIMARY)?.use { cursor ->
            List(cursor.count) {
                cursor.moveToPosition(it)
                // Columns 0, 1 and 2 follow the order of projection above, so reordering
                // projection would swap the name, address and id.
                ContactChipData(Contact(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
            }
        }.orEmpty()
    }
}

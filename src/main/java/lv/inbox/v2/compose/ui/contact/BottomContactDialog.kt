/*
 * Shows a dialog listing the given contacts, each with a checkbox. Tapping a row toggles that
 * contact in a local picked list. The add button hands a copy of that list to onConfirm, while
 * cancel or dismissal passes nothing on.
 */
package lv.inbox.v2.compose.ui.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import lt.inbox.mailapp.R
import lv.inbox.v2.compose.data.ContactChipData

/**
 * Lists [contactList]; the user ticks any number of them and [onConfirm] gets the ticked ones.
 */
@Composable
fun BottomContactDialog(
    contactList: List<ContactChipData>,
    onDismiss: () -> Unit,
    onConfirm: (List<ContactChipData>) -> Unit,
) {
    // Kept across recompositions but not across a configuration change. Contacts are held in
    // tapping order, which is the order onConfirm receives.
    val picked = remember { mutableStateListOf<ContactChipData>() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(picked.toList()) }) { Text(stringResource(R.string.add)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.contacts)) },
        text = {
            LazyColumn {
                items(contactList) { contact ->
                    Row(
                        modifier =
                            Modifier.fillMaxWidth().toggleable(contact in picked) {
                                // contact in picked uses data-class equality, so two equal
                                // contacts toggle together.
                                if (it) picked += contact else picked -= contact
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange is null, so the box only shows state; the toggleable row
                        // takes taps for the whole line.
                        Checkbox(checked = contact in picked, onCheckedChange = null)
                        Column {
                            // A chip made from a typed address has a name equal to its address, so
                            // distinct shows that address once; a null name leaves only the
                            // address.
                            listOfNotNull(contact.name, contact.contact.email).distinct().forEach { Text(it) }
                        }
                    }
                }
            }
        },
    )
}

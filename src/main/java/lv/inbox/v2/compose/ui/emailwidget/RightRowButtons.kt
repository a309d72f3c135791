/*
 * Draws the trailing buttons of a recipient row. One form has an arrow that toggles CC and BCC
 * next to the contact button, and the other has only the contact button.
 */
package lv.inbox.v2.compose.ui.emailwidget

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import lt.inbox.mailapp.R
import lv.inbox.v2.jetpack.theme.LocalAppCustomResources

/**
 * The TO row's buttons: the toggle that extends the recipients with CC and BCC, and the contact
 * button.
 */
@Composable
fun RightRowButtonsFull(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onExtend: (Boolean) -> Unit,
) {
    Row {
        // Sends the opposite of expanded. The caller must store that value and pass it back, or
        // neither the arrow nor the rows change.
        IconButton(onClick = { onExtend(!expanded) }) {
            // The down arrow turns 180 degrees while expanded, so it points up while CC and BCC
            // are shown.
            Icon(
                painter = painterResource(LocalAppCustomResources.current.arrowDown),
                contentDescription = stringResource(R.string.show_cc_bcc),
                modifier = Modifier.rotate(if (expanded) 180f else 0f),
            )
        }
        // Despite its name, onDismiss is what the contact button runs.
        RightRowButtonsSmall(onClick = onDismiss)
    }
}

/**
 * The contact button alone.
 */
@Composable
fun RightRowButtonsSmall(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Person, contentDescription = stringResource(R.string.contacts))
    }
}

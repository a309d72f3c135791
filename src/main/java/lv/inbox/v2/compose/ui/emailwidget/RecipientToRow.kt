/*
 * Renders one recipient line of the email composer (To, Cc or Bcc): a label, a wrapping set of
 * contact chips taken from EmailState for this type, a text field that turns typed text into
 * chips, a suggestion dropdown, and buttons that open a contact picker. Typed text lives in the
 * local currentInput. The field sends it to onSuggestionListClick to fetch suggestions and passes
 * finished addresses to onClickAddEmail. Chip taps and Backspace go to onClickRemoveChip and
 * onRemoveChip. Field focus decides whether the chips are collapsed. The contact picker is gated
 * by the READ_CONTACTS permission state, and asks the caller to load contacts once access is
 * granted and the list is empty.
 */
package lv.inbox.v2.compose.ui.emailwidget

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import lv.inbox.v2.jetpack.theme.LocalAppCustomResources
import lv.inbox.v2.compose.data.ContactChipData
import lv.inbox.v2.compose.data.EmailState
import lv.inbox.v2.compose.data.EmailType
import lv.inbox.v2.compose.ui.contact.BottomContactDialog

/**
 * Opts in to the experimental dropdown, FlowRow, combinedClickable and accompanist permission APIs
 * used below.
 */
@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalLayoutApi::class,
    ExperimentalFoundationApi::class,
    ExperimentalPermissionsApi::class,
)
/**
 * Silences the lint check that flags mutableStateOf created outside remember within this function.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun CreateRecipientRow(
    separatorColor: Color = Color(LocalAppCustomResources.current.lightModeSeparatorSecondary),
    textToColor: Color = Color(LocalAppCustomResources.current.lightModeLabelSecondary),
    type: EmailType,
    emailState: EmailState,
    contactList: List<ContactChipData>,
    onClickRemoveChip: (ContactChipData, type: EmailType) -> Unit,
    onSuggestionListClick: (emailName: String) -> Unit,
    onClickAddEmail: (ContactChipData, type: EmailType) -> Unit,
    suggestionsList: SnapshotStateList<ContactChipData>,
    showExtendedRecipient: (Boolean) -> Unit,
    updateContactList: () -> Unit,
    onRemoveChip: (type: EmailType) -> Unit,
    showBottomContactDialog: (show: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    // Controls whether the suggestion menu is open. Typing sets it true once the input is longer
    // than one character, and the anchor box toggles it.
    var expandedState by remember { mutableStateOf(false) }
    // Permission state for READ_CONTACTS. The contact-picker block reads it to choose between
    // handing off to the caller's dialog and launching a permission request.
    val contacts =
        rememberPermissionState(
            Manifest.permission.READ_CONTACTS,
        )

    // A single requester attached to the text field. Row taps, long presses and the initial effect
    // all move focus to it.
    val focusRequesterToList = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Starts true, so chips render uncollapsed on first composition. After that it mirrors the
    // text field's focus through onFocusChanged.
    var hasFocus by remember { mutableStateOf(true) }
    val configuration = LocalConfiguration.current

    // Keyed on Unit, so it runs once when the row enters composition. Only the To row requests
    // focus, so the Cc and Bcc rows do not compete for it.
    LaunchedEffect(Unit) {
        if (type == EmailType.TO) focusRequesterToList.requestFocus()
    }
    var focusCount by remember { mutableStateOf(0) }
    // Holds text not yet turned into a chip. Every path that adds a chip clears it.
    var currentInput by remember { mutableStateOf("") }
    val clipboardManager = LocalClipboardManager.current

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                ) {
                    // Focuses the field and sets hasFocus to true, so collapsed chips expand at
                    // once without waiting for the focus callback.
                    coroutineScope.launch {
                        focusRequesterToList.requestFocus()
                        hasFocus = true
                        focusCount++
                    }
                }
                .combinedClickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onLongClick = {
                        clipboardManager.getText()?.let {
                            // A long press replaces any typed text with the clipboard text and
                            // then focuses the field. If the clipboard has no text, getText
                            // returns null and nothing changes.
                            currentInput = it.text
                            focusRequesterToList.requestFocus()
                        }
                    },
                    onClick = {
                        focusRequesterToList.requestFocus()
                    },
                )
                .padding(horizontal = 15.dp, vertical = 12.dp)
                .drawBehind {
                    // Converts a 1 dp stroke to pixels for the current density.
                    val strokeWidth = 1.dp.toPx()
                    // Separator is drawn below the row, outside its bounds
                    val y = size.height + 11.dp.toPx()
                    // Because drawBehind follows padding, size is the content area. For a 44 dp
                    // tall content area the line sits at 55 dp, inside the 12 dp bottom padding,
                    // and spans the full content width.
                    drawLine(
                        color = separatorColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth,
                    )
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Box {
            // The explicit color argument takes precedence over the color set inside the style, so
            // textToColor decides the label colour.
            Text(
                text = stringResource(id = type.nameResources),
                modifier = Modifier.wrapContentWidth(),
                color = textToColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style =
                    TextStyle(
                        color = Color(LocalAppCustomResources.current.lightModeLabelSecondary),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily.Default,
                        letterSpacing = 0.02.sp,
                        lineHeight = 22.sp,
                    ),
            )
        }
        // Index of the last chip tapped for editing; -1 means none.
        var focusedChipId by remember { mutableStateOf(-1) }
        val context = LocalContext.current
        // Picks the chip list for this row's type. Because the when is used as an expression, it
        // must cover every EmailType.
        val uiState =
            when (type) {
                EmailType.TO -> emailState.toEmailChips
                EmailType.CC -> emailState.ccEmailChips
                EmailType.BCC -> emailState.bccEmailChips
            }
        // weight(1f) gives the chip area all the width left over after the label and the
        // right-hand buttons.
        Box(Modifier.weight(1f)) {
            // Anchors the dropdown to the text field (through menuAnchor below). Its expand
            // callback flips expandedState.
            ExposedDropdownMenuBox(
                expanded = expandedState,
                onExpandedChange = {
                    expandedState = !expandedState
                },
            ) {
                // Chips wrap onto further lines, and the text field is the last item, so it flows
                // after the final chip.
                FlowRow(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Without focus only the first two chips are shown, followed by a counter chip
                    if (!hasFocus && uiState.size > 1) {
                        // Trace with 5 chips and no focus: indices 0 and 1 render as chips, index
                        // 2 renders EmptyChip(3), and indices 3 and 4 render nothing. With exactly
                        // 2 chips both are shown and no counter appears, because index 2 is never
                        // reached.
                        uiState.forEachIndexed { index, it ->
                            if (index == 2) {
                                EmptyChip(uiState.size - 2)
                            } else {
                                if (index < 2) {
                                    // Tapping a chip removes it through onClickRemoveChip and puts
                                    // its name (not its email) back into the input for editing. A
                                    // null name becomes empty text. Suggestions are then refreshed
                                    // for that text.
                                    EmailChipWidget(
                                        data = it,
                                        onClick = {
                                            onClickRemoveChip(it, type)
                                            focusedChipId = index
                                            currentInput = it.name.orEmpty()
                                            onSuggestionListClick(currentInput)
                                        },
                                    )
                                }
                            }
                        }
                    } else {
                        // When the field is focused or there is at most one chip, every chip is
                        // shown, with the same tap-to-edit behaviour.
                        uiState.forEachIndexed { index, data ->
                            EmailChipWidget(
                                data = data,
                                onClick = {
                                    onClickRemoveChip(data, type)
                                    focusedChipId = index
                                    currentInput = data.name.orEmpty()
                                    onSuggestionListClick(currentInput)
                                },
                            )
                        }
                    }
                    Box {
                        // Text changes, key presses, focus loss and the Done action are the four
                        // ways input becomes or removes chips.
                        BasicTextField(
                            value = currentInput,
                            onValueChange = { value ->
                                if (value.endsWith(",") || value.endsWith(" ")) {
                                    val email = value.dropLast(1)
                                    // A lone separator such as "," leaves blank text, so no chip
                                    // is added, but the input is still cleared below.
                                    if (email.isNotBlank()) {
                                        coroutineScope.launch {
                                            onClickAddEmail(ContactChipData(email = email), type)
                                        }
                                    }
                                    // Cleared whether or not a chip was added, so the separator
                                    // never remains in the field.
                                    currentInput = ""
                                } else {
                                    currentInput = value
                                    // The menu opens only for inputs of two or more characters:
                                    // "a" keeps it closed, "an" opens it. Every non-separator edit
                                    // is forwarded to refresh the suggestions.
                                    expandedState = value.length > 1
                                    onSuggestionListClick(value)
                                }
                            },
                            modifier =
                                Modifier
                                    .menuAnchor()
                                    .focusRequester(focusRequesterToList)
                                    .onKeyEvent {
                                        // Backspace on empty input removes a chip of this type and
                                        // calls onBackClick, consuming the event. With text
                                        // present it returns false, so the field deletes a
                                        // character as usual.
                                        if (it.key == Key.Backspace && currentInput.isEmpty()) {
                                            onRemoveChip(type)
                                            onBackClick()
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    .width(IntrinsicSize.Min)
                                    .onFocusChanged {
                                        // Drives the collapsed chip view: losing focus collapses
                                        // rows with two or more chips.
                                        hasFocus = it.isFocused
                                        if (!it.isFocused && currentInput.isNotEmpty()) {
                                            onClickAddEmail(ContactChipData(email = currentInput), type)
                                            currentInput = ""
                                        }
                                    },
                            singleLine = false,
                            textStyle =
                                TextStyle(
                                    color = Color(LocalAppCustomResources.current.lightModeLabelPrimary),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily.Default,
                                    letterSpacing = 0.02.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 21.sp,
                                ),
                            keyboardOptions =
                                KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done,
                                ),
                            keyboardActions =
                                KeyboardActions(
                                    onDone = {
                                        if (currentInput.isNotEmpty()) {
                                            // The keyboard's Done key commits the pending text.
                                            // Querying with "" then clears the suggestions.
                                            onClickAddEmail(ContactChipData(email = currentInput), type)
                                            currentInput = ""
                                            onSuggestionListClick("")
                                        }
                                    },
                                ),
                            cursorBrush =
                                SolidColor(
                                    Color(LocalAppCustomResources.current.lightModeLabelPrimary),
                                ),
                            decorationBox = { innerTextField -> innerTextField() },
                        )
                        // Each suggestion row is budgeted at a fixed 50 dp.
                        val itemHeight by remember { mutableStateOf(50.dp) }
                        // Caps the menu at half the screen height, read from the configuration at
                        // first composition.
                        val maxMenuHeight by remember { mutableStateOf(configuration.screenHeightDp.dp / 2) }
                        // Recomputed whenever the suggestion count changes. For example, 3 items
                        // give 150 dp, while 20 items on an 800 dp screen give min(1000, 400) =
                        // 400 dp.
                        val menuHeight by remember(suggestionsList.size) {
                            mutableStateOf(minOf(itemHeight * suggestionsList.size, maxMenuHeight))
                        }
                        // The menu is rendered only when there are suggestions and the input has
                        // at least two characters, matching the threshold that sets expandedState.
                        if (suggestionsList.isNotEmpty() && currentInput.isNotEmpty() && currentInput.length > 1) {
                            ExposedDropdownMenu(
                                expanded = expandedState,
                                onDismissRequest = { expandedState = false },
                                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
                            ) {
                                // The column takes the computed menuHeight rather than sizing
                                // itself to its items.
                                Column(modifier = Modifier.height(menuHeight)) {
                                    // Choosing a suggestion adds that contact as a chip, clears
                                    // the input, and clears the suggestions by querying "".
                                    suggestionsList.forEach { item ->
                                        DropdownMenuItem(
                                            text = { Text(text = item.name.orEmpty()) },
                                            onClick = {
                                                onClickAddEmail(item, type)
                                                currentInput = ""
                                                onSuggestionListClick("")
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Set true by the right-hand buttons. While it is true, the block below handles the
        // permission and shows the contact dialog.
        val openBottomContactChoiceMenu =
            remember {
                mutableStateOf(value = false)
            }
        if (openBottomContactChoiceMenu.value) {
            // The launcher's result callback does nothing. The block reads the outcome only
            // through contacts.status.
            val launcher =
                rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                ) {
                }
            // Keyed on the permission state. If access is not granted and no rationale is due, it
            // delegates to the caller's dialog and closes this menu. Otherwise it launches the
            // READ_CONTACTS request.
            LaunchedEffect(contacts) {
                if (!contacts.status.isGranted && !contacts.status.shouldShowRationale) {
                    showBottomContactDialog(true)
                    openBottomContactChoiceMenu.value = false
                } else {
                    launcher.launch(Manifest.permission.READ_CONTACTS)
                }
            }
            // Runs during composition, so updateContactList is called on every recomposition while
            // access is granted and the list is still empty.
            if (contactList.isEmpty()) {
                if (contacts.status.isGranted) {
                    updateContactList()
                }
            }
            if (openBottomContactChoiceMenu.value) {
                // Logs a screen_view analytics event once each time this block enters composition
                // with the menu open.
                LaunchedEffect(Unit) {
                    Firebase.analytics.logEvent(
                        "screen_view",
                        bundleOf(
                            "screen_name" to "OnContactButtonDialogShow",
                            "screen_class" to "OnContactButtonDialogShow",
                        ),
                    )
                }
            }
            // Confirming adds every selected contact in order as chips of this row's type and then
            // closes the menu. Dismissing only closes it.
            BottomContactDialog(
                contactList = contactList,
                onDismiss = { openBottomContactChoiceMenu.value = false },
                onConfirm = {
                    it.forEach { currentContactData ->
                        onClickAddEmail(currentContactData, type)
                    }
                    openBottomContactChoiceMenu.value = false
                },
            )
        }
        // Tracks whether the extended recipient rows are shown. It is kept locally for the button
        // and also reported to the caller.
        var extendedRecipient by remember { mutableStateOf(false) }
        // Only the To row gets the full button set with the extend toggle. Cc and Bcc rows show
        // only the contact-picker button.
        if (type == EmailType.TO) {
            RightRowButtonsFull(
                expanded = extendedRecipient,
                onDismiss = { openBottomContactChoiceMenu.value = true },
                onExtend = {
                    showExtendedRecipient(it)
                    extendedRecipient = it
                },
            )
        } else {
            RightRowButtonsSmall(
                onClick = { openBottomContactChoiceMenu.value = true },
            )
        }
    }
}

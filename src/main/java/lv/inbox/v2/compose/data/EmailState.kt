/*
 * Holds one observable chip list per recipient field and returns the right one for an EmailType,
 * as in emailState[EmailType.CC].
 */
package lv.inbox.v2.compose.data

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The recipient chips of a message, one list for each field.
 */
class EmailState(
    val toEmailChips: SnapshotStateList<ContactChipData> = mutableStateListOf(),
    val ccEmailChips: SnapshotStateList<ContactChipData> = mutableStateListOf(),
    val bccEmailChips: SnapshotStateList<ContactChipData> = mutableStateListOf(),
) {
    /**
     * The when must cover every EmailType, so a new type will not compile until it gets a list
     * here.
     */
    operator fun get(type: EmailType): SnapshotStateList<ContactChipData> =
        when (type) {
            EmailType.TO -> toEmailChips
            EmailType.CC -> ccEmailChips
            EmailType.BCC -> bccEmailChips
        }
}

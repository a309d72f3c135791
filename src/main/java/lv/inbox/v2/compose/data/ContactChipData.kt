package lv.inbox.v2.compose.data

import lv.inbox.mailapp.rest.model.Contact

/**
 * One recipient chip. A chip made from a typed address has that address as its name.
 */
data class ContactChipData(val contact: Contact) {
    constructor(email: String) : this(Contact(email, email, ""))

    val name: String? get() = contact.name
}

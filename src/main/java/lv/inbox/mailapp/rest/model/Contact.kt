package lv.inbox.mailapp.rest.model

/**
 * A person mail can go to: the display name when one is known, the address and the contact's id
 * (empty for an address that was typed).
 */
data class Contact(
    val name: String?,
    val email: String,
    val id: String,
)

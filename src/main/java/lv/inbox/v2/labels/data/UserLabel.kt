package lv.inbox.v2.labels.data

/**
 * A label the user made; labelColor is a colour string such as "#FF0000".
 */
data class UserLabel(
    val labelName: String,
    val labelColor: String,
)

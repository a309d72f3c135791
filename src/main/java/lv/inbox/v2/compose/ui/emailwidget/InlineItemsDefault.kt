package lv.inbox.v2.compose.ui.emailwidget

/**
 * Default content type for lazy list items: always null.
 */
object InlineItemsDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        // Returning null for every item puts all items under one content type.
        return null
    }
}

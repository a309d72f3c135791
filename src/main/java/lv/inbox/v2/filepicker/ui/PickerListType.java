package lv.inbox.v2.filepicker.ui;

/**
 * Enum List|Grid type picker view
 */
public enum PickerListType {
    /**
     * Ordinal follows declaration order, so reordering changes any stored ordinal value.
     */
    TYPE_LIST,
    TYPE_GRID
}

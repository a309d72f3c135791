package lv.inbox.v2.filepicker.ui;

/**
 * Enum Picker Shape
 */
public enum PickerShape {
    /**
     * Ordinal follows declaration order, so reordering changes any stored ordinal value.
     */
    CIRCLE,
    SQUARE,
    ROUNDED_SQUARE
}

package lv.inbox.v2.jetpack.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

public final class TypeKt {
    // Default typography with a 16sp normal body1 style
    @NotNull
    public static final Typography Typography = new Typography(null, null, null, null, null, null, null, null, null, new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, FontFamily.Companion.getDefault(), null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777177, null), null, null, null, null, 15871, null);

    /**
     * Styles other than body1 keep the library defaults. The getter returns this single shared
     * instance on every call; no copy is made.
     */
    @NotNull
    public static final Typography getTypography() {
        return Typography;
    }
}

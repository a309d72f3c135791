/*
 * Maps each file category to a Compose color and a drawable resource id, both fixed per constant
 * and read through two getters. The enum holds no matching logic; callers pick a constant and read
 * its color and icon from it.
 */
package lv.inbox.v2.compose.data;

import androidx.compose.ui.graphics.ColorKt;

import lt.inbox.mailapp.R;

public enum FileExtensions {
    /**
     * Color(long) packs the given ARGB number into the long that backs a Compose Color, so the
     * stored value differs from the literal passed in.
     */
    PDF(ColorKt.Color(4294927708L), R.drawable.pdf_file_icon),
    IMG(ColorKt.Color(4294940936L), R.drawable.image_icon),
    DOCUMENT(ColorKt.Color(4284856303L), R.drawable.document_icon),
    XML(ColorKt.Color(4283154544L), R.drawable.xml_file_icon),
    EXCEL(ColorKt.Color(4278240848L), R.drawable.excel_icon),
    TXT(ColorKt.Color(4278233815L), R.drawable.text_code_icon),
    AUDIO(ColorKt.Color(4279340943L), R.drawable.audio_file_icon),
    VIDEO(ColorKt.Color(4294037886L), R.drawable.video_file_icon),
    ZIP(ColorKt.Color(4289362648L), R.drawable.archive_icon),
    POWER_POINT(ColorKt.Color(4294077490L), R.drawable.presentation_icon),
    HTML(ColorKt.Color(4284529606L), R.drawable.web_page_icon),
    /**
     * Uses the same color argument as XML, so only the icon tells these two apart.
     */
    SVG(ColorKt.Color(4283154544L), R.drawable.svg_file_icon),
    DATABASE(ColorKt.Color(4287863272L), R.drawable.database_icon),
    OCTET_STREAM(ColorKt.Color(4283997886L), R.drawable.disk_image_icon),
    PROJECT(ColorKt.Color(4292652194L), R.drawable.project_icon),
    OTHER(ColorKt.Color(4293256677L), R.drawable.file_icone_xtension);
    /**
     * Holds the packed Compose color bits returned by Color(long), not the raw literal.
     */
    private final long color;
    private final int resource;
    FileExtensions(long color, int resource){
        this.color = color;
        this.resource = resource;
    }
    public final long getColor() {
        return color;
    }
    public final int getResource() {
        return resource;
    }
}

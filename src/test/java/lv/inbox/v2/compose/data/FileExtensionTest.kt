/*
 * Checks how getFileExtension picks a FileExtensions value from a MIME type and a file name, and
 * that every value's icon resource loads.
 */
package lv.inbox.v2.compose.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FileExtensionTest {
    @Test
    fun nameListsComeFirstInTheirOrderThenPdfThenTheMimeType() {
        // Each key pairs a MIME type with a name. The cases pin the precedence: "report.docx.zip"
        // gives DOCUMENT, not ZIP; a pdf MIME type beats a .pptx name; an svg MIME type gives SVG
        // rather than IMG; and upper-case endings still match. A duplicate pair would replace the
        // earlier entry.
        val cases =
            mapOf(
                ("" to "base.ODB") to FileExtensions.DATABASE,
                ("image/svg+xml" to "logo.svg") to FileExtensions.SVG,
                ("" to "report.docx.zip") to FileExtensions.DOCUMENT,
                ("" to "sheet.XLSX") to FileExtensions.EXCEL,
                ("application/pdf" to "slides.pptx") to FileExtensions.PDF,
                ("" to "slides.pptx") to FileExtensions.POWER_POINT,
                ("" to "photos.tar") to FileExtensions.ZIP,
                ("text/html" to "page.html") to FileExtensions.HTML,
                ("text/plain" to "notes") to FileExtensions.TXT,
                ("audio/mpeg" to "song") to FileExtensions.AUDIO,
                ("video/mp4" to "clip") to FileExtensions.VIDEO,
                ("image/png" to "photo") to FileExtensions.IMG,
                ("" to "") to FileExtensions.OTHER,
            )
        // The pair is used as the failure message, so a failing case names its inputs.
        cases.forEach { (file, expected) -> assertEquals(file.toString(), expected, getFileExtension(file.first, file.second)) }
    }

    @Test
    fun everyTypeHasItsIcon() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // getDrawable throws for an unknown id, so an entry without an icon fails here as well as
        // on a null result.
        FileExtensions.entries.forEach { assertNotNull(it.name, resources.getDrawable(it.resource, null)) }
    }
}

package lv.inbox.v2.compose.data

/**
 * Based on the [mime] type and [name] of the file
 * the extension of the file is provided. If there is no
 * match, [FileExtensions.OTHER] is returned.
 */
@Suppress("ComplexMethod", "LongMethod")
fun getFileExtension(mime: String, name: String): FileExtensions {
    val zipExtensions = listOf(".rar", ".zip", ".7z", ".arj", ".r00", ".r01",
        ".r02", ".r03", ".tar", ".tgz", ".zz")
    val octetStreamExtensions = listOf(".bin", ".lha", ".lzh", ".exe", ".class", ".dll", ".iso")

    // If one of the strings of [excelExtensions] is included as a substring of the
    // filename - [name], then the extension of the file is [FileExtensions.EXCEL].
    val excelExtensions = listOf(".excel", ".officedocument", ".xlsx", ".xls",
        ".xlt", ".xla", ".xlsx", ".xlsm", ".xlsb")
    val projectExtensions = listOf(".mpp", ".mpt")
    val xmlExtensions = listOf(".xml")
    val databaseExtensions = listOf(".accdb", ".odb")
    val htmlExtensions = listOf(".mhtm", ".mhtml", ".htm", ".html")
    // If one of the strings of [documentExtensions] is included as a substring of the
    // filename - [name], then the extension of the file is [FileExtensions.DOCUMENT].
    val documentExtensions = listOf(".docx", ".docm", ".dotx", ".dotm", ".doc", ".dot", ".odt",
        ".xps", ".wps")
    val powerPointExtensions = listOf(".presentation", ".power", ".pptx", ".ppt",
        ".ppsx", ".potx", ".potm", ".pptm")

    // Branches are tried in order and the first match wins. Each test looks for a substring
    // anywhere in the name, so "report.docx.zip" is DOCUMENT, not ZIP.
    return when {
        databaseExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.DATABASE
        name.contains(".svg", ignoreCase = true) -> FileExtensions.SVG
        octetStreamExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.OCTET_STREAM
        excelExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.EXCEL
        documentExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.DOCUMENT
        projectExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.PROJECT
        // The PDF mime test comes before the PowerPoint, XML, zip and HTML name checks, so
        // "slides.pptx" sent as "application/pdf" returns PDF.
        mime.contains("pdf") -> FileExtensions.PDF
        powerPointExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.POWER_POINT
        xmlExtensions.any { name.contains(it, ignoreCase = true) } -> FileExtensions.XML
        zipExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.ZIP
        htmlExtensions.any { name.contains(it, ignoreCase = true) } ->
            FileExtensions.HTML
        // Mime types are consulted here only once no name list matched. An empty name matches no
        // list, and an empty mime then falls through to OTHER.
        mime.contains("text") -> FileExtensions.TXT
        mime.contains("audio") -> FileExtensions.AUDIO
        mime.contains("video") -> FileExtensions.VIDEO
        mime.contains("image") -> FileExtensions.IMG
        else -> FileExtensions.OTHER
    }
}

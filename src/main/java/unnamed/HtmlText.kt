/*
 * Renders a subset of HTML as styled, clickable Compose text. HtmlText parses the markup with
 * parseHtmlToAnnotatedString, which lets jsoup build a DOM and then walks its body through
 * processNode and processChildren. The walk appends text to one shared AnnotatedString.Builder.
 * Each styled tag notes the builder length before its children are written and spans the style
 * from there to the new length, so a style is added only once the text it covers exists.
 * processListItem writes list prefixes, ensureNewline keeps block tags on their own line, and link
 * targets are stored as "URL" annotations that the click handler reads back.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Shows the parsed text with defaultColor as the base colour; spans with their own colour, such as
 * links, override it.
 */
@Composable
fun HtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    defaultColor: Color = Color.Black,
    linkColor: Color = Color(0xFF2196F3)
) {
    val uriHandler = LocalUriHandler.current
    
    // Parsing runs again only when the markup or either colour changes; if it throws, the raw
    // markup is shown unstyled.
    val annotatedString = remember(htmlText, defaultColor, linkColor) {
        try {
            parseHtmlToAnnotatedString(htmlText, defaultColor, linkColor)
        } catch (e: Exception) {
            AnnotatedString(htmlText)
        }
    }
    
    // Receives the character offset of a tap so it can be matched against the link annotations.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle(color = defaultColor),
        onClick = { offset ->
            val annotations = annotatedString.getStringAnnotations("URL", offset, offset)
            if (annotations.isNotEmpty()) {
                // Passing offset as both start and end selects the "URL" annotations covering that
                // one character; if link spans overlap there, only the first one is opened.
                uriHandler.openUri(annotations.first().item)
            }
        }
    )
}

/**
 * Turns markup into an AnnotatedString; blank input short-circuits to an empty result before jsoup
 * is called.
 */
fun parseHtmlToAnnotatedString(
    htmlText: String,
    defaultColor: Color,
    linkColor: Color
): AnnotatedString {
    // Clean up common HTML entities and whitespace issues before parsing
    val cleanedHtml = htmlText
        .replace("&nbsp;", " ")
        .replace("&#160;", " ")
        .trim()
    
    // Input made only of spaces or the two handled space entities ends here as empty text.
    if (cleanedHtml.isEmpty()) {
        return AnnotatedString("")
    }
    
    val doc = Jsoup.parse(cleanedHtml)
    doc.outputSettings().prettyPrint(false)
    
    val builder = AnnotatedString.Builder()
    
    try {
        // Starts the walk at body, which falls to the default branch and so visits its children as
        // block content.
        val body = doc.body()
        processNode(builder, body, defaultColor, linkColor)
        
        // When the result has surrounding whitespace, the body is processed again into a scratch builder
        val finalText = builder.toAnnotatedString().text.trim()
        if (finalText != builder.toAnnotatedString().text) {
            val tempBuilder = AnnotatedString.Builder()
            processNode(tempBuilder, doc.body(), defaultColor, linkColor)
        }
    } catch (e: Exception) {
        // The cleaned markup is appended as plain text after whatever the walk had already written
        // before the exception.
        builder.append(cleanedHtml)
    }
    
    return builder.toAnnotatedString()
}

/**
 * Dispatches one DOM node. Text nodes are appended; elements pick a formatting rule by lowercased
 * tag name. Other node kinds, such as comments, match neither branch and produce nothing.
 */
fun processNode(
    builder: AnnotatedString.Builder,
    node: Node,
    defaultColor: Color,
    linkColor: Color,
    listType: ListType = ListType.NONE,
    listIndex: Int = 0,
    isInline: Boolean = false
) {
    when (node) {
        is TextNode -> {
            val text = node.text()
            // Block-level text is trimmed at the start of a line and at the end of its parent;
            // inline text keeps its spacing
            val textToAppend = if (isInline) text else {
                // Line start means the builder is empty or its last character is a newline. For
                // example, " hello " as the last text node of a paragraph becomes "hello".
                val atLineStart = builder.length == 0 || builder.toAnnotatedString().text.endsWith("\n")
                val startTrimmed = if (atLineStart) text.trimStart() else text
                if (node.nextSibling() == null) startTrimmed.trimEnd() else startTrimmed
            }
            if (textToAppend.isNotEmpty()) {
                builder.append(textToAppend)
            }
        }
        is Element -> {
            // Inline tags below pass isInline = true so that spacing between words and nested tags
            // survives.
            val tagName = node.tagName().lowercase()
            
            when (tagName) {
                "strong", "b" -> {
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                    // An empty element gives start equal to the new length, so no span is added.
                    safeAddStyle(builder, SpanStyle(fontWeight = FontWeight.Bold), start, builder.length)
                }
                "a" -> {
                    val href = node.attr("href")
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                    safeAddStyle(builder, SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, builder.length)
                    // The "URL" tag must match the lookup in HtmlText's click handler; the
                    // annotation covers exactly the styled link text.
                    safeAddStringAnnotation(builder, "URL", href, start, builder.length)
                }
                "i", "em" -> {
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                    safeAddStyle(builder, SpanStyle(fontStyle = FontStyle.Italic), start, builder.length)
                }
                "u" -> {
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                    safeAddStyle(builder, SpanStyle(textDecoration = TextDecoration.Underline), start, builder.length)
                }
                "br" -> { builder.append("\n") }
                "p" -> {
                    // Children get the default ListType.NONE, so a p nested inside this p still
                    // ends with its own extra newline.
                    ensureNewline(builder)
                    processChildren(builder, node, defaultColor, linkColor)
                    // Paragraphs are block-level, add extra space if not in a list
                    if (listType == ListType.NONE) builder.append("\n")
                }
                "h1" -> {
                    ensureNewline(builder)
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor)
                    // The style is added before the "\n\n", so the larger font covers the heading
                    // text but not the blank line after it.
                    safeAddStyle(builder, SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold), start, builder.length)
                    builder.append("\n\n")
                }
                "h2" -> {
                    ensureNewline(builder)
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor)
                    safeAddStyle(builder, SpanStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold), start, builder.length)
                    builder.append("\n\n")
                }
                "h3" -> {
                    ensureNewline(builder)
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor)
                    safeAddStyle(builder, SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold), start, builder.length)
                    builder.append("\n\n")
                }
                "ul" -> {
                    ensureNewline(builder)
                    // index counts every child element, so an li that follows a non-li child gets
                    // a number shifted by one.
                    node.children().forEachIndexed { index, li -> 
                        if (li.tagName().lowercase() == "li") {
                            processListItem(builder, li, defaultColor, linkColor, ListType.UNORDERED, index)
                        }
                    }
                    builder.append("\n")
                }
                "ol" -> {
                    ensureNewline(builder)
                    node.children().forEachIndexed { index, li -> 
                        if (li.tagName().lowercase() == "li") {
                            // Numbering starts at 1: <ol><li>a</li><li>b</li></ol> yields "  1.
                            // a\n  2. b\n" and then the list's closing newline.
                            processListItem(builder, li, defaultColor, linkColor, ListType.ORDERED, index + 1)
                        }
                    }
                    builder.append("\n")
                }
                "li" -> {
                    // Handle case where li is encountered outside ol/ul (though unusual)
                    processChildren(builder, node, defaultColor, linkColor, listType, listIndex)
                }
                "blockquote" -> {
                    ensureNewline(builder)
                    val start = builder.length
                    // The indent is written after start is taken, so the italic span includes it.
                    builder.append("  ")
                    processChildren(builder, node, defaultColor, linkColor)
                    safeAddStyle(builder, SpanStyle(fontStyle = FontStyle.Italic), start, builder.length)
                    builder.append("\n")
                }
                "div" -> {
                    ensureNewline(builder)
                    processChildren(builder, node, defaultColor, linkColor)
                    // node.text() is jsoup's whitespace-normalized text, so a div holding only
                    // spaces adds no line break.
                    if (builder.length > 0 && !node.text().isBlank()) {
                        builder.append("\n")
                    }
                }
                "span" -> {
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                }
                "code" -> {
                    val start = builder.length
                    processChildren(builder, node, defaultColor, linkColor, isInline = true)
                    safeAddStyle(
                        builder, 
                        SpanStyle(
                            fontFamily = FontFamily.Monospace,
                            background = Color(0xFFF5F5F5)
                        ), 
                        start, 
                        builder.length
                    )
                }
                "pre" -> {
                    ensureNewline(builder)
                    val start = builder.length
                    node.childNodes().forEach { child ->
                        if (child is TextNode) {
                            // wholeText keeps the node's original whitespace and line breaks,
                            // while text() would collapse them.
                            builder.append(child.wholeText)
                        } else if (child is Element) {
                            // Nested tags such as code keep their own styling and are treated as
                            // inline.
                            processNode(builder, child, defaultColor, linkColor, isInline = true)
                        }
                    }
                    safeAddStyle(
                        builder, 
                        SpanStyle(
                            fontFamily = FontFamily.Monospace
                        ), 
                        start, 
                        builder.length
                    )
                    // The newline follows the monospace span, so the span ends with the last
                    // character of the block.
                    builder.append("\n")
                }
                else -> {
                    // Default for other tags
                    processChildren(builder, node, defaultColor, linkColor, isInline = isInline)
                }
            }
        }
    }
}

/**
 * Builds a full AnnotatedString to check the last character, so each call costs time proportional
 * to the text length.
 */
fun ensureNewline(builder: AnnotatedString.Builder) {
    if (builder.length > 0) {
        val currentText = builder.toAnnotatedString().text
        if (!currentText.endsWith("\n")) {
            builder.append("\n")
        }
    }
}

/**
 * Applies a style only when 0 ≤ start < end ≤ length; empty or out-of-range spans are dropped, and
 * any exception from addStyle is discarded.
 */
fun safeAddStyle(
    builder: AnnotatedString.Builder,
    style: SpanStyle,
    start: Int,
    end: Int
) {
    try {
        if (start >= 0 && end <= builder.length && start < end) {
            builder.addStyle(style, start, end)
        }
    } catch (e: Exception) {
    }
}

/**
 * Uses the same range rule as safeAddStyle, so a link with no visible text gets no annotation and
 * cannot be tapped.
 */
fun safeAddStringAnnotation(
    builder: AnnotatedString.Builder,
    tag: String,
    annotation: String,
    start: Int,
    end: Int
) {
    try {
        if (start >= 0 && end <= builder.length && start < end) {
            builder.addStringAnnotation(tag, annotation, start, end)
        }
    } catch (e: Exception) {
    }
}

/**
 * Writes the bullet or number prefix, then the item's content as block content, then one newline.
 * The prefix does not end with a newline, so the first text node keeps its leading space: "<li>
 * a</li>" gives "  •  a".
 */
fun processListItem(
    builder: AnnotatedString.Builder,
    element: Element,
    defaultColor: Color,
    linkColor: Color,
    listType: ListType,
    index: Int
) {
    when (listType) {
        ListType.UNORDERED -> builder.append("  • ")
        ListType.ORDERED -> builder.append("  $index. ")
        ListType.NONE -> { /* No prefix */ }
    }
    
    processChildren(builder, element, defaultColor, linkColor, listType, index, isInline = false)
    builder.append("\n")
}

/**
 * Visits the element's child nodes in document order and forwards the list context and inline flag
 * unchanged to each of them.
 */
fun processChildren(
    builder: AnnotatedString.Builder,
    element: Element,
    defaultColor: Color,
    linkColor: Color,
    listType: ListType = ListType.NONE,
    listIndex: Int = 0,
    isInline: Boolean = false
) {
    element.childNodes().forEach { child ->
        processNode(builder, child, defaultColor, linkColor, listType, listIndex, isInline)
    }
}

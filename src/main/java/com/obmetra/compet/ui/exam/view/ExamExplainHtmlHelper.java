/*
 * Turns question or explanation text into complete HTML documents for a WebView. A blank input
 * gives an empty wrapped page. A full document starting with a doctype or html tag is kept and
 * gets a style block spliced in. Markup-like text goes into the body unchanged, and plain text is
 * HTML-escaped with its line breaks turned into br tags. The plain variant adds only layout and
 * wrapping rules, while the analysis variant also forces a white background and dark text.
 */
package com.obmetra.compet.ui.exam.view;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Locale;

public final class ExamExplainHtmlHelper {

    /**
     * The wrapping template includes this rule too, so documents built here already carry the
     * markers that injectLayoutFixIntoHtmlDocument checks for.
     */
    private static final String LAYOUT_FIX_CSS =
            "html,body{height:auto !important;min-height:0 !important;max-width:100% !important;}";

    private static final String LAYOUT_FIX_STYLE =
            "<style>" + LAYOUT_FIX_CSS + "</style>";

    private ExamExplainHtmlHelper() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean hasText(String value) {
        return !isBlank(value);
    }

    /**
     * The first argument with non-blank text is returned trimmed; a null array, no arguments or
     * all-blank values give an empty string.
     */
    public static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (hasText(value)) {
                return value.trim();
            }
        }
        return "";
    }

    /**
     * 是否包含 HTML 标签（出现 '<' 且其后有 '>'）。
     */
    public static boolean looksLikeHtml(String value) {
        // The first '<' is found and then a '>' after it is looked for, so "1>0 <b>x</b>" gives
        // true.
        if (isBlank(value)) {
            return false;
        }
        // With no '<', open is -1 and indexOf searches from the start, so the open >= 0 test is
        // what rejects that case.
        int open = value.indexOf('<');
        int close = value.indexOf('>', open);
        return open >= 0 && close > open;
    }

    private static String escapePlainText(String value) {
        String escaped = TextUtils.htmlEncode(value);
        // CRLF is replaced first so it becomes a single break: "a\r\nb" gives "a<br/>b", whereas
        // replacing \n first would leave a \r that turns into a second break.
        return escaped.replace("\r\n", "<br/>")
                .replace("\n", "<br/>")
                .replace("\r", "<br/>");
    }

    /**
     * 包装为完整 HTML 文档。
     * 传入的是完整 HTML 文档时只做布局修复；{@code null} 视为空字符串。
     */
    public static String htmlDocumentForBody(String body) {
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.isEmpty()) {
            return htmlDocumentForBodyInner("");
        }
        String lower = trimmed.toLowerCase(Locale.US);
        if (lower.startsWith("<!doctype") || lower.startsWith("<html")) {
            return injectLayoutFixIntoHtmlDocument(trimmed);
        }
        // For example, "x < 3" has no '>' after its '<', so it is escaped and shows as text.
        String bodyContent = looksLikeHtml(trimmed) ? trimmed : escapePlainText(trimmed);
        return htmlDocumentForBodyInner(bodyContent);
    }

    private static String htmlDocumentForBodyInner(String trimmed) {
        return wrapHtmlDocument(trimmed, false);
    }

    /** 解析内容：白色背景 */
    public static String htmlDocumentForAnalysisBody(String body) {
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.isEmpty()) {
            return wrapHtmlDocument("", true);
        }
        String lower = trimmed.toLowerCase(Locale.US);
        if (lower.startsWith("<!doctype") || lower.startsWith("<html")) {
            return injectWhiteBackgroundIntoHtmlDocument(trimmed);
        }
        String bodyContent = looksLikeHtml(trimmed) ? trimmed : escapePlainText(trimmed);
        return wrapHtmlDocument(bodyContent, true);
    }

    /**
     * 在已有文档中注入与包装模板相同的高度修复（已含修复样式时不重复注入）。
     */
    private static String injectLayoutFixIntoHtmlDocument(String document) {
        if (isBlank(document)) {
            return document;
        }
        String lower = document.toLowerCase(Locale.US);
        // Either marker, matched in lower case, counts as the fix being present, so repeated calls
        // add the style only once.
        if (lower.contains("min-height:0 !important") || lower.contains("height:auto !important")) {
            return document;
        }
        // The style goes before the closing head tag when there is one, otherwise before the body
        // tag; a document with neither is returned unchanged.
        int headEnd = lower.indexOf("</head>");
        if (headEnd >= 0) {
            return document.substring(0, headEnd) + LAYOUT_FIX_STYLE + document.substring(headEnd);
        }
        int bodyTag = lower.indexOf("<body");
        if (bodyTag >= 0) {
            return document.substring(0, bodyTag) + LAYOUT_FIX_STYLE + document.substring(bodyTag);
        }
        return document;
    }

    private static String injectWhiteBackgroundIntoHtmlDocument(String document) {
        if (isBlank(document)) {
            return wrapHtmlDocument("", true);
        }
        // Unlike the layout fix, this style is inserted without checking for an existing one. A
        // document with neither a closing head tag nor a body tag is wrapped as the body content
        // of a new page.
        String analysisFix = "<style>html,body{background-color:#ffffff !important;color:#333333 !important;}</style>";
        int headEnd = document.toLowerCase(Locale.US).indexOf("</head>");
        if (headEnd >= 0) {
            return document.substring(0, headEnd) + analysisFix + document.substring(headEnd);
        }
        int bodyTag = document.toLowerCase(Locale.US).indexOf("<body");
        if (bodyTag >= 0) {
            return document.substring(0, bodyTag) + analysisFix + document.substring(bodyTag);
        }
        return wrapHtmlDocument(document, true);
    }

    /**
     * @param whiteBackground true 时使用白底；false 不设置背景色
     */
    private static String wrapHtmlDocument(String bodyHtml, boolean whiteBackground) {
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"
                + "<style>" + LAYOUT_FIX_CSS + ""
                + (whiteBackground
                ? "html,body{margin:0;padding:0;color:#333333;font-size:14px;line-height:1.6;font-family:sans-serif;background-color:#ffffff !important;}"
                : "html,body{margin:0;padding:0;color:#3E3E3E;font-size:14px;line-height:1.6;font-family:sans-serif;}")
                + "img,video,iframe,table{max-width:100% !important;height:auto !important;}"
                + "p,div,span,li,td,th{white-space:normal !important;word-wrap:break-word !important;word-break:break-word !important;max-width:100% !important;}"
                + "*{word-wrap:break-word;word-break:break-word;box-sizing:border-box;}"
                + "em,i{font-style:italic;}strong,b{font-weight:bold;}"
                + "</style></head><body>" + bodyHtml + "</body></html>";
    }

    public static void loadHtmlContent(WebView webView, String body, String baseUrl) {
        if (webView == null) {
            return;
        }
        // A blank base URL falls back to a fixed default site address, so relative links and
        // resources in the content resolve against it.
        String base = isBlank(baseUrl) ? "https://www.contest-site.example/" : baseUrl;
        webView.loadDataWithBaseURL(base, htmlDocumentForBody(body), "text/html", "utf-8", null);
    }
}

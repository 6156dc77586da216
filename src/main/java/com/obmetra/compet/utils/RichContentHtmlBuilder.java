/*
 * Assembles a complete HTML page as a string for rendering rich content: the stylesheet and script
 * assets are read once and inlined, the content is embedded as Base64, and window globals carry
 * the chunk and page settings. Every public overload fills in defaults and calls the one private
 * build; buildScrollable differs by a chunk total of 1 and the scrollable-viewport flag. The
 * assets sit in static fields shared by all callers and are reloaded only when ASSET_VERSION
 * differs from the cached version.
 */
package com.obmetra.compet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class RichContentHtmlBuilder {
    /**
     * Changing this number makes the next build reread both assets, since the cache check compares
     * against it.
     */
    private static final int ASSET_VERSION = 46;
    private static final String CSS_ASSET = "richcontent/editor-content-view.css";
    private static final String JS_ASSET = "richcontent/rich-content.js";
    
    private static volatile String cachedCss;
    private static volatile String cachedJs;
    private static volatile int cachedVersion = -1;

    private RichContentHtmlBuilder() {
    }

    public static String build(Context context, String html) {
        return build(context, html, 0, null, 0L, 0, null, false);
    }

    public static String buildScrollable(Context context, String html) {
        return build(context, html, 0, null, 0L, 1, null, true);
    }

    public static String build(Context context, String html, int chunkIndex, String chunkRangesJson) {
        return build(context, html, chunkIndex, chunkRangesJson, 0L, 0, null, false);
    }

    public static String build(Context context, String html, int chunkIndex, String chunkRangesJson,
                               long loadToken) {
        return build(context, html, chunkIndex, chunkRangesJson, loadToken, 0, null, false);
    }

    public static String build(Context context, String html, int chunkIndex, String chunkRangesJson,
                               long loadToken, int chunkTotal) {
        return build(context, html, chunkIndex, chunkRangesJson, loadToken, chunkTotal, null, false);
    }

    public static String build(Context context, String html, int chunkIndex, String chunkRangesJson,
                               long loadToken, int chunkTotal, String pageBackgroundHex) {
        return build(context, html, chunkIndex, chunkRangesJson, loadToken, chunkTotal, pageBackgroundHex, false);
    }

    private static String build(Context context, String html, int chunkIndex, String chunkRangesJson,
                                long loadToken, int chunkTotal, String pageBackgroundHex, boolean scrollViewport) {
        ensureCached(context);
        String content = html == null ? "" : html;
        // NO_WRAP keeps the encoded text on one line, and the Base64 alphabet has no quotes or
        // backslashes, so it can sit inside the double-quoted script string without escaping; e.g.
        // "hi" becomes "aGk=".
        String base64 = content.isEmpty()
                ? ""
                : Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The ranges JSON is inserted as a raw script expression, so it must be valid JavaScript;
        // an empty or null value becomes the literal null.
        String rangesLiteral = TextUtils.isEmpty(chunkRangesJson) ? "null" : chunkRangesJson;
        // Negative totals are clamped; e.g. -2 becomes 0.
        int total = Math.max(chunkTotal, 0);
        String pageBgLiteral = "null";
        if (!TextUtils.isEmpty(pageBackgroundHex)) {
            // Double quotes are removed so the value cannot end the string literal early; e.g.
            // #fafafa is written into the script as "#fafafa".
            pageBgLiteral = "\"" + pageBackgroundHex.replace("\"", "") + "\"";
        }
        // The capacity is presized from the inlined assets, the content and some slack so the
        // builder does not have to regrow.
        StringBuilder sb = new StringBuilder(
                (cachedCss == null ? 0 : cachedCss.length())
                        + (cachedJs == null ? 0 : cachedJs.length())
                        + base64.length() * 2 + 1024);
        sb.append("<!DOCTYPE html>\n<html>\n<head>\n");
        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n");
        sb.append("<style>\n");
        sb.append(cachedCss == null ? "" : cachedCss);
        sb.append("\n</style>\n</head>\n<body>\n");
        sb.append("<div id=\"anchorlocation1\"><div id=\"skContent\" class=\"js-rich-content\"></div></div>\n");
        sb.append("<script>\n");
        sb.append(cachedJs == null ? "" : cachedJs);
        sb.append("\n</script>\n");
        // These globals are written after the asset script has loaded and before the render call
        // below.
        sb.append("<script>window.SK_CHUNK_INDEX=").append(chunkIndex);
        sb.append(";window.SK_CHUNK_RANGES=").append(rangesLiteral);
        sb.append(";window.SK_CHUNK_TOTAL=").append(total);
        sb.append(";window.SK_PAGE_BG=").append(pageBgLiteral);
        sb.append(";window.SK_SCROLLABLE_VIEWPORT=").append(scrollViewport);
        sb.append(";window.SK_LOAD_TOKEN=").append(loadToken);
        sb.append(";</script>");
        // The render call only runs if the asset script defined SkRichContent, so an empty script
        // asset leaves the content div empty.
        sb.append("<script>window.SkRichContent&&SkRichContent.renderBase64(\"");
        sb.append(base64);
        sb.append("\",document.getElementById('skContent'));</script>");
        sb.append("</body>\n</html>");
        return sb.toString();
    }

    /**
     * Double-checked load: the unlocked check skips the lock once the cache is filled, and
     * cachedVersion is written after both strings so a thread that sees the current version
     * through the volatile field also sees both assets. An asset that fails to read is cached as
     * "" and is not reread until the version changes.
     */
    private static void ensureCached(Context context) {
        if (cachedCss != null && cachedJs != null && cachedVersion == ASSET_VERSION) {
            return;
        }
        synchronized (RichContentHtmlBuilder.class) {
            if (cachedCss != null && cachedJs != null && cachedVersion == ASSET_VERSION) {
                return;
            }
            cachedCss = readAsset(context, CSS_ASSET);
            cachedJs = readAsset(context, JS_ASSET);
            cachedVersion = ASSET_VERSION;
        }
    }

    private static String readAsset(Context context, String assetPath) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream in = context.getAssets().open(assetPath);
            reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            // readLine strips line terminators, so each line is followed by a single newline; this
            // turns CRLF endings into newlines and adds a trailing newline.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException ignored) {
            // A failed or partial read yields no content
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }
}

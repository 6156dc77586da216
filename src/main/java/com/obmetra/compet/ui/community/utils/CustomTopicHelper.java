/*
 * Finds "#name" topics in post text, where a name is a run of letters or digits whose weight stays
 * within a limit. It also rewrites text to keep the topic rules, colors topics while editing and
 * in display, opens a topic screen when one is tapped, and builds the publish payload.
 * tokensInText is the shared scanner behind composingToken, shouldChangeToast, applyEditingColors,
 * createPayload and draftTitles, while the normalizing methods each repeat the same name rule
 * inline, so a rule change must be made in every scanner. For display, highlightCustomTopics first
 * pads the text through textForDisplay and then colors only topics in the given list. Taps reach
 * dispatchClickableSpanTouch either through the shared TopicLinkMovementMethod instance or through
 * a touch listener.
 */
package com.obmetra.compet.ui.community.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.entity.CustomTopic;
import com.obmetra.compet.ui.community.entity.TopicClassBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义话题规则与高亮：
 * <ul>
 *   <li>话题名累计长度：一个汉字按 2 计，其它字符按 1 计，上限 30</li>
 *   <li>话题字符：字母、数字、汉字；不含空格、@、#、表情</li>
 *   <li>非话题文字黑色 #333333，话题文字绿色 #22BFA7</li>
 * </ul>
 */
public class CustomTopicHelper {

    /**
     * Base color that applyEditingColors lays over the whole editing text before topic spans are
     * added on top.
     */
    public static final int BODY_COLOR = Color.parseColor("#333333");
    /**
     * Topic color used by both the editing and display spans, and by TopicClickableSpan when it
     * draws its text.
     */
    public static final int TOPIC_COLOR = Color.parseColor("#22BFA7");

    /**
     * Limit on distinct topics, used by tokensInText, textByNormalizingOverflowTopics and the "#"
     * check in shouldChangeToast; the toast text there also states the number 3 literally.
     */
    private static final int MAX_TOPIC_COUNT = 3;
    /**
     * Weight limit for a single name; the overflow toast text states 30 literally, so changing
     * this means changing that text too.
     */
    private static final int MAX_TOPIC_NAME_WEIGHT = 30;

    /**
     * One topic found by tokensInText: start is the index of its '#', end is the exclusive end of
     * the name, so title equals text[start + 1, end).
     */
    public static class Token {
        public int start;
        public int end;
        public String title;
        /**
         * True only when the name ran to the end of the text without meeting a terminator, a
         * disallowed character or the weight limit.
         */
        public boolean composing;
    }

    /**
     * Callback that TopicClickableSpan.onClick calls with the topic bound to the tapped span.
     */
    public interface OnTopicClick {
        void onTopicClick(CustomTopic topic);
    }

    /**
     * After trimming, the check ignores case, so "  NULL " and "<Null>" both count as empty, just
     * like null or a blank string.
     */
    public static boolean isEmptyResource(String s) {
        if (s == null) {
            return true;
        }
        String t = s.trim();
        if (t.length() == 0) {
            return true;
        }
        String lower = t.toLowerCase();
        return "(null)".equals(lower) || "<null>".equals(lower) || "null".equals(lower);
    }

    /**
     * Only these four blocks count as Han; ideographs in other extension blocks get weight 1.
     */
    public static boolean isHan(int codePoint) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(codePoint);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /** 单个码位：汉字 2，其它 1 */
    public static int topicNameWeightOfChar(int codePoint) {
        return isHan(codePoint) ? 2 : 1;
    }

    /** 话题名累计长度 */
    public static int topicNameWeight(String name) {
        // Null or empty names weigh 0.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int w = 0;
        // Steps one code point at a time, so a surrogate pair is counted once; for example "ab中"
        // weighs 1 + 1 + 2 = 4.
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            w += topicNameWeightOfChar(cp);
            i += Character.charCount(cp);
        }
        return w;
    }

    /**
     * Returns the whole code point at idx (one or two chars), or "" when idx is out of range;
     * callers advance by the returned length, and an empty result never matches a terminator or
     * allowed-character check.
     */
    public static String nextChar(String s, int idx) {
        if (idx < 0 || idx >= s.length()) {
            return "";
        }
        int cp = s.codePointAt(idx);
        return s.substring(idx, idx + Character.charCount(cp));
    }

    public static boolean isTopicTerminator(String ch) {
        // '#' ends a name as well as whitespace, which is why "#a#b" is read as two topics.
        return " ".equals(ch) || "\n".equals(ch) || "\r".equals(ch) || "\t".equals(ch) || "#".equals(ch);
    }

    public static boolean containsEmoji(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Walks code points so emoji outside the Basic Multilingual Plane are tested as a whole
        // rather than as two halves.
        for (int i = 0; i < value.length(); ) {
            int cp = value.codePointAt(i);
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(cp);
            // 0x263B is excluded here and again in the range check below, so that code point alone
            // is not treated as emoji.
            if ((ub == Character.UnicodeBlock.EMOTICONS
                    || ub == Character.UnicodeBlock.DINGBATS
                    || ub == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS
                    || ub == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS
                    || ub == Character.UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS
                    || ub == Character.UnicodeBlock.SURROGATES_AREA) && cp != 0x263B) {
                return true;
            }
            // These fixed ranges catch emoji in blocks the list above does not name.
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF && cp != 0x263B)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static boolean isAllowedTopicCharacter(String character) {
        // Terminators, '@' and emoji are rejected before the letter/digit test, so an empty string
        // also counts as disallowed.
        if (TextUtils.isEmpty(character) || isTopicTerminator(character) || "@".equals(character) || containsEmoji(character)) {
            return false;
        }
        for (int i = 0; i < character.length(); ) {
            int cp = character.codePointAt(i);
            // Any code point that is not a letter or digit (in any script) fails, e.g. '_' or '-'
            // end a topic name.
            if (!Character.isLetterOrDigit(cp)) {
                return false;
            }
            i += Character.charCount(cp);
        }
        return true;
    }

    public static int maxTopicCount() {
        return MAX_TOPIC_COUNT;
    }

    public static int maxTopicNameWeight() {
        return MAX_TOPIC_NAME_WEIGHT;
    }

    /** 按位置扫描正文中的话题；不同话题最多 maxTopicCount 个，话题名延伸到文本末尾时为 composing */
    public static List<Token> tokensInText(String text) {
        // Scans '#'-started names left to right. A new distinct title is accepted only while fewer
        // than MAX_TOPIC_COUNT have been accepted, while repeats of an accepted title are always
        // reported again. Example: "#a #b #a #c #d" gives tokens a, b, a, c, and "#d" is skipped.
        List<Token> tokens = new ArrayList<>();
        Set<String> validTitles = new HashSet<>();
        if (TextUtils.isEmpty(text)) {
            return tokens;
        }
        final int n = text.length();
        final int maxW = MAX_TOPIC_NAME_WEIGHT;
        final int maxCount = MAX_TOPIC_COUNT;
        int idx = 0;
        int validTopicCount = 0;

        while (idx < n) {
            if (text.charAt(idx) != '#') {
                // Non-'#' code points are skipped whole so the loop never lands on the low half of
                // a surrogate pair.
                idx += Character.charCount(text.codePointAt(idx));
                continue;
            }

            int start = idx + 1;
            int j = start;
            boolean namePolicyBoundary = false;
            while (j < n) {
                String ch = nextChar(text, j);
                if (isTopicTerminator(ch)) {
                    namePolicyBoundary = true;
                    break;
                }
                if (!isAllowedTopicCharacter(ch)) {
                    namePolicyBoundary = true;
                    break;
                }
                // The weight of the whole prefix including ch is recomputed, so the name stops
                // just before the character that would push it past 30; 15 Han characters weigh
                // 30, so a 16th stops the name at 15.
                int nw = topicNameWeight(text.substring(start, j + ch.length()));
                if (nw > maxW) {
                    namePolicyBoundary = true;
                    break;
                }
                j += ch.length();
            }

            // j never drops below start, so title is "" when '#' is followed straight away by a
            // boundary or by the end of the text.
            String title = j >= start ? text.substring(start, j) : "";
            boolean composing = !namePolicyBoundary;

            // "#" followed by a space or another '#' is dropped, but a bare "#" at the very end of
            // the text is kept as an empty composing token and uses up one of the count slots.
            boolean emptyPlaceholder = title.length() == 0 && !composing;
            boolean duplicate = title.length() > 0 && validTitles.contains(title);
            // A repeat of an accepted title is allowed even when the count is already full, and it
            // does not add to the count.
            boolean acceptNewTopic = duplicate || validTopicCount < maxCount;
            if (!emptyPlaceholder && acceptNewTopic) {
                if (!duplicate) {
                    validTopicCount++;
                    if (title.length() > 0) {
                        validTitles.add(title);
                    }
                }
                Token token = new Token();
                token.title = title;
                token.start = idx;
                token.end = j;
                token.composing = composing;
                tokens.add(token);
                // Resumes at the character that stopped the name, so a terminating '#' starts the
                // next topic on the next pass.
                idx = j;
                if (namePolicyBoundary && idx < n) {
                    String terminator = nextChar(text, idx);
                    if ("#".equals(terminator)) {
                        // 下一轮由外层 while 自动处理
                    }
                }
            } else {
                // A rejected '#' is passed over and its name characters are then scanned as plain
                // text.
                idx = start;
            }
        }
        return tokens;
    }

    public static Token composingToken(String text, int selectionIndex) {
        // At most one composing token can exist, because only a name that reaches the end of the
        // text is composing and the scan ends there.
        for (Token token : tokensInText(text)) {
            if (!token.composing) {
                continue;
            }
            // Both ends are inclusive, so a caret placed right after the last name character still
            // counts as inside the topic.
            if (selectionIndex < token.start || selectionIndex > token.end) {
                continue;
            }
            return token;
        }
        return null;
    }

    /**
     * 检查本次输入替换；返回非空时为需提示的文案
     */
    public static String shouldChangeToast(String text, int start, int count, String insertion) {
        // start and count describe the range of text being replaced, and insertion is the new
        // text; deleting (an empty insertion) never produces a message.
        String src = text == null ? "" : text;
        String ins = insertion == null ? "" : insertion;
        if (ins.length() == 0) {
            return null;
        }
        // Clamps the range to the current text so a stale start or count cannot go past its end.
        int safeStart = Math.min(start, src.length());
        int replacedLen = safeStart + count > src.length() ? src.length() - safeStart : count;
        String after = src.substring(0, safeStart) + ins + src.substring(safeStart + replacedLen);
        // The overflow check runs on the text as it would be after the edit, so pasting a long
        // name is caught too.
        if (textHasOverflowTopic(after)) {
            return "话题最多30个字符";
        }
        List<Token> tokens = tokensInText(src);
        Token token = composingToken(src, safeStart);
        // Typing "#" counts the distinct titles plus any empty composing "#" in the current text;
        // with "#a #b #c " already present, the count is 3 and the limit message is returned.
        if ("#".equals(ins)) {
            Set<String> saved = new HashSet<>();
            int composingPlaceholders = 0;
            for (Token t : tokens) {
                if (!TextUtils.isEmpty(t.title)) {
                    saved.add(t.title);
                } else if (t.composing) {
                    composingPlaceholders++;
                }
            }
            int savedCount = saved.size() + composingPlaceholders;
            if (savedCount >= maxTopicCount()) {
                return "正文最多添加3个话题";
            }
            return null;
        }
        // Other input is checked only when the caret is inside the composing topic; typing
        // anywhere else is not restricted.
        if (token == null || isTopicTerminator(ins) || "#".equals(ins)) {
            return null;
        }
        // Whitespace and '#' in the insertion are skipped because they end the topic rather than
        // join it; any other disallowed character, e.g. "@" typed after "#abc", returns the
        // special-character message.
        for (int i = 0; i < ins.length(); ) {
            String c = nextChar(ins, i);
            if (isTopicTerminator(c)) {
                i += c.length();
                continue;
            }
            if (!isAllowedTopicCharacter(c)) {
                return "话题不能包含空格、@、#、表情等特殊符号";
            }
            i += c.length();
        }
        return null;
    }

    /**
     * 规范化正文中累计长度超过上限的话题：在溢出处插入一个空格，丢弃该话题剩余的话题字符及其后紧跟的一个空格/制表符。
     * 已达话题数上限后，剩余文本原样保留。
     *
     * <p>outAnchor[0] 返回最后一处插入空格之后的位置；未修改时为 -1。</p>
     */
    public static String textByNormalizingOverflowTopics(String text, int[] outAnchor) {
        // When outAnchor is non-null it must have at least one slot; it is reset to -1 before any
        // early return.
        if (outAnchor != null) {
            outAnchor[0] = -1;
        }
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        StringBuilder result = new StringBuilder();
        int n = text.length();
        int maxW = MAX_TOPIC_NAME_WEIGHT;
        int maxCount = MAX_TOPIC_COUNT;
        int validTopicCount = 0;
        int anchor = -1;
        boolean fixed = false;
        int i = 0;
        // Unlike tokensInText, every '#' reached here counts toward the limit, including empty
        // names and repeated titles.
        while (i < n) {
            if (text.charAt(i) != '#') {
                String ch = nextChar(text, i);
                result.append(ch);
                i += ch.length();
                continue;
            }
            // Once three '#' have been handled, the rest of the text is copied as it is, so names
            // after that are never trimmed.
            if (validTopicCount >= maxCount) {
                // 已达话题数上限，剩余文本原样保留
                result.append(text.substring(i));
                break;
            }
            result.append('#');
            i++;
            int nameWeight = 0;
            boolean overflow = false;
            while (i < n) {
                String ch = nextChar(text, i);
                if (isTopicTerminator(ch) || !isAllowedTopicCharacter(ch)) {
                    break;
                }
                nameWeight += topicNameWeightOfChar(ch.codePointAt(0));
                // Weight is added per character, so the check stops at the first character that
                // would push the name past 30, and that character is not copied.
                if (nameWeight > maxW) {
                    overflow = true;
                    break;
                }
                result.append(ch);
                i += ch.length();
            }
            validTopicCount++;
            if (overflow) {
                // Example: "#" plus 31 ASCII letters followed by " x" becomes "#" plus 30 letters
                // plus " x"; the 31st letter and the original space are dropped, and the anchor is
                // 32, the index just after the inserted space.
                result.append(' ');
                // Each overflowing topic moves the anchor, so after the loop it points after the
                // last inserted space.
                anchor = result.length();
                while (i < n) {
                    String ch = nextChar(text, i);
                    if (isTopicTerminator(ch) || !isAllowedTopicCharacter(ch)) {
                        break;
                    }
                    i += ch.length();
                }
                if (i < n) {
                    String terminator = nextChar(text, i);
                    if (" ".equals(terminator) || "\t".equals(terminator)) {
                        i += terminator.length();
                    }
                }
                fixed = true;
            }
        }
        String out = result.toString();
        boolean unchanged = out.equals(text);
        if (outAnchor != null && fixed && !unchanged) {
            outAnchor[0] = anchor;
        }
        // Returns the input instance itself when nothing changed.
        return unchanged ? text : out;
    }

    /**
     * Reports true at the first name whose weight goes past 30; no topic-count limit applies here,
     * so a fourth or later topic is checked too.
     */
    public static boolean textHasOverflowTopic(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int n = text.length();
        int maxW = MAX_TOPIC_NAME_WEIGHT;
        int i = 0;
        while (i < n) {
            if (text.charAt(i) != '#') {
                i += nextChar(text, i).length();
                continue;
            }
            i++;
            int w = 0;
            while (i < n) {
                String ch = nextChar(text, i);
                if (isTopicTerminator(ch) || !isAllowedTopicCharacter(ch)) {
                    break;
                }
                w += topicNameWeightOfChar(ch.codePointAt(0));
                if (w > maxW) {
                    return true;
                }
                i += ch.length();
            }
        }
        return false;
    }

    /**
     * 标题(话题名)相同视为同一话题：正文里同名话题只保留第一个，去掉后面的重复话题及其后紧跟的一个空格/制表符。
     */
    public static String textByRemovingDuplicateTopics(String text) {
        // Names are read with the same boundary and weight rules as tokensInText, and the first
        // occurrence of each exact name is kept. Example: "#a x #a y" records the range [5, 8) and
        // returns "#a x y".
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        Set<String> seen = new HashSet<>();
        List<int[]> removeRanges = new ArrayList<>();
        int n = text.length();
        int maxW = MAX_TOPIC_NAME_WEIGHT;
        int i = 0;
        while (i < n) {
            if (text.charAt(i) != '#') {
                i += nextChar(text, i).length();
                continue;
            }
            int nameStart = i + 1;
            int j = nameStart;
            while (j < n) {
                String ch = nextChar(text, j);
                if (isTopicTerminator(ch) || !isAllowedTopicCharacter(ch)) {
                    break;
                }
                // A name is cut at the weight limit here too, so two long names that share their
                // first 30 weight units count as duplicates.
                int nw = topicNameWeight(text.substring(nameStart, j + ch.length()));
                if (nw > maxW) {
                    break;
                }
                j += ch.length();
            }
            String name = j >= nameStart ? text.substring(nameStart, j) : "";
            if (name.length() != 0) {
                if (seen.contains(name)) {
                    int removeEnd = j;
                    if (j < n) {
                        String after = nextChar(text, j);
                        if (" ".equals(after) || "\t".equals(after)) {
                            removeEnd = j + after.length();
                        }
                    }
                    removeRanges.add(new int[]{i, removeEnd});
                } else {
                    seen.add(name);
                }
            }
            // Continuing from j, not j + 1, lets a '#' that ends one name start the next.
            i = j;
        }
        if (removeRanges.isEmpty()) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text);
        // Ranges are deleted from last to first so the indexes of earlier ranges stay valid while
        // text is removed.
        for (int k = removeRanges.size() - 1; k >= 0; k--) {
            int[] range = removeRanges.get(k);
            if (range[0] >= 0 && range[1] <= sb.length()) {
                sb.delete(range[0], range[1]);
            }
        }
        return sb.toString();
    }

    /**
     * Unlike isTopicTerminator this does not include '#', so a '#' right after a name still counts
     * as content that needs a space before it.
     */
    private static boolean isWhitespaceTopicPad(String ch) {
        return " ".equals(ch) || "\t".equals(ch) || "\n".equals(ch) || "\r".equals(ch);
    }

    /**
     * 修正话题后的空格：
     * <ul>
     *   <li>非空话题后紧跟 '#' 时补一个空格</li>
     *   <li>{@code ensureTrailingSpaceAfterLastTopic} 为 true 时，话题后紧跟非空白内容或位于文本末尾也补一个空格</li>
     * </ul>
     * 同时对 cursorInText[0] 做相同的补偿，保证光标位置与文本语义一致。
     */
    public static String textByEnsuringTopicSpaces(String text, boolean ensureTrailingSpaceAfterLastTopic) {
        return textByEnsuringTopicSpaces(text, ensureTrailingSpaceAfterLastTopic, null);
    }

    public static String textByEnsuringTopicSpaces(String text,
                                                   boolean ensureTrailingSpaceAfterLastTopic,
                                                   int[] cursorInText) {
        // cursorInText works as in-out: its first slot is read here and overwritten at the end
        // only when it holds a non-negative value.
        int cursor = (cursorInText != null && cursorInText.length > 0) ? cursorInText[0] : -1;
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        StringBuilder result = new StringBuilder();
        int n = text.length();
        int i = 0;
        boolean inTopic = false;
        boolean hasNonEmptyName = false;
        int newCursor = cursor;
        while (i < n) {
            String ch = nextChar(text, i);
            if ("#".equals(ch)) {
                // A space is added only when the previous name was non-empty, so "#a#b" becomes
                // "#a #b" but "##" is left as it is.
                if (inTopic && hasNonEmptyName) {
                    result.append(' ');
                    // The cursor moves right only for spaces inserted strictly before it; with
                    // "#a#b" and the cursor at 2 the space goes in at 2 and the cursor stays
                    // before it.
                    if (cursor > i) {
                        newCursor++;
                    }
                }
                result.append('#');
                inTopic = true;
                hasNonEmptyName = false;
                i += ch.length();
                continue;
            }
            if (inTopic) {
                if (isTopicTerminator(ch) || !isAllowedTopicCharacter(ch)) {
                    // With the flag set, a name directly followed by non-whitespace content gets a
                    // space before it, e.g. "#ab@c" becomes "#ab @c"; whitespace that already
                    // follows the name is kept without padding.
                    if (ensureTrailingSpaceAfterLastTopic && !isWhitespaceTopicPad(ch)) {
                        result.append(' ');
                        if (cursor > i) {
                            newCursor++;
                        }
                    }
                    inTopic = false;
                    hasNonEmptyName = false;
                } else {
                    hasNonEmptyName = true;
                }
            }
            result.append(ch);
            i += ch.length();
        }
        // The space added at the end of the text does not move the cursor, so "#ab" with the
        // cursor at 3 becomes "#ab " with the cursor still at 3.
        if (ensureTrailingSpaceAfterLastTopic && inTopic && hasNonEmptyName) {
            // 文本以话题结尾时补一个空格
            result.append(' ');
        }
        if (cursorInText != null && cursorInText.length > 0 && cursor >= 0) {
            // The result is clamped to the new text length as an extra bound.
            cursorInText[0] = newCursor > result.length() ? result.length() : newCursor;
        }
        return result.toString();
    }

    /** 展示用文本：话题后补空格 */
    public static String textForDisplay(String text, List<CustomTopic> topics) {
        // Null text is treated as empty, so the result is never null.
        String t = text == null ? "" : text;
        // 话题后补空格
        String paddedText = textByEnsuringTopicSpaces(t, true);
        // 额外：对列表里给出但正文缺空格的话题补空格
        return insertSpacesAfterListedTopics(paddedText, topics);
    }

    /** 在 topics 中出现的话题后面若正文无空格则补空格 */
    private static String insertSpacesAfterListedTopics(String text, List<CustomTopic> topics) {
        // Null or empty topics return the text unchanged; null text becomes "".
        if (TextUtils.isEmpty(text) || topics == null || topics.isEmpty()) {
            return text == null ? "" : text;
        }
        List<String> titles = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (CustomTopic t : topics) {
            if (t == null || TextUtils.isEmpty(t.getTitle())) {
                continue;
            }
            String title = strippedTopicName(t.getTitle());
            // Titles are compared after stripping leading '#', spaces and tabs, and repeated
            // titles are dropped, so each title is placed at most once.
            if (title.length() == 0 || !seen.add(title)) {
                continue;
            }
            titles.add(title);
        }
        // 长话题优先（避免 "abc" 吃掉 "abcdef"）
        Collections.sort(titles, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
        List<int[]> hlRanges = new ArrayList<>();
        List<Integer> insertPositions = new ArrayList<>();
        for (String title : titles) {
            String marker = "#" + title;
            int from = 0;
            // Only the first occurrence of each title that does not overlap an earlier claim is
            // handled (the loop breaks after one); later copies get no space. Example with topics
            // "ab" and "abc" and text "#abcx": "abc" claims [0, 4) and a space is inserted at 4,
            // giving "#abc x", while "#ab" at 0 overlaps and is skipped.
            while (from < text.length()) {
                int idx = text.indexOf(marker, from);
                if (idx < 0) {
                    break;
                }
                int hlEnd = idx + marker.length();
                // 避开已登记的高亮区间（被更长话题占用）
                boolean intersects = false;
                for (int[] r : hlRanges) {
                    // Two half-open ranges overlap exactly when the larger start is below the
                    // smaller end.
                    if (Math.max(r[0], idx) < Math.min(r[1], hlEnd)) {
                        intersects = true;
                        break;
                    }
                }
                if (intersects) {
                    from = hlEnd;
                    continue;
                }
                hlRanges.add(new int[]{idx, hlEnd});
                if (hlEnd < text.length()) {
                    String after = nextChar(text, hlEnd);
                    if (!isWhitespaceTopicPad(after)) {
                        insertPositions.add(hlEnd);
                    }
                }
                break;
            }
        }
        if (insertPositions.isEmpty()) {
            return text;
        }
        // Inserting from the highest position down keeps lower positions valid, and the sort puts
        // equal positions next to each other so lastPos can skip repeats.
        Collections.sort(insertPositions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return b - a;
            }
        });
        StringBuilder sb = new StringBuilder(text);
        int lastPos = Integer.MIN_VALUE;
        for (int pos : insertPositions) {
            if (pos == lastPos || pos < 0 || pos > sb.length()) {
                continue;
            }
            sb.insert(pos, ' ');
            lastPos = pos;
        }
        return sb.toString();
    }

    /**
     * Extends a highlight by one space or tab right after the name, so the editing color also
     * covers that separator.
     */
    private static int topicHighlightEnd(String text, int topicEnd) {
        int end = topicEnd;
        if (end < text.length()) {
            String next = nextChar(text, end);
            if (" ".equals(next) || "\t".equals(next)) {
                end += next.length();
            }
        }
        return end;
    }

    /** 去掉开头所有的 '#'、空格和制表符 */
    public static String strippedTopicName(String name) {
        // Repeatedly drops the first char while it is '#', space or tab: "# #ab" becomes "ab", and
        // null becomes "".
        String s = name == null ? "" : name;
        while (s.length() > 0) {
            char c = s.charAt(0);
            if (c != '#' && c != ' ' && c != '\t') {
                break;
            }
            s = s.substring(1);
        }
        return s;
    }

    /**
     * 计算“累计长度≤MAX”的可显示标题前缀（截断）。
     */
    public static String truncatedTopicTitle(String rawName) {
        // Only weight is checked here; characters that tokensInText would reject are kept.
        String name = strippedTopicName(rawName);
        if (name.length() == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int maxW = MAX_TOPIC_NAME_WEIGHT;
        int w = 0;
        for (int i = 0; i < name.length(); ) {
            String ch = nextChar(name, i);
            int cp = ch.codePointAt(0);
            // Keeps whole code points until the next one would push the weight past 30; e.g. 14
            // Han characters (28) followed by "abc" keep "ab" (30) and drop "c".
            w += topicNameWeightOfChar(cp);
            if (w > maxW) {
                break;
            }
            out.append(ch);
            i += ch.length();
        }
        return out.toString();
    }

    /**
     * 话题显示文本：
     * - 自动去首 '#'
     * - 长度≤MAX 时返回完整内容
     * - 超出时截断到累计长度≤30，以完整字符为单位。
     * - showHash=true → "# title"（标题为空时为 "#"），false → "title"
     */
    public static String displayTopicTitle(String rawName, boolean showHash) {
        // Example: "#ab" gives "# ab" when showHash is true and "ab" when it is false; an empty or
        // all-'#' name gives "#" or "".
        String base = truncatedTopicTitle(rawName);
        if (showHash) {
            return base.length() == 0 ? "#" : ("# " + base);
        }
        return base;
    }

    /**
     * 编辑页统一染色：先整片输入框文字黑，再把每个话题段染成绿。
     * 话题段高亮延伸到其后紧跟的一个空格或制表符。
     */
    public static void applyEditingColors(Spannable spannable) {
        if (spannable == null || spannable.length() == 0) {
            return;
        }
        // Removes every ForegroundColorSpan, including ones this class did not set, so the
        // coloring always reflects only the current text.
        ForegroundColorSpan[] olds = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan old : olds) {
            spannable.removeSpan(old);
        }
        // EXCLUSIVE_EXCLUSIVE spans do not grow when text is typed at their edges, so newly typed
        // name characters take the topic color only when this method runs again.
        spannable.setSpan(new ForegroundColorSpan(BODY_COLOR), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence cs = spannable.toString();
        // Coloring follows tokensInText, so a fourth distinct topic stays body color while repeats
        // of an accepted title are colored.
        for (Token token : tokensInText(cs.toString())) {
            int end = topicHighlightEnd(cs.toString(), token.end);
            if (end > spannable.length()) {
                continue;
            }
            spannable.setSpan(new ForegroundColorSpan(TOPIC_COLOR), token.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 话题染色；onTopicClick 非空且话题有有效 id 时同时附加点击 Span。
     */
    public static SpannableStringBuilder highlightCustomTopics(String rawText, List<CustomTopic> topics, OnTopicClick onTopicClick) {
        // The text is padded first so that the span offsets below match the string that is finally
        // shown.
        String text = textForDisplay(rawText, topics);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        // Only titles from the topics list are colored; a "#name" in the text that is not in the
        // list stays plain.
        if (ssb.length() == 0 || topics == null || topics.isEmpty()) {
            return ssb;
        }
        String s = ssb.toString();
        List<CustomTopic> sorted = new ArrayList<>();
        for (CustomTopic t : topics) {
            if (t != null && !TextUtils.isEmpty(t.getTitle())) {
                sorted.add(t);
            }
        }
        // Longest stripped title first so a longer title claims its text before a shorter title
        // that is its prefix can match inside it.
        Collections.sort(sorted, new Comparator<CustomTopic>() {
            @Override
            public int compare(CustomTopic a, CustomTopic b) {
                return strippedTopicName(b.getTitle()).length() - strippedTopicName(a.getTitle()).length();
            }
        });
        List<int[]> occupied = new ArrayList<>();
        Set<String> savedTitles = new HashSet<>();
        for (CustomTopic topic : sorted) {
            String title = strippedTopicName(topic.getTitle());
            if (title.length() == 0 || savedTitles.contains(title)) {
                continue;
            }
            String marker = "#" + title;
            int from = 0;
            // Only the first non-overlapping occurrence of each title is colored; the span covers
            // '#' and the name but not the padding space.
            while (from < s.length()) {
                int idx = s.indexOf(marker, from);
                if (idx < 0) {
                    break;
                }
                int end = idx + marker.length();
                boolean conflict = false;
                for (int[] o : occupied) {
                    if (Math.max(o[0], idx) < Math.min(o[1], end)) {
                        conflict = true;
                        break;
                    }
                }
                if (conflict) {
                    from = end;
                    continue;
                }
                ssb.setSpan(new ForegroundColorSpan(TOPIC_COLOR), idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String tid = topic.getTopic_id() == null ? "" : String.valueOf(topic.getTopic_id());
                // A click span is added only when a listener is given and the id, as a string, is
                // neither empty nor "0".
                if (onTopicClick != null && tid.length() > 0 && !"0".equals(tid)) {
                    ssb.setSpan(new TopicClickableSpan(topic, onTopicClick), idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                occupied.add(new int[]{idx, end});
                savedTitles.add(title);
                break;
            }
        }
        return ssb;
    }

    public static void bindContent(TextView view, String rawText, List<CustomTopic> topics, final Context context) {
        // Taps open the tapped topic's id through openTopic using the given context.
        view.setText(highlightCustomTopics(rawText, topics, new OnTopicClick() {
            @Override
            public void onTopicClick(CustomTopic topic) {
                openTopic(context, topic.getTopic_id());
            }
        }));
        // The custom movement method and the transparent highlight are set only when there are
        // topics; with no topics, whatever the view already had is left in place.
        if (topics != null && !topics.isEmpty()) {
            view.setMovementMethod(topicLinkMovementMethod());
            view.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public static void bindContentHighlightOnly(TextView view, String rawText, List<CustomTopic> topics) {
        // With no listener, no click spans are created; the view's movement method and touch
        // listener are not changed.
        view.setText(highlightCustomTopics(rawText, topics, null));
    }

    /**
     * 话题点击通过触摸监听分发，不设置 MovementMethod，父级 itemView 仍可点击
     */
    public static void bindContentAllowParentClick(TextView view, String rawText, List<CustomTopic> topics, final Context context) {
        view.setText(highlightCustomTopics(rawText, topics, new OnTopicClick() {
            @Override
            public void onTopicClick(CustomTopic topic) {
                openTopic(context, topic.getTopic_id());
            }
        }));
        // The transparent highlight color keeps any selection behind a span from showing.
        view.setHighlightColor(Color.TRANSPARENT);
        if (topics == null || topics.isEmpty()) {
            // Clears a listener left from an earlier bind of the same view.
            view.setOnTouchListener(null);
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!(v instanceof TextView)) {
                    return false;
                }
                // Returning false for touches outside a span lets the view and its parent handle
                // them as usual, so a row click still works.
                return dispatchClickableSpanTouch((TextView) v, event);
            }
        });
    }

    /**
     * 在 TextView 上根据落点命中 ClickableSpan 手动 dispatch；未命中时返回 false，不消费事件。
     */
    public static boolean dispatchClickableSpanTouch(TextView view, MotionEvent event) {
        // DOWN and UP over a span are both consumed so the parent does not also get the tap; the
        // click fires only on UP, and other actions such as MOVE or CANCEL are not consumed.
        if (view == null || event == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ClickableSpan span = clickableSpanAtTouch(view, event);
        if (span == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(view);
        }
        return true;
    }

    private static ClickableSpan clickableSpanAtTouch(TextView view, MotionEvent event) {
        CharSequence text = view.getText();
        if (!(text instanceof Spannable)) {
            return null;
        }
        Layout layout = view.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts the touch point from view coordinates to layout coordinates by removing the
        // total padding and adding the scroll offset.
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();
        if (y < 0 || y >= layout.getHeight()) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // Touches in the empty space left or right of a line's drawn text are rejected, so tapping
        // past the end of a short line does not hit the last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spannable) text).getSpans(offset, offset, ClickableSpan.class);
        // A TopicClickableSpan at the offset is preferred; otherwise the first other ClickableSpan
        // found is returned, if any.
        for (ClickableSpan span : spans) {
            if (span instanceof TopicClickableSpan) {
                return span;
            }
        }
        return spans.length > 0 ? spans[0] : null;
    }

    public static MovementMethod topicLinkMovementMethod() {
        return TopicLinkMovementMethod.getInstance();
    }

    /** 触摸事件交给 dispatchClickableSpanTouch 处理的单例 MovementMethod */
    private static class TopicLinkMovementMethod extends LinkMovementMethod {
        /**
         * Created on first use and then shared by every view that binds through
         * topicLinkMovementMethod.
         */
        private static TopicLinkMovementMethod instance;

        public static TopicLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new TopicLinkMovementMethod();
            }
            return instance;
        }

        /**
         * Replaces all of LinkMovementMethod's touch handling, so only span hits on DOWN and UP
         * are consumed.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            return dispatchClickableSpanTouch(widget, event);
        }
    }

    public static class TopicClickableSpan extends ClickableSpan {
        private final CustomTopic topic;
        private final OnTopicClick listener;

        public TopicClickableSpan(CustomTopic topic, OnTopicClick listener) {
            this.topic = topic;
            this.listener = listener;
        }

        /**
         * Does nothing when the listener is null.
         */
        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onTopicClick(topic);
            }
        }

        /**
         * Draws in the topic color without an underline instead of the default link style.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(TOPIC_COLOR);
            ds.setUnderlineText(false);
        }
    }

    /**
     * 发布用 payload：正文中每个不同的 # 话题生成一项（title），
     * 匹配到预设且 topic_id 有效的话题带上其 topic_id。
     */
    public static List<Map<String, Object>> createPayload(String text, List<TopicClassBean.DataBean.TopicListBean> presets) {
        // Titles come from tokensInText, so only the first three distinct topics reach the
        // payload, in order of appearance, each listed once.
        List<Map<String, Object>> data = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Token token : tokensInText(text)) {
            if (TextUtils.isEmpty(token.title) || seen.contains(token.title)) {
                continue;
            }
            seen.add(token.title);
            TopicClassBean.DataBean.TopicListBean matched = null;
            if (presets != null) {
                for (TopicClassBean.DataBean.TopicListBean p : presets) {
                    // A preset matches only when its title equals the token exactly, case
                    // included; the first match wins.
                    if (p != null && token.title.equals(p.getTitle())) {
                        matched = p;
                        break;
                    }
                }
            }
            // LinkedHashMap keeps "title" ahead of "topic_id" when the item is serialized.
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", token.title);
            // A topic_id is added only when the preset id is non-empty and not "0"; it is sent as
            // an Integer when it parses, otherwise as the original string.
            if (matched != null && !TextUtils.isEmpty(matched.getTopic_id()) && !"0".equals(matched.getTopic_id())) {
                try {
                    item.put("topic_id", Integer.parseInt(matched.getTopic_id()));
                } catch (NumberFormatException e) {
                    item.put("topic_id", matched.getTopic_id());
                }
            }
            data.add(item);
        }
        return data;
    }

    /**
     * 正文中的话题标题列表，按出现顺序去重。
     */
    public static List<String> draftTitles(String text) {
        // Gives the same titles, in the same order, as the "title" values that createPayload
        // produces.
        List<String> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Token token : tokensInText(text)) {
            if (TextUtils.isEmpty(token.title)) {
                continue;
            }
            if (seen.contains(token.title)) {
                continue;
            }
            seen.add(token.title);
            result.add(token.title);
        }
        return result;
    }

    /** 按关键字过滤话题列表：只匹配 title 包含（不区分大小写） */
    public static List<TopicClassBean.DataBean.TopicListBean> filterPresets(List<TopicClassBean.DataBean.TopicListBean> all, String keyword) {
        if (all == null || all.isEmpty()) {
            return new ArrayList<>();
        }
        // A blank keyword returns a copy of the whole list, null entries included; otherwise
        // entries with a null title are skipped.
        String q = keyword == null ? "" : keyword.trim();
        if (q.length() == 0) {
            return new ArrayList<>(all);
        }
        List<TopicClassBean.DataBean.TopicListBean> out = new ArrayList<>();
        for (TopicClassBean.DataBean.TopicListBean t : all) {
            if (t == null || t.getTitle() == null) {
                continue;
            }
            // Matches a case-insensitive substring of the trimmed keyword, lower-cased with the
            // default locale.
            if (t.getTitle().toLowerCase().contains(q.toLowerCase())) {
                out.add(t);
            }
        }
        return out;
    }

    /** 根据当前 composing token 的 title 推建议词：去掉尾部连续的 ASCII 字母 */
    public static String suggestKeywordFromComposingTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(title);
        // Drops only trailing ASCII letters: "猫咪abc" becomes "猫咪", "abc" becomes "", and "ab1c"
        // becomes "ab1" because the digit stops the loop.
        while (sb.length() > 0) {
            char c = sb.charAt(sb.length() - 1);
            if (c < 128 && Character.isLetter(c)) {
                sb.deleteCharAt(sb.length() - 1);
            } else {
                break;
            }
        }
        return sb.toString();
    }

    public static void openTopic(Context context, String topicId) {
        // Does nothing for a null context or an id that is empty or "0"; otherwise it starts
        // TopicDetailActivity with the id under the "intent_topic_id" extra.
        if (context == null || TextUtils.isEmpty(topicId) || "0".equals(topicId)) {
            return;
        }
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("intent_topic_id", topicId);
        context.startActivity(intent);
    }
}

/*
 * Handles taps on links in an HtmlTextView: when a link's host is the hard-coded domain and the
 * URL yields a course id, it opens CollegeLessonDetailActivity for that course instead of using
 * the default link handling. The touch handler finds the tapped URLSpan and passes its URL to
 * openLinkedCourseIfNeeded. That method decodes the URL, checks the host and asks parseCourseLink
 * for an id and an optional ces value. A false result lets LinkMovementMethod handle the tap as
 * usual.
 */
package com.obmetra.compet.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.net.URLDecoder;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class CourseLinkJumpUtils {

    private CourseLinkJumpUtils() {
    }

    public static void bindHtmlTextView(HtmlTextView textView) {
        if (textView == null) {
            return;
        }
        textView.setMovementMethod(CourseLinkMovementMethod.getInstance());
    }

    /**
     * Returns true only when it started the lesson activity, which tells the touch handler the tap
     * is consumed; null, empty, other-host or unparseable URLs return false.
     */
    public static boolean openLinkedCourseIfNeeded(Context context, String rawUrl) {
        if (context == null || rawUrl == null || rawUrl.length() == 0) {
            return false;
        }
        // Decoding comes first so that percent-encoded hosts and query parameters are seen by the
        // host check and the parser.
        String url = decodeUrl(rawUrl);
        if (!isSaikrHost(url)) {
            return false;
        }
        String[] parsed = parseCourseLink(url);
        if (parsed == null || parsed[0] == null || parsed[0].length() == 0) {
            return false;
        }
        // When the link is tapped inside a lesson page, that page's playback is paused before the
        // new lesson page starts over it.
        if (context instanceof CollegeLessonDetailActivity) {
            ((CollegeLessonDetailActivity) context).pausePlayback();
        }
        LoginUtil.setCourseId(parsed[0]);
        Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
        intent.putExtra("intent_defaultCourseId", parsed[0]);
        if (parsed[1] != null && parsed[1].length() > 0) {
            intent.putExtra("intent_ces", parsed[1]);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Falls back to the raw string when decoding throws, e.g. on a malformed percent escape, or
     * when it yields an empty result; URLDecoder also turns '+' into a space.
     */
    private static String decodeUrl(String rawUrl) {
        try {
            String decoded = URLDecoder.decode(rawUrl, "UTF-8");
            if (decoded != null && decoded.length() > 0) {
                return decoded;
            }
        } catch (Exception ignored) {
        }
        return rawUrl;
    }

    private static boolean isSaikrHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri != null ? uri.getHost() : null;
        if (host == null) {
            return false;
        }
        // Matching ignores case, and the leading dot in the suffix means only the domain itself or
        // a real subdomain passes, not a host whose last label merely ends in the same letters.
        String lowerHost = host.toLowerCase();
        return "saikr.com".equals(lowerHost) || lowerHost.endsWith(".saikr.com");
    }

    /**
     * Returns {courseId, ces} from the first rule that finds a non-empty id, or null when none
     * does; the order is redirect links with type "3", a ces or es value containing "C", a segment
     * after "course" or "class", and then a lessondetail link's courseId or id parameter.
     */
    private static String[] parseCourseLink(String url) {
        Map<String, String> params = StringUtils.urlSplit(url);
        String courseId = "";
        String ces = "";

        if (url.contains("redirect_app_page")) {
            String type = params.get("type");
            String id = params.get("id");
            if ("3".equals(type) && id != null && id.length() > 0) {
                courseId = id;
                String redirectCes = params.get("ces");
                if (redirectCes != null) {
                    ces = redirectCes;
                }
            }
        }

        // Example: for ".../lesson/abc123?ces=C7" the ces value contains "C", the URL is cut at
        // the first '?', and the last segment "abc123" becomes the id with ces "C7"; a trailing
        // '/' still gives the last real segment because split drops trailing empty strings.
        if (courseId.length() == 0) {
            String rawCes = params.get("ces");
            if (rawCes == null || rawCes.length() <= 0) {
                rawCes = params.get("es");
            }
            if (rawCes != null && rawCes.contains("C")) {
                ces = rawCes;
                String path = url.split("\\?")[0];
                String[] parts = path.split("/");
                if (parts.length > 0) {
                    courseId = parts[parts.length - 1];
                }
            }
        }

        if (courseId.length() == 0) {
            courseId = courseIdFromCoursePath(url);
        }

        if (courseId.length() == 0 && url.toLowerCase().contains("lessondetail")) {
            String id = params.get("courseId");
            if (id == null || id.length() <= 0) {
                id = params.get("id");
            }
            if (id != null && id.length() > 0) {
                courseId = id;
            }
        }

        if (courseId.length() == 0) {
            return null;
        }
        return new String[]{courseId, ces != null ? ces : ""};
    }

    /**
     * Returns the segment right after a "course" or "class" segment unless it is empty, "detail",
     * "order" or "buy"; "/class/123" gives "123", but "/course/detail/9" gives "" because the
     * skipped "detail" is not itself a token.
     */
    private static String courseIdFromCoursePath(String url) {
        Uri uri = Uri.parse(url);
        String path = uri != null && uri.getPath() != null ? uri.getPath() : url;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            boolean isCourseToken = "course".equals(part) || "class".equals(part);
            if (isCourseToken && i + 1 < parts.length) {
                String candidate = parts[i + 1];
                int q = candidate.indexOf('?');
                if (q >= 0) {
                    candidate = candidate.substring(0, q);
                }
                if (candidate.length() == 0
                        || "detail".equals(candidate)
                        || "order".equals(candidate)
                        || "buy".equals(candidate)) {
                    continue;
                }
                return candidate;
            }
        }
        return "";
    }

    /**
     * Consumes the up event only when the tapped link opens a course; every other event, and every
     * non-course link, goes to LinkMovementMethod.
     */
    private static final class CourseLinkMovementMethod extends LinkMovementMethod {
        private static CourseLinkMovementMethod sInstance;

        public static CourseLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new CourseLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Converts view coordinates to text-layout coordinates; e.g. a tap at x=50 with 16
                // px of left padding and no scroll maps to x=34.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                if (layout != null) {
                    int line = layout.getLineForVertical(y);
                    int offset = layout.getOffsetForHorizontal(line, x);
                    URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
                    if (spans.length > 0
                            && CourseLinkJumpUtils.openLinkedCourseIfNeeded(widget.getContext(), spans[0].getURL())) {
                        return true;
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}

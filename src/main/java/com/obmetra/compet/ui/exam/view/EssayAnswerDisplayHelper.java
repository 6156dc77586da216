/*
 * Sizes a read-only RichEditor to the full height of its page content so an enclosing layout
 * scrolls instead of the editor. adjustReadOnlyEditorHeight installs listeners once per editor and
 * then queues measurement passes at several delays. Each pass runs a script that lets the page
 * grow to its natural height, then a script that returns that height in CSS pixels. The result is
 * scaled to view pixels, padding is added, and the larger of that and a minimum is written to the
 * editor's layout. Later initial-load and width-change events repeat the same passes, using the
 * editor's parent as the container.
 */
package com.obmetra.compet.ui.exam.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obmetra.compet.R;
import com.yyp.editor.RichEditor;
import com.yyp.editor.interfaces.AfterInitialLoadListener;

import java.util.WeakHashMap;

/** 作文答案展示：只读 WebView 自适应高度，可编辑输入由 {@link EssayAnswerInputHelper} 处理 */
public final class EssayAnswerDisplayHelper {

    /**
     * Each scheduling call posts one pass per entry, so eight passes spread over six seconds.
     * Later passes pick up content that finishes layout after the first one, such as the images
     * and iframes the measure script counts.
     */
    private static final long[] MEASURE_DELAYS_MS = {
            0L, 120L, 360L, 900L, 1500L, 2500L, 4000L, 6000L
    };

    /**
     * Removes fixed heights, hidden overflow and the body margin from the page and from the
     * element with id editor, so the document takes its content height. Each pass runs this before
     * the measure script so the measured height is not capped by the current view size.
     */
    private static final String PREPARE_READ_ONLY_DISPLAY_JS =
            "(function(){"
                    + "var el=document.getElementById('editor');"
                    + "if(!el){return;}"
                    + "document.body.style.overflow='visible';"
                    + "document.documentElement.style.overflow='visible';"
                    + "document.body.style.height='auto';"
                    + "document.documentElement.style.height='auto';"
                    + "document.body.style.display='block';"
                    + "document.body.style.margin='0';"
                    + "el.style.display='block';"
                    + "el.style.height='auto';"
                    + "el.style.minHeight='0';"
                    + "el.style.overflow='visible';"
                    + "el.style.boxSizing='border-box';"
                    + "})();";

    /**
     * Returns the largest of several height readings in CSS pixels: the lowest bottom edge of any
     * visible block or media node relative to the editor top, the editor's box and scroll heights,
     * and the body and root element heights. Rounding up keeps a fractional last line from being
     * cut off. Returns 0 when the editor element or body is missing, which parseContentHeight
     * turns into a fallback to the minimum height.
     */
    private static final String MEASURE_EDITOR_HEIGHT_JS =
            "(function(){"
                    + "var el=document.getElementById('editor');"
                    + "var b=document.body,d=document.documentElement;"
                    + "if(!el||!b){return 0;}"
                    + "var top=el.getBoundingClientRect().top,bottom=0;"
                    + "var nodes=el.querySelectorAll('img,video,iframe,p,div,li,table,section');"
                    + "for(var i=0;i<nodes.length;i++){"
                    + "var rect=nodes[i].getBoundingClientRect();"
                    + "if(rect.height>0){bottom=Math.max(bottom,rect.bottom-top);}"
                    + "}"
                    + "return Math.ceil(Math.max("
                    + "bottom,"
                    + "el.getBoundingClientRect().height,"
                    + "el.scrollHeight,"
                    + "el.offsetHeight,"
                    + "b.scrollHeight,"
                    + "b.offsetHeight,"
                    + "d.scrollHeight,"
                    + "d.offsetHeight"
                    + "));"
                    + "})();";

    /**
     * Editors whose listeners are already installed. Weak keys let a discarded editor drop out
     * without removal, and the lookup stops listeners from being added again on repeated calls.
     */
    private static final WeakHashMap<RichEditor, Boolean> CONFIGURED_EDITORS = new WeakHashMap<>();

    private EssayAnswerDisplayHelper() {
    }

    /**
     * Can be called repeatedly for the same editor, because listener setup happens only once. Each
     * call still schedules a fresh set of measurement passes, with the dp_100 dimension as the
     * minimum height.
     */
    public static void adjustReadOnlyEditorHeight(RichEditor essayEd, @Nullable View scrollChild) {
        if (essayEd == null) {
            return;
        }
        configureForReadOnlyDisplay(essayEd);
        int minHeight = essayEd.getResources().getDimensionPixelSize(R.dimen.dp_100);
        scheduleMeasureAndApply(essayEd, scrollChild, minHeight);
    }

    private static void configureForReadOnlyDisplay(final RichEditor essayEd) {
        if (CONFIGURED_EDITORS.containsKey(essayEd)) {
            return;
        }
        CONFIGURED_EDITORS.put(essayEd, Boolean.TRUE);

        essayEd.setVerticalScrollBarEnabled(false);
        essayEd.setHorizontalScrollBarEnabled(false);
        essayEd.setScrollContainer(false);
        essayEd.setOverScrollMode(View.OVER_SCROLL_NEVER);
        essayEd.setNestedScrollingEnabled(false);
        // Returns false so the editor never consumes the touch. It also re-allows the parent to
        // intercept, which lets the enclosing scroller take drags.
        essayEd.setOnTouchListener((v, event) -> {
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // A page that has loaded only now has content to measure, so the passes are queued again;
        // a load that is not ready is ignored.
        essayEd.setOnInitialLoadListener(new AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (!isReady) {
                    return;
                }
                int minHeight = essayEd.getResources().getDimensionPixelSize(R.dimen.dp_100);
                scheduleMeasureAndApply(essayEd, findContainer(essayEd), minHeight);
            }
        });
        essayEd.addOnLayoutChangeListener((v, left, top, right, bottom,
                                           oldLeft, oldTop, oldRight, oldBottom) -> {
            // Wrapping depends on width, so only a real, nonzero width change triggers a
            // re-measure. Height-only changes, including those caused by applyHeight itself, are
            // ignored, which keeps resizes from feeding back into more passes.
            if (right - left <= 0 || right - left == oldRight - oldLeft) {
                return;
            }
            int minHeight = essayEd.getResources().getDimensionPixelSize(R.dimen.dp_100);
            scheduleMeasureAndApply(essayEd, findContainer(essayEd), minHeight);
        });
    }

    @Nullable
    private static View findContainer(RichEditor editor) {
        View container = editor.getParent() instanceof View ? (View) editor.getParent() : null;
        return container;
    }

    private static void scheduleMeasureAndApply(RichEditor essayEd,
                                                @Nullable View scrollChild,
                                                int minHeight) {
        for (long delay : MEASURE_DELAYS_MS) {
            Runnable task = () -> measureAndApplyHeight(essayEd, scrollChild, minHeight);
            if (delay == 0L) {
                essayEd.post(task);
            } else {
                essayEd.postDelayed(task, delay);
            }
        }
    }

    private static void measureAndApplyHeight(final RichEditor essayEd,
                                              @Nullable final View scrollChild,
                                              final int minHeight) {
        // A zero width means the view is not laid out yet and text would wrap wrongly, so the pass
        // is reposted to the next frame instead of measuring.
        if (essayEd.getWidth() <= 0) {
            essayEd.post(() -> measureAndApplyHeight(essayEd, scrollChild, minHeight));
            return;
        }
        essayEd.evaluateJavascript(PREPARE_READ_ONLY_DISPLAY_JS, null);
        essayEd.evaluateJavascript(MEASURE_EDITOR_HEIGHT_JS, raw -> {
            int contentHeight = parseContentHeight(essayEd, raw);
            applyHeight(essayEd, scrollChild, minHeight, contentHeight);
        });
    }

    /**
     * The script result arrives as JSON text, so surrounding quotes are stripped before parsing.
     * The result is multiplied by the WebView scale: for example, 523 CSS px at scale 2.75 gives
     * 1438.25, which rounds up to 1439 px. Null, nonpositive or unparsable results give 0.
     */
    private static int parseContentHeight(RichEditor essayEd, @Nullable String raw) {
        if (raw == null || "null".equals(raw)) {
            return 0;
        }
        try {
            float cssHeight = Float.parseFloat(raw.replace("\"", "").trim());
            if (cssHeight <= 0f) {
                return 0;
            }
            float scale = essayEd.getScale();
            if (scale <= 0f) {
                scale = 1f;
            }
            return (int) Math.ceil(cssHeight * scale);
        } catch (Exception ignored) {
            return 0;
        }
    }

    private static void applyHeight(RichEditor essayEd,
                                    @Nullable View scrollChild,
                                    int minHeight,
                                    int contentHeight) {
        int padding = essayEd.getPaddingTop() + essayEd.getPaddingBottom();
        // Example: a minimum of 275, content of 1439 and padding of 32 give 1471. A content height
        // of 0 falls back to the minimum.
        int finalHeight = contentHeight > 0
                ? Math.max(minHeight, contentHeight + padding)
                : minHeight;

        essayEd.setMinimumHeight(finalHeight);
        essayEd.setEditorHeight(finalHeight);

        // Layout params are updated only when the height differs, so repeated passes that measure
        // the same value cause no extra relayout.
        ViewGroup.LayoutParams lp = essayEd.getLayoutParams();
        if (lp != null && lp.height != finalHeight) {
            lp.height = finalHeight;
            essayEd.setLayoutParams(lp);
            essayEd.requestLayout();
        }

        // The container is reset to wrap_content so it grows with the new editor height.
        if (scrollChild != null) {
            ViewGroup.LayoutParams scrollLp = scrollChild.getLayoutParams();
            if (scrollLp != null) {
                scrollLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                scrollChild.setLayoutParams(scrollLp);
                scrollChild.requestLayout();
            }
        }
    }
}

/*
 * Keeps an editable RichEditor answer field usable inside nested scrollers and above the soft
 * keyboard. bindEditableInput pins the editor's own scroll at zero, forwards drags to an inner
 * ScrollView, and stops the outer NestedScrollView from intercepting them.
 * applyEditorViewportHeight stores a viewport height per editor; it and onInputContentChanged
 * measure content and caret with a script, grow the editor to fit, and scroll the inner ScrollView
 * to keep the caret visible. onInputContentChanged does nothing until applyEditorViewportHeight
 * has stored a height. bindKeyboardReveal and unbindKeyboardReveal share one KeyboardRevealState
 * per root view; it listens to global layout and shifts the question panel and seek bar up by the
 * keyboard overlap.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obmetra.compet.R;
import com.yyp.editor.RichEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/** 作文可编辑输入：焦点移交、容器恢复滚动、软键盘阻挡时整体上移、光标始终可见 */
public final class EssayAnswerInputHelper {

    /**
     * Viewport height per editor, written by applyEditorViewportHeight and read by
     * onInputContentChanged, which returns early for an editor missing here.
     */
    private static final WeakHashMap<RichEditor, Integer> VIEWPORT_HEIGHTS = new WeakHashMap<>();
    /**
     * One state per root view from findEssaySplitRoot, so every anchor under the same root shares
     * a single layout listener.
     */
    private static final WeakHashMap<View, KeyboardRevealState> KEYBOARD_REVEALS = new WeakHashMap<>();
    /**
     * The keyboard counts as shown once it covers at least 200dp and as hidden only below 80dp.
     * This gap stops small height changes near a single threshold from toggling the state.
     */
    private static final int KEYBOARD_SHOW_DP = 200;
    private static final int KEYBOARD_HIDE_DP = 80;
    /**
     * Caps how much of the anchor's height must stay above the keyboard when the panel is lifted.
     */
    private static final int INPUT_MIN_VISIBLE_DP = 160;
    /**
     * While the keyboard is shown, height changes smaller than this are ignored, so the lift is
     * not adjusted for minor jitter.
     */
    private static final int LIFT_UPDATE_MIN_DP = 16;

    /**
     * Returns the window, body, root element and editor element to scroll origin. All scrolling is
     * meant to happen in the inner ScrollView, not inside the page.
     */
    private static final String RESET_EDITOR_SCROLL_JS =
            "(function(){"
                    + "window.scrollTo(0,0);"
                    + "if(document.body){document.body.scrollTop=0;document.body.scrollLeft=0;}"
                    + "if(document.documentElement){"
                    + "document.documentElement.scrollTop=0;"
                    + "document.documentElement.scrollLeft=0;"
                    + "}"
                    + "var el=document.getElementById('editor');"
                    + "if(el){el.scrollTop=0;el.scrollLeft=0;}"
                    + "})();";

    /**
     * Applies the same natural-height styles as the read-only helper, then measures content (also
     * counting br and span nodes and the scroll height). It returns "content,caret" in CSS px,
     * both relative to the editor top. The caret is the bottom of the selection's last client
     * rect, or of its bounding box when there are no rects; with no selection it equals the
     * content bottom.
     */
    private static final String MEASURE_CONTENT_AND_CARET_JS =
            "(function(){"
                    + "var el=document.getElementById('editor');"
                    + "if(!el){return '0,0';}"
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
                    + "el.style.verticalAlign='top';"
                    + "var top=el.getBoundingClientRect().top,bottom=0;"
                    + "var nodes=el.querySelectorAll('img,video,iframe,p,div,li,table,section,br,span');"
                    + "for(var i=0;i<nodes.length;i++){"
                    + "var rect=nodes[i].getBoundingClientRect();"
                    + "if(rect.height>0){bottom=Math.max(bottom,rect.bottom-top);}"
                    + "}"
                    + "bottom=Math.max(bottom,el.scrollHeight);"
                    + "var caret=bottom;"
                    + "var sel=window.getSelection();"
                    + "if(sel&&sel.rangeCount>0){"
                    + "var range=sel.getRangeAt(0);"
                    + "var rects=range.getClientRects();"
                    + "if(rects.length>0){"
                    + "caret=rects[rects.length-1].bottom-top;"
                    + "}else{"
                    + "var b=range.getBoundingClientRect();"
                    + "if(b&&(b.height>0||b.width>0)){caret=b.bottom-top;}"
                    + "}"
                    + "}"
                    + "return Math.ceil(bottom)+','+Math.ceil(Math.max(0,caret));"
                    + "})();";

    private EssayAnswerInputHelper() {
    }

    public static void bindEditableInput(RichEditor essayEd,
                                         @Nullable NestedScrollView outerScroll,
                                         @Nullable ScrollView inputScroll) {
        if (essayEd == null) {
            return;
        }
        essayEd.setVerticalScrollBarEnabled(false);
        essayEd.setHorizontalScrollBarEnabled(false);
        essayEd.setScrollContainer(false);
        essayEd.setOverScrollMode(View.OVER_SCROLL_NEVER);
        essayEd.setNestedScrollingEnabled(false);

        // The lambda needs a mutable captured value, so a one-element array holds the raw Y of the
        // previous touch event.
        final int[] lastTouchY = new int[1];
        essayEd.setOnTouchListener((v, event) -> {
            // Every touch on the editor tells the outer NestedScrollView not to intercept, so
            // drags stay with the answer field.
            requestDisallowOuterScroll(v, outerScroll);
            if (inputScroll == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY[0] = (int) event.getRawY();
                    inputScroll.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    View child = inputScroll.getChildAt(0);
                    // Drags are forwarded to the inner ScrollView by hand, but only when its child
                    // is taller than the ScrollView. Example: a previous Y of 800 and a current Y
                    // of 770 scroll by 30, so the content follows the finger upward. Returning
                    // false leaves the event for the editor as well.
                    if (child != null && child.getHeight() > inputScroll.getHeight()) {
                        int y = (int) event.getRawY();
                        inputScroll.scrollBy(0, lastTouchY[0] - y);
                        lastTouchY[0] = y;
                    }
                    inputScroll.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return false;
        });
        // Any scroll of the editor view itself is snapped back to origin, because the inner
        // ScrollView does the scrolling.
        essayEd.setOnScrollChangeListener((v, scrollX, scrollY, oldX, oldY) -> {
            if (scrollX != 0 || scrollY != 0) {
                essayEd.scrollTo(0, 0);
            }
        });

        if (inputScroll != null) {
            inputScroll.setOnTouchListener((v, event) -> {
                requestDisallowOuterScroll(v, outerScroll);
                return false;
            });
        }
    }

    /**
     * Holds the outer scroller at targetY, but only while the editor has focus; without focus the
     * outer scroll is left alone.
     */
    public static void lockOuterScrollOnInput(RichEditor essayEd,
                                              @Nullable NestedScrollView outerScroll,
                                              int targetY) {
        if (essayEd == null || outerScroll == null || !essayEd.hasFocus()) {
            return;
        }
        if (outerScroll.getScrollY() != targetY) {
            outerScroll.scrollTo(0, targetY);
        }
    }

    /**
     * Forces the inner ScrollView to MATCH_PARENT so it acts as the fixed viewport, and stores the
     * height so later content changes can re-measure against it. Nonpositive heights are ignored.
     */
    public static void applyEditorViewportHeight(RichEditor essayEd,
                                                 @Nullable ScrollView inputScroll,
                                                 int viewportHeight) {
        if (essayEd == null || viewportHeight <= 0) {
            return;
        }
        VIEWPORT_HEIGHTS.put(essayEd, viewportHeight);
        if (inputScroll != null) {
            ViewGroup.LayoutParams scrollLp = inputScroll.getLayoutParams();
            if (scrollLp != null && scrollLp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                scrollLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                inputScroll.setLayoutParams(scrollLp);
            }
        }
        measureAndExpandEditor(essayEd, inputScroll, viewportHeight);
    }

    /**
     * Measures now and again at 120 and 320 ms, because the page may lay out new content after
     * this callback.
     */
    public static void onInputContentChanged(RichEditor essayEd,
                                             @Nullable ScrollView inputScroll) {
        if (essayEd == null) {
            return;
        }
        Integer viewportHeight = VIEWPORT_HEIGHTS.get(essayEd);
        if (viewportHeight == null || viewportHeight <= 0) {
            return;
        }
        measureAndExpandEditor(essayEd, inputScroll, viewportHeight);
        essayEd.postDelayed(
                () -> measureAndExpandEditor(essayEd, inputScroll, viewportHeight),
                120);
        essayEd.postDelayed(
                () -> measureAndExpandEditor(essayEd, inputScroll, viewportHeight),
                320);
    }

    private static void measureAndExpandEditor(RichEditor essayEd,
                                               @Nullable ScrollView inputScroll,
                                               int viewportHeight) {
        essayEd.evaluateJavascript(MEASURE_CONTENT_AND_CARET_JS, raw -> {
            int[] values = parseContentAndCaret(essayEd, raw);
            applyMeasuredHeight(essayEd, inputScroll, viewportHeight, values[0], values[1]);
        });
    }

    /**
     * Example: a viewport of 900, content of 1200, an 8dp tail of 22 px at density 2.75 and
     * padding of 30 give 1252. Content of 0 keeps the viewport height. The caret offset also adds
     * padding before it is compared with the inner ScrollView's scroll range.
     */
    private static void applyMeasuredHeight(RichEditor essayEd,
                                            @Nullable ScrollView inputScroll,
                                            int viewportHeight,
                                            int contentHeight,
                                            int caretHeight) {
        int padding = essayEd.getPaddingTop() + essayEd.getPaddingBottom();
        int safeTail = dp(essayEd, 8);
        int finalHeight = viewportHeight;
        if (contentHeight > 0) {
            finalHeight = Math.max(viewportHeight, contentHeight + safeTail + padding);
        }

        int caretScrollY = caretHeight > 0 ? caretHeight + padding : 0;

        ViewGroup.LayoutParams lp = essayEd.getLayoutParams();
        if (lp != null && lp.height != finalHeight) {
            lp.height = finalHeight;
            essayEd.setLayoutParams(lp);
        }
        // The editor never shrinks below the viewport, and the page element gets a matching CSS
        // minimum (viewport minus padding), so even an empty answer fills the visible area.
        essayEd.setMinimumHeight(viewportHeight);
        applyEditorCssMinHeight(essayEd, Math.max(0, viewportHeight - padding));
        // The internal scroll is reset now, on the next message and again after 160 ms, so the
        // page's scroll is brought back to origin after the size changes above.
        resetInternalScroll(essayEd);

        if (inputScroll != null) {
            inputScroll.requestLayout();
            revealCaretIfNeeded(essayEd, inputScroll, caretScrollY);
        }

        essayEd.post(() -> resetInternalScroll(essayEd));
        essayEd.postDelayed(() -> resetInternalScroll(essayEd), 160);
    }

    /**
     * Built on each call because the minimum height is embedded in the script; it is an int, so
     * the inserted text is always a plain number.
     */
    private static void applyEditorCssMinHeight(RichEditor essayEd, int cssMinHeight) {
        essayEd.evaluateJavascript(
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
                        + "el.style.boxSizing='border-box';"
                        + "el.style.verticalAlign='top';"
                        + "el.style.minHeight='" + cssMinHeight + "px';"
                        + "el.style.height='auto';"
                        + "el.style.overflow='visible';"
                        + "})();",
                null);
    }

    private static void resetInternalScroll(RichEditor essayEd) {
        if (essayEd == null) {
            return;
        }
        if (essayEd.getScrollX() != 0 || essayEd.getScrollY() != 0) {
            essayEd.scrollTo(0, 0);
        }
        essayEd.evaluateJavascript(RESET_EDITOR_SCROLL_JS, null);
    }

    /**
     * Runs only for a positive caret offset while the editor has focus. The work is posted so it
     * reads the ScrollView's sizes later rather than during this callback. Example: viewport 1000,
     * scroll 0, margin 33, caret 1100; since 1100 is greater than 967, the target is 133, which is
     * then clamped to the scroll range.
     */
    private static void revealCaretIfNeeded(RichEditor essayEd,
                                            @Nullable ScrollView inputScroll,
                                            int caretHeight) {
        if (inputScroll == null || caretHeight <= 0) {
            return;
        }
        if (!essayEd.hasFocus()) {
            return;
        }

        inputScroll.post(() -> {
            int viewport = inputScroll.getHeight();
            if (viewport <= 0) {
                return;
            }
            View content = inputScroll.getChildAt(0);
            int maxScroll = content == null ? 0 : Math.max(0, content.getHeight() - viewport);
            if (maxScroll <= 0) {
                return;
            }

            int margin = dp(essayEd, 12);
            int currentScrollY = inputScroll.getScrollY();
            int targetScrollY = currentScrollY;

            if (caretHeight > currentScrollY + viewport - margin) {
                targetScrollY = caretHeight - viewport + margin;
            } else if (caretHeight < currentScrollY + margin) {
                targetScrollY = caretHeight - margin;
            }

            targetScrollY = Math.max(0, Math.min(maxScroll, targetScrollY));
            if (targetScrollY != currentScrollY) {
                inputScroll.scrollTo(0, targetScrollY);
            }
        });
    }

    /**
     * Converts dp to px with the display density and rounds to the nearest pixel.
     */
    private static int dp(View view, int value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    /**
     * For example, "\"640,312\"" becomes "640,312" and both parts are scaled. A missing caret part
     * stays 0. A parse failure keeps whatever was parsed before it and leaves the rest at 0.
     */
    private static int[] parseContentAndCaret(RichEditor essayEd, @Nullable String raw) {
        int[] values = new int[]{0, 0};
        if (raw == null || "null".equals(raw)) {
            return values;
        }
        try {
            String[] parts = raw.replace("\"", "").trim().split(",");
            values[0] = toScaledPx(essayEd, parts[0]);
            if (parts.length > 1) {
                values[1] = toScaledPx(essayEd, parts[1]);
            }
        } catch (Exception ignored) {
            // keep zero values when JS returns invalid data
        }
        return values;
    }

    private static int toScaledPx(RichEditor essayEd, String raw) {
        float cssPx = Float.parseFloat(raw.trim());
        if (cssPx <= 0f) {
            return 0;
        }
        float scale = essayEd.getScale();
        if (scale <= 0f) {
            scale = 1f;
        }
        return (int) Math.ceil(cssPx * scale);
    }

    /**
     * Blocks interception by the outer scroller only; this does nothing when there is no outer
     * scroller.
     */
    private static void requestDisallowOuterScroll(View v, @Nullable NestedScrollView outerScroll) {
        if (outerScroll == null) {
            return;
        }
        outerScroll.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Creates the shared state for the anchor's root the first time and registers its layout
     * listener. Adding the same anchor again has no effect.
     */
    @MainThread
    public static void bindKeyboardReveal(@Nullable Activity activity, @Nullable View anchor) {
        if (activity == null || anchor == null) {
            return;
        }
        View root = findEssaySplitRoot(anchor);
        if (root == null) {
            return;
        }
        KeyboardRevealState state = KEYBOARD_REVEALS.get(root);
        if (state == null) {
            state = new KeyboardRevealState(activity, root);
            KEYBOARD_REVEALS.put(root, state);
        }
        state.addAnchor(anchor);
    }

    /**
     * When the last anchor of a root is removed, the listener is unregistered, the translations
     * return to 0 and the root's entry is dropped.
     */
    @MainThread
    public static void unbindKeyboardReveal(@Nullable View anchor) {
        if (anchor == null) {
            return;
        }
        View root = findEssaySplitRoot(anchor);
        if (root == null) {
            return;
        }
        KeyboardRevealState state = KEYBOARD_REVEALS.get(root);
        if (state == null) {
            return;
        }
        state.removeAnchor(anchor);
        if (state.isEmpty()) {
            state.cleanup();
            KEYBOARD_REVEALS.remove(root);
        }
    }

    /**
     * Walks up the parents to the view with id rl_main_view. When no ancestor has that id, it
     * falls back to the anchor itself, so a non-null anchor always yields a root.
     */
    @Nullable
    private static View findEssaySplitRoot(@Nullable View anchor) {
        View cur = anchor;
        while (cur != null) {
            if (cur.getId() == R.id.rl_main_view) {
                return cur;
            }
            if (!(cur.getParent() instanceof View)) {
                break;
            }
            cur = (View) cur.getParent();
        }
        return anchor;
    }

    /** 整体上移题目 vp_child_question 与 iv_seek_bar，使答题区落在软键盘之上 */
    private static final class KeyboardRevealState {
        private final Activity activity;
        private final View splitRoot;
        private final List<View> anchors = new ArrayList<>();
        private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        /**
         * Translation currently applied to the panel and seek bar; it is 0 or negative, since a
         * lift moves content up.
         */
        private int appliedLift;
        private int lastKeyboardHeight;
        private boolean keyboardShowing;
        /**
         * True from applying a translation until the next posted message, so layout callbacks
         * caused by that translation are ignored.
         */
        private boolean applying;

        /**
         * The listener is registered on the decor view, or on the root when there is no window;
         * cleanup picks the view the same way so it removes the listener from where it was added.
         */
        KeyboardRevealState(Activity activity, View splitRoot) {
            this.activity = activity;
            this.splitRoot = splitRoot;
            layoutListener = this::updateLift;
            View decor = activity.getWindow() != null
                    ? activity.getWindow().getDecorView()
                    : splitRoot;
            decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        void addAnchor(View anchor) {
            if (!anchors.contains(anchor)) {
                anchors.add(anchor);
            }
        }

        void removeAnchor(View anchor) {
            anchors.remove(anchor);
        }

        boolean isEmpty() {
            return anchors.isEmpty();
        }

        /**
         * Clears all keyboard state and moves the panel and seek bar back to 0. It calls applyLift
         * directly, so the translation is reset even if appliedLift already read 0.
         */
        void cleanup() {
            View decor = activity.getWindow() != null
                    ? activity.getWindow().getDecorView()
                    : splitRoot;
            if (decor.getViewTreeObserver().isAlive()) {
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            applying = false;
            keyboardShowing = false;
            lastKeyboardHeight = 0;
            appliedLift = 0;
            applyLift(0);
        }

        /**
         * The keyboard height is the decor height minus the visible bottom; for example, 2400
         * minus 1500 gives 900. When already shown, only the change is applied: a lift of -300
         * with the keyboard growing from 900 to 1000 becomes -400, clamped to between minus the
         * keyboard height and 0. On first show, the anchor's unlifted top decides: top 1300, 440
         * px of input and a 22 px reserve give a bottom of 1762, which overlaps the visible bottom
         * of 1500 by 262, so the lift is -262.
         */
        private void updateLift() {
            if (applying || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            View decor = activity.getWindow().getDecorView();
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = Math.max(0, decor.getHeight() - visible.bottom);
            boolean keyboardVisible = keyboardShowing
                    ? keyboardHeight >= dp(splitRoot, KEYBOARD_HIDE_DP)
                    : keyboardHeight >= dp(splitRoot, KEYBOARD_SHOW_DP);
            if (!keyboardVisible) {
                keyboardShowing = false;
                lastKeyboardHeight = 0;
                applyLiftStable(0);
                return;
            }

            if (keyboardShowing) {
                int delta = keyboardHeight - lastKeyboardHeight;
                lastKeyboardHeight = keyboardHeight;
                if (Math.abs(delta) < dp(splitRoot, LIFT_UPDATE_MIN_DP)) {
                    return;
                }
                int adjusted = appliedLift - delta;
                adjusted = Math.max(-keyboardHeight, Math.min(0, adjusted));
                applyLiftStable(adjusted);
                return;
            }

            keyboardShowing = true;
            lastKeyboardHeight = keyboardHeight;
            View anchor = findVisibleAnchor();
            if (anchor == null) {
                applyLiftStable(-keyboardHeight);
                return;
            }

            View panel = liftPanel();
            int currentLift = panel != null ? Math.round(panel.getTranslationY()) : 0;
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorTopInContent = location[1] - currentLift;
            int minInput = Math.min(anchor.getHeight(), dp(anchor, INPUT_MIN_VISIBLE_DP));
            int bottomReserve = dp(anchor, 8) + noBackNextReserve();
            int inputBottom = anchorTopInContent + minInput + bottomReserve;
            int overlap = inputBottom - visible.bottom;
            int targetLift = overlap > 0 ? -overlap : 0;
            targetLift = Math.max(-(keyboardHeight + bottomReserve), Math.min(0, targetLift));

            applyLiftStable(targetLift);
        }

        /**
         * Skips anchors that are detached, not visible or showing less than 20dp on screen. A
         * focused anchor wins; otherwise the first remaining anchor in the order they were added
         * is used.
         */
        @Nullable
        private View findVisibleAnchor() {
            Rect clip = new Rect();
            View focused = null;
            View visible = null;
            for (int i = 0; i < anchors.size(); i++) {
                View anchor = anchors.get(i);
                if (anchor.getWindowToken() == null || anchor.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (!anchor.getGlobalVisibleRect(clip) || clip.height() < dp(anchor, 20)) {
                    continue;
                }
                if (anchor.hasFocus()) {
                    focused = anchor;
                    break;
                }
                if (visible == null) {
                    visible = anchor;
                }
            }
            return focused != null ? focused : visible;
        }

        /**
         * Extra room below the input for the tv_no_back_next view when it is visible: its height
         * plus 16dp.
         */
        private int noBackNextReserve() {
            View noBackNext = activity.findViewById(R.id.tv_no_back_next);
            if (noBackNext == null || noBackNext.getVisibility() != View.VISIBLE) {
                return 0;
            }
            return noBackNext.getHeight() + dp(noBackNext, 16);
        }

        /**
         * Lifts vp_child_question when it exists, otherwise the whole root.
         */
        @Nullable
        private View liftPanel() {
            View panel = splitRoot.findViewById(R.id.vp_child_question);
            return panel != null ? panel : splitRoot;
        }

        /**
         * Skips work when the target is unchanged. Otherwise it sets the applying guard and clears
         * it on the next message, so the layout pass triggered by this translation does not
         * re-enter updateLift.
         */
        private void applyLiftStable(int targetLift) {
            if (appliedLift == targetLift) {
                return;
            }
            applying = true;
            applyLift(targetLift);
            appliedLift = targetLift;
            splitRoot.post(() -> applying = false);
        }

        /**
         * Moves the panel and iv_seek_bar by the same amount, and writes each translation only
         * when its rounded value differs.
         */
        private void applyLift(int targetLift) {
            View panel = liftPanel();
            View seekBar = splitRoot.findViewById(R.id.iv_seek_bar);
            if (panel != null && Math.round(panel.getTranslationY()) != targetLift) {
                panel.setTranslationY(targetLift);
            }
            if (seekBar != null && Math.round(seekBar.getTranslationY()) != targetLift) {
                seekBar.setTranslationY(targetLift);
            }
        }
    }
}

/*
 * Configures a RichEditor to scroll its own content inside a scrolling page, and sizes its web
 * content to a fixed pixel height. setupInternalScroll makes the view fill its parent and installs
 * a touch listener that walks up the parent chain, blocking touch intercepts for the length of a
 * gesture. applyEditorViewport sets a minimum height and then, on a later turn of the view's
 * queue, runs script that gives the editor element and page body that height with auto overflow.
 * Both methods do nothing for a null editor.
 */
package com.obmetra.compet.ui.exam.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yyp.editor.RichEditor;

/**
 * 为 {@link RichEditor} 配置内部滚动与视口高度。
 */
public final class EssayEditorScrollHelper {

    private EssayEditorScrollHelper() {
    }

    /**
     * 启用编辑器内部滚动：触摸期间禁止祖先视图拦截事件，抬起或取消时恢复。
     */
    public static void setupInternalScroll(final RichEditor editor) {
        if (editor == null) {
            return;
        }
        editor.setVerticalScrollBarEnabled(true);
        editor.setNestedScrollingEnabled(true);

        // Only existing layout params are changed; before the view has been given params, this
        // step is skipped.
        ViewGroup.LayoutParams layoutParams = editor.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            editor.setLayoutParams(layoutParams);
        }

        editor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event of the gesture re-asserts the block, so a parent that cleared it in
                // between is blocked again.
                disallowAncestorIntercept(view, true);
                int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    disallowAncestorIntercept(view, false);
                }
                // Returning false leaves the event unconsumed, so the editor still receives it and
                // scrolls.
                return false;
            }
        });
    }

    /**
     * 以给定像素高度作为编辑器视口，并通过脚本设置编辑区的高度与滚动样式。
     *
     * @param editorMaxHeightPx 内嵌区域可用高度（px）；未知传 0 则跳过
     */
    public static void applyEditorViewport(final RichEditor editor, final int editorMaxHeightPx) {
        // Zero or a negative value means the height is unknown, so nothing is changed.
        if (editor == null || editorMaxHeightPx <= 0) {
            return;
        }
        editor.setMinimumHeight(editorMaxHeightPx);
        ViewGroup.LayoutParams parentParams = editor.getLayoutParams();
        if (parentParams != null) {
            parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            editor.setLayoutParams(parentParams);
        }
        // Posting defers the script to the view's message queue instead of running it in the
        // middle of this call.
        editor.post(new Runnable() {
            @Override
            public void run() {
                if (editor == null) {
                    return;
                }
                String scrollFlag = "RE.editor.style.overflowY='auto'";
                String boxSizing = "RE.editor.style.boxSizing='border-box'";
                // With 600, the script sets both minHeight and height to '600px', and the body
                // gets the same minimum.
                String minHeight = "RE.editor.style.minHeight='" + editorMaxHeightPx + "px'";
                String height = "RE.editor.style.height='" + editorMaxHeightPx + "px'";
                String overflowBody = "document.body.style.overflow='auto'";
                String bodyMinHeight = "document.body.style.minHeight='" + editorMaxHeightPx + "px'";
                editor.evaluateJavascript("javascript:" + minHeight + ";" + height + ";"
                        + scrollFlag + ";" + boxSizing + ";" + overflowBody + ";" + bodyMinHeight + ";", null);
            }
        });
    }

    private static void disallowAncestorIntercept(View view, boolean disallow) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            // The walk ends at the first parent that is not a View, after that parent has also
            // been told.
            if (!(parent instanceof View)) {
                break;
            }
            parent = parent.getParent();
        }
    }
}

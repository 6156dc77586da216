/*
 * Installs a touch listener on an overlay view above a choice question's WebView so that short
 * taps and long presses behave differently. A down event starts a 500 ms timer, and moving more
 * than 20 px on either axis before it fires cancels it. If the timer fires, a synthetic down is
 * sent to the WebView at the stored position, and later move, up and cancel events are forwarded
 * as well, translated from overlay coordinates to WebView content coordinates. A quick up instead
 * dismisses any text action mode and runs a script at the tap point, and the overlay's click fires
 * only when the script result does not mention audio. Gesture state lives in the anonymous
 * listener, so each attach call gets its own.
 */
package com.obmetra.compet.ui.exam.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

/**
 * 选择题 WebView 上的触摸覆盖层：区分点击与长按，长按时把事件转发给 WebView。
 */
public final class ChoiceOptionTouchHelper {

    /**
     * Serves both as the timer delay and as the upper bound on an up's duration for it to count as
     * a short tap.
     */
    private static final long LONG_PRESS_TIMEOUT_MS = 500L;
    private static final float MOVE_THRESHOLD_PX = 20f;

    private ChoiceOptionTouchHelper() {
    }

    public static void attach(View touchOverlay, WebViewFontScaleText webView) {
        touchOverlay.setOnTouchListener(createListener(touchOverlay, webView));
    }

    static View.OnTouchListener createListener(View touchOverlay, WebViewFontScaleText webView) {
        return new View.OnTouchListener() {
            private float downX;
            private float downY;
            private long downTime;
            private boolean isLongPress;
            private Runnable longPressRunnable;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // downTime is reused as the down time of every synthetic event, so the
                        // WebView sees one continuous gesture.
                        downTime = event.getEventTime();
                        downX = event.getX();
                        downY = event.getY();
                        isLongPress = false;
                        // Drops any timer still pending from an earlier gesture before posting a
                        // new one.
                        cancelLongPressPending();
                        longPressRunnable = () -> {
                            // Re-checks the elapsed uptime; MotionEvent times share the
                            // uptimeMillis clock, so the two values compare directly.
                            if (!isLongPress && SystemClock.uptimeMillis() - downTime >= LONG_PRESS_TIMEOUT_MS) {
                                beginLongPress();
                            }
                        };
                        touchOverlay.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT_MS);
                        // Consuming the down is what makes the overlay receive the later move and
                        // up events.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (!isLongPress) {
                            float dx = Math.abs(event.getX() - downX);
                            float dy = Math.abs(event.getY() - downY);
                            // Movement only cancels the timer and nothing is forwarded; a later up
                            // that arrives within 500 ms still counts as a short tap.
                            if (dx > MOVE_THRESHOLD_PX || dy > MOVE_THRESHOLD_PX) {
                                cancelLongPressPending();
                            }
                        } else {
                            dispatchToWebView(event, action);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancelLongPressPending();
                        if (isLongPress) {
                            dispatchToWebView(event, action);
                            // An up after 500 ms with no long press, or a cancel with no long
                            // press, does nothing.
                            isLongPress = false;
                        } else if (action == MotionEvent.ACTION_UP
                                && event.getEventTime() - downTime < LONG_PRESS_TIMEOUT_MS) {
                            handleShortTap(v, event);
                        }
                        return true;

                    default:
                        return false;
                }
            }

            private void beginLongPress() {
                isLongPress = true;
                float[] webCoords = convertStoredCoordsToWebView();
                dispatchToWebView(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, webCoords[0], webCoords[1]);
            }

            private void handleShortTap(View v, MotionEvent event) {
                WebViewFontScaleText.dismissCurrentActionMode();
                float[] webCoords = convertToWebViewCoords(event);
                webView.evaluateJavascript(
                        ExamAudioSkinHelper.getHandleTouchUpScript(webCoords[0], webCoords[1]),
                        result -> {
                            boolean audioHandled = result != null && result.contains("audio");
                            // Clicks only while the overlay is still attached when the
                            // asynchronous result arrives; posting defers performClick to the
                            // view's queue.
                            if (!audioHandled && v.getParent() != null) {
                                v.post(v::performClick);
                            }
                        });
            }

            private void dispatchToWebView(MotionEvent event, int action) {
                float[] webCoords = convertToWebViewCoords(event);
                dispatchToWebView(event.getEventTime(), action, webCoords[0], webCoords[1]);
            }

            private float[] convertToWebViewCoords(MotionEvent event) {
                int[] webViewLoc = new int[2];
                int[] overlayLoc = new int[2];
                webView.getLocationOnScreen(webViewLoc);
                touchOverlay.getLocationOnScreen(overlayLoc);
                // Adds the overlay's screen offset from the WebView, then the WebView scroll:
                // overlay at y 300, WebView at y 200, touch y 50 and scrollY 120 give 50 + 100 +
                // 120 = 270.
                float relX = event.getX() + (overlayLoc[0] - webViewLoc[0]);
                float relY = event.getY() + (overlayLoc[1] - webViewLoc[1]);
                relX += webView.getScrollX();
                relY += webView.getScrollY();
                return new float[]{relX, relY};
            }

            // When the timer fires there is no current event, so the stored down position is
            // converted instead.
            private float[] convertStoredCoordsToWebView() {
                int[] webViewLoc = new int[2];
                int[] overlayLoc = new int[2];
                webView.getLocationOnScreen(webViewLoc);
                touchOverlay.getLocationOnScreen(overlayLoc);
                float relX = downX + (overlayLoc[0] - webViewLoc[0]);
                float relY = downY + (overlayLoc[1] - webViewLoc[1]);
                relX += webView.getScrollX();
                relY += webView.getScrollY();
                return new float[]{relX, relY};
            }

            private void dispatchToWebView(long eventTime, int action, float x, float y) {
                // Meta state is 0; the event is recycled after the synchronous dispatch returns it
                // to the pool.
                MotionEvent ev = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
                webView.dispatchTouchEvent(ev);
                ev.recycle();
            }

            private void cancelLongPressPending() {
                if (longPressRunnable != null) {
                    touchOverlay.removeCallbacks(longPressRunnable);
                    longPressRunnable = null;
                }
            }
        };
    }
}

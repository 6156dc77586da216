/*
 * Scrolls itself slowly by posting a task every TIME_AUTO_POLL milliseconds; the task calls
 * scrollBy(1, 1) and reposts itself while both running and canRun are true. start and stop control
 * this chain. onTouchEvent stops it on ACTION_DOWN and restarts it on ACTION_UP, ACTION_CANCEL or
 * ACTION_OUTSIDE once canRun is set. The task holds the view only through a WeakReference, so the
 * queued Runnable does not keep it strongly reachable.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动缓慢滚动的 RecyclerView：调用 {@link #start()} 开始，{@link #stop()} 停止。
 * 按下时暂停，抬起后继续。
 */
public class ScrollRecyclerView extends RecyclerView {
    /**
     * Delay in milliseconds between scroll steps.
     */
    private static final long TIME_AUTO_POLL = 50;

    AutoPollTask autoPollTask;
    private boolean running; //是否正在运行
    /**
     * Set by start and never cleared in this class, so after the first start any touch release
     * restarts scrolling, even after stop.
     */
    private boolean canRun;//是否可以运行

    private int cycleNum = 4;

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * 开启
     */

    public void start() {
        // Stopping first removes any queued task, so a repeated start leaves a single chain of
        // posts.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止
     */
    public void stop() {
        // Only running is cleared; canRun stays set.
        running = false;
        removeCallbacks(autoPollTask);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<ScrollRecyclerView> mReference;

        public AutoPollTask(ScrollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            ScrollRecyclerView recyclerView = mReference.get();
            // The chain ends once the view has been collected or stop has cleared running.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(1, 1);
                //滚到底时通知 LayoutManager 滚动已停止
                if (!recyclerView.canScrollVertically(5)) {
                    // Only LinearLayoutManager and its subclasses get the idle notice, and the
                    // task keeps posting even at the bottom.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        manager.onScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }

                //每50ms滚动一个像素
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //事件down，停止
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //事件up，继续
                if (canRun)
                    start();
                break;
        }
        // The event still reaches RecyclerView, so manual dragging works while auto-scroll is
        // paused.
        return super.onTouchEvent(e);
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int i) {
        this.cycleNum = i;
    }
}

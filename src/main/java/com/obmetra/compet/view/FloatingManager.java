/*
 * Places a 100 by 100 pixel TextView over an anchor view, centred on it, inside the activity's
 * content root. Callers get an instance from the Builder, set the anchor, then call
 * showCenterView. The anchor is the only state that the placement reads.
 */
package com.obmetra.compet.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingManager {

    private View mAnchorView;
    private ViewGroup mRootView;
    private String mTitle;

    public static Builder getBuilder() {
        return new Builder();
    }

    public void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Does nothing without an anchor. The anchor's context is cast straight to Activity, so it
     * must be one. Each call adds a new view to the root and leaves earlier ones in place.
     */
    public void showCenterView(String text) {

        if (mAnchorView == null) {
            return;
        }

        Activity activity = (Activity) mAnchorView.getContext();

        mRootView = activity.findViewById(android.R.id.content);

        Rect anchorRect = new Rect();
        Rect rootRect = new Rect();

        mAnchorView.getGlobalVisibleRect(anchorRect);
        mRootView.getGlobalVisibleRect(rootRect);

        TextView view = new TextView(activity);
        view.setText(text);
        mRootView.addView(view);

        // The content root is a FrameLayout, so addView gave the child FrameLayout.LayoutParams,
        // which are then resized to 100 pixels each way.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width=100;
        layoutParams.height=100;
        view.setLayoutParams(layoutParams);

        // Y is measured from the root's top, then shifted by half the height difference using
        // integer division; e.g. anchor top 300, root top 80 and anchor height 60 give 300 - 80 +
        // (60 - 100) / 2 = 200.
        view.setY(anchorRect.top - rootRect.top + (mAnchorView.getHeight() - 100) / 2);
        view.setX(anchorRect.left + (mAnchorView.getWidth() - 100) / 2);

    }


    /**
     * Creates the manager up front; each setter forwards to it, and build returns that same
     * instance.
     */
    static class Builder {

        private FloatingManager mManager;

        public Builder() {
            mManager = new FloatingManager();
        }

        public Builder setAnchorView(View anchorView) {
            mManager.setAnchorView(anchorView);
            return this;
        }

        public Builder setTitle(String title) {
            mManager.setTitle(title);
            return this;
        }

        public FloatingManager build() {
            return mManager;
        }
    }
}

/*
 * A four-step guide overlay made of four inflated images, exactly one of them visible at a time.
 * Tapping the visible image hides it and shows the next. Tapping the fourth returns the guide to
 * the first image and tells the registered listener, if any, that the guide is closed. The current
 * step is held only in the four views' visibility; there is no separate counter.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmetra.compet.R;

public class ExamGuideView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private ImageView iv_guide_one;
    private ImageView iv_guide_two;
    private ImageView iv_guide_three;
    private ImageView iv_guide_four;

    /**
     * May stay null; the fourth-step tap checks it before calling.
     */
    private OnCloseExamGuideItem onItem;


    public ExamGuideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates into this view and starts the guide on step one with the other three hidden.
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_guide, this);
        this.iv_guide_one = rootView.findViewById(R.id.iv_guide_one);
        this.iv_guide_two = rootView.findViewById(R.id.iv_guide_two);
        this.iv_guide_three = rootView.findViewById(R.id.iv_guide_three);
        this.iv_guide_four = rootView.findViewById(R.id.iv_guide_four);
        this.iv_guide_one.setVisibility(VISIBLE);
        this.iv_guide_two.setVisibility(GONE);
        this.iv_guide_three.setVisibility(GONE);
        this.iv_guide_four.setVisibility(GONE);
        this.iv_guide_one.setOnClickListener(this);
        this.iv_guide_two.setOnClickListener(this);
        this.iv_guide_three.setOnClickListener(this);
        this.iv_guide_four.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the visible image can be tapped, so each case moves exactly one step forward.
        switch (v.getId()) {
            case R.id.iv_guide_one:
                this.iv_guide_one.setVisibility(GONE);
                this.iv_guide_two.setVisibility(VISIBLE);
                this.iv_guide_three.setVisibility(GONE);
                this.iv_guide_four.setVisibility(GONE);
                break;
            case R.id.iv_guide_two:
                this.iv_guide_one.setVisibility(GONE);
                this.iv_guide_two.setVisibility(GONE);
                this.iv_guide_three.setVisibility(VISIBLE);
                this.iv_guide_four.setVisibility(GONE);
                break;
            case R.id.iv_guide_three:
                this.iv_guide_one.setVisibility(GONE);
                this.iv_guide_two.setVisibility(GONE);
                this.iv_guide_three.setVisibility(GONE);
                this.iv_guide_four.setVisibility(VISIBLE);
                break;
            case R.id.iv_guide_four:
                // Resetting to step one before notifying means the same view restarts from the
                // beginning if it is shown again.
                this.iv_guide_one.setVisibility(VISIBLE);
                this.iv_guide_two.setVisibility(GONE);
                this.iv_guide_three.setVisibility(GONE);
                this.iv_guide_four.setVisibility(GONE);
                if (onItem != null) {
                    onItem.setCloseExamGuide();
                }
                break;
        }
    }

    /**
     * Passing null stops the close notification.
     */
    public void setOnCloseExamGuideItem(OnCloseExamGuideItem onItem) {
        this.onItem = onItem;
    }
    /**
     * Called once per full pass through all four steps.
     */
    public interface OnCloseExamGuideItem {
        void setCloseExamGuide();
    }
}

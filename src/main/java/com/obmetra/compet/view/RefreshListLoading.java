/*
 * Drives one loading row of a pull-to-refresh list, switching its arrow, progress spinner, result
 * icon and message text through the states the owning scroll view calls in: reset, pull, release,
 * refreshing, and the success, failure and finish outcomes. Each constructor first runs init,
 * which loads the mode's strings, inflates the layout, sizes the content block by mode and ends
 * with reset. It then runs initAnimation to build the two arrow rotations. releaseToRefresh starts
 * the flip, while pullToRefresh, reset and refreshing clear it. hideAllSubViews and
 * showAllSubViews only move views between VISIBLE and INVISIBLE, so anything a state made GONE
 * stays GONE across a hide/show pair.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;

public class RefreshListLoading extends SKLoadingLayoutBase {
	/** 整个内容部分的大小 */
	private RelativeLayout layout;
	/**
	 * Side block that reset shows only in start mode; refreshing always shows it, and loadFinish
	 * shows it only when the message is non-empty.
	 */
	private View leftLy;
	private ImageView narrowImage;
	private ImageView resultImg;
	private TextView textView;
	private TextView smallTextView;
	private ProgressBar mProgressBar;
	/**
	 * Arrow rotations built by initAnimation; fillAfter keeps the arrow at its end angle until
	 * clearAnimation is called.
	 */
	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;

	/**
	 * Filled once by init; the pull and refreshing texts depend on the scroll mode, the rest do
	 * not.
	 */
	private CharSequence mPullToRefreshText;
	private CharSequence mReleaseToRefreshText;
	private CharSequence mRefreshingText;
	private CharSequence mLoadFailText;
	private CharSequence mLoadFinishText;
	/** 刷新成功 */
	private CharSequence refreshSucText;

	/** 刷新时间的取值Key */
	private String refreshTimeKey;

	private String timeString;

	public RefreshListLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This constructor always passes PULL_FROM_END to init, so it gets end-mode texts and
		// sizing.
		init(context, SKScrollViewBase.ScrollMode.PULL_FROM_END);
		initAnimation();
	}

	public RefreshListLoading(Context context,
			SKScrollViewBase.ScrollDirection scrollDirection, SKScrollViewBase.ScrollMode scrollMode) {
		super(context, scrollDirection, scrollMode);
		// mScrollMode is set by the super constructor, so init and the later reset calls see the
		// same mode.
		init(context, mScrollMode);
		initAnimation();
	}

	/**
	 * 设置刷新时间的取值Key
	 */
	public void setRefreshTimeKey(String key) {
		refreshTimeKey = key;
	}

	/**
	 * Both rotations pivot at the arrow's own centre (0.5 of width and height) and run 100 ms
	 * linearly; fillAfter(true) holds the final angle, so after releaseToRefresh the arrow stays
	 * turned by -180 degrees.
	 */
	private void initAnimation() {
		mFlipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setInterpolator(new LinearInterpolator());
		mFlipAnimation.setDuration(100);
		mFlipAnimation.setFillAfter(true);

		mReverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
				0.5f);
		mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
		mReverseFlipAnimation.setDuration(100);
		mReverseFlipAnimation.setFillAfter(true);
	}

	@Override
	public void reset() {
		// In start mode the arrow and side block show for the idle state; in end mode both are
		// removed from layout.
		if (mScrollMode == SKScrollViewBase.ScrollMode.PULL_FROM_START) {
			narrowImage.setVisibility(View.VISIBLE);
			leftLy.setVisibility(View.VISIBLE);
		} else {
			narrowImage.setVisibility(View.GONE);
			leftLy.setVisibility(View.GONE);
		}
		// Drops the rotation held by fillAfter, so the next pull starts with the arrow upright.
		narrowImage.clearAnimation();
		textView.setText(mPullToRefreshText);
		mProgressBar.setVisibility(View.GONE);
		resultImg.setVisibility(View.GONE);
	}
	
	@Override
	public void onPull(int scrollValue) {
	}

	@Override
	public void pullToRefresh() {
		/* 旋转图片 */
		narrowImage.setVisibility(View.VISIBLE);
		narrowImage.clearAnimation();
		/* 文字显示 */
		textView.setVisibility(View.VISIBLE);
		textView.setText(mPullToRefreshText);
		/* 刷新的时间 */
		smallTextView.setVisibility(View.GONE);

		/* 圆圈消失 */
		mProgressBar.setVisibility(View.GONE);
		resultImg.setVisibility(View.GONE);
	}

	@Override
	public void releaseToRefresh() {
		narrowImage.clearAnimation();
		// Clearing first makes each call restart the flip from 0 degrees.
		narrowImage.startAnimation(mFlipAnimation);
		textView.setVisibility(View.VISIBLE);
		textView.setText(mReleaseToRefreshText);
		smallTextView.setVisibility(View.GONE);
	}

	@Override
	public void refreshing() {
		narrowImage.clearAnimation();
		/* 图片不显示 */
		narrowImage.setVisibility(View.GONE);
		/* 结果 */
		resultImg.setVisibility(View.GONE);
		/* 文字信息 */
		textView.setText(mRefreshingText);
		smallTextView.setVisibility(View.GONE);
		leftLy.setVisibility(View.VISIBLE);
		/* Header中的动画显示 */
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadFinish(String loadFinishMsg) {
		narrowImage.setVisibility(View.GONE);
		resultImg.setVisibility(View.VISIBLE);
		resultImg.setImageResource(R.drawable.refresh_arrow);
		textView.setText(loadFinishMsg);
		smallTextView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		// TextUtils.isEmpty treats null and "" alike; then the text and side block are hidden
		// while resultImg stays visible.
		if (TextUtils.isEmpty(loadFinishMsg)) {
			leftLy.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		} else {
			leftLy.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void refreshSuc() {
		narrowImage.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		resultImg.setImageResource(R.drawable.refresh_arrow);
		resultImg.setVisibility(View.VISIBLE);
		textView.setText(refreshSucText);
		smallTextView.setVisibility(View.GONE);

	}

	@Override
	public void refreshFail(String message) {
		narrowImage.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		resultImg.setImageResource(R.drawable.refresh_arrow);
		resultImg.setVisibility(View.VISIBLE);
		textView.setText(message);
		smallTextView.setVisibility(View.GONE);
	}

	@Override
	public void loadSuc() {
		// Returns to the idle look, which in end mode hides the arrow and side block.
		reset();
	}

	@Override
	public void loadFail() {
		narrowImage.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		resultImg.setImageResource(R.drawable.refresh_arrow);
		resultImg.setVisibility(View.VISIBLE);
		textView.setText(mLoadFailText);
		smallTextView.setVisibility(View.GONE);
	}

	@Override
	public void setWidth(int width) {
		// Edits the current layout params in place and requestLayout applies them; this needs the
		// view to already have params, that is, to be attached or given params.
		ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) getLayoutParams();
		lp.width = width;
		requestLayout();
	}

	@Override
	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) getLayoutParams();
		lp.height = height;
		requestLayout();
	}

	@Override
	public void hideAllSubViews() {
		// Only VISIBLE views become INVISIBLE, so they keep their space and GONE views stay out of
		// layout; showAllSubViews turns INVISIBLE views back to VISIBLE.
		if (narrowImage.getVisibility() == View.VISIBLE) {
			narrowImage.setVisibility(View.INVISIBLE);
		}
		if (resultImg.getVisibility() == View.VISIBLE) {
			resultImg.setVisibility(View.INVISIBLE);
		}
		if (textView.getVisibility() == View.VISIBLE) {
			textView.setVisibility(View.INVISIBLE);
		}
		if (smallTextView.getVisibility() == View.VISIBLE) {
			smallTextView.setVisibility(View.INVISIBLE);
		}
		if (mProgressBar.getVisibility() == View.VISIBLE) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showAllSubViews() {
		if (narrowImage.getVisibility() == View.INVISIBLE) {
			narrowImage.setVisibility(View.VISIBLE);
		}
		if (resultImg.getVisibility() == View.INVISIBLE) {
			resultImg.setVisibility(View.VISIBLE);
		}
		if (textView.getVisibility() == View.INVISIBLE) {
			textView.setVisibility(View.VISIBLE);
		}
		if (smallTextView.getVisibility() == View.INVISIBLE) {
			smallTextView.setVisibility(View.VISIBLE);
		}
		if (mProgressBar.getVisibility() == View.INVISIBLE) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getContentSize() {
		// Measured height of the content block, so it is 0 before the first layout pass.
		return layout.getHeight();
	}

	@Override
	public int getTriggerSize() {
		// A fixed 12, whatever the mode or screen density.
		return 12;
	}

	/**
	 * Must run after the super constructor, because it inflates into this view and reads
	 * getContext.
	 */
	private void init(Context context, SKScrollViewBase.ScrollMode scrollMode) {
		if (scrollMode == SKScrollViewBase.ScrollMode.PULL_FROM_START) {
			mPullToRefreshText = context
					.getString(R.string.refresh_list_loading_pull_from_start);
			mRefreshingText = context
					.getString(R.string.refresh_list_loading_refreshing_from_start);
		} else {
			mPullToRefreshText = context
					.getString(R.string.refresh_list_loading_pullToRefresh);
			mRefreshingText = context
					.getString(R.string.refresh_list_loading_refreshing_from_end);
		}
		mReleaseToRefreshText = context
				.getString(R.string.refresh_list_loading_releaseToRefresh);
		mLoadFailText = context.getString(R.string.refresh_loading_fail);
		mLoadFinishText = context.getString(R.string.refresh_list_loading_loadfinish);
		refreshSucText = context.getString(R.string.refresh_suc);

		LayoutInflater.from(context).inflate(R.layout.refresh_list_loading,
				this);

		layout = (RelativeLayout) findViewById(R.id.refresh_list_loading_content);

		leftLy = findViewById(R.id.left_ly);
		mProgressBar = (ProgressBar) findViewById(R.id.refresh_list_loading_progress);
		narrowImage = (ImageView) findViewById(R.id.refresh_image);
		resultImg = (ImageView) findViewById(R.id.result_img);
		textView = (TextView) findViewById(R.id.refresh_text);
		smallTextView = (TextView) findViewById(R.id.small_txt);

		// The cast expects the inflated content block to carry FrameLayout.LayoutParams. Start
		// mode gets a 60 dip block pinned to the bottom and shows the arrow; end mode gets 100 dip
		// pinned to the top with the arrow hidden.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout
				.getLayoutParams();
		if (scrollMode == SKScrollViewBase.ScrollMode.PULL_FROM_START) {
			params.height = DisplayUtils.dip2px(getContext(), 60);
			params.gravity = Gravity.BOTTOM;
			narrowImage.setVisibility(View.VISIBLE);
		} else {
			params.height = DisplayUtils.dip2px(getContext(), 100);
			params.gravity = Gravity.TOP;
			narrowImage.setVisibility(View.GONE);
		}
		// Applies the idle visibilities and pull text before the row is first shown.
		reset();
	}

}

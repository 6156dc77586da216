/*
 * Shows one community filter slot that switches between two looks: an arrowed placeholder when
 * nothing is selected, and a compact tag with a close icon once selected text is set. Each setter
 * stores its value and then calls refreshStyle, which reads that state to pick the background,
 * title text, colour, gravity, layout weight and which icon shows. Taps on the pill and on the
 * close icon both go to one listener. A parent can call preferredTagContentWidth to estimate the
 * pill's pixel width in tag mode.
 */
package com.obmetra.compet.ui.community.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 社区筛选槽。
 * 未选中时展示带下拉箭头的占位文字；选中后切换为紧凑 Tag 样式并显示可点击的关闭按钮。
 */
public class CommunityFilterSlotView extends FrameLayout {

    /**
     * These dp sizes are converted to px only in preferredTagContentWidth, and refreshStyle never
     * reads them. Changing them alters that width estimate, not the inflated layout.
     */
    private static final float MIN_TAG_WIDTH_DP = 56f;
    private static final float TAG_PADDING_HORIZONTAL_DP = 20f;
    private static final float TAG_TEXT_CLOSE_GAP_DP = 5f;
    private static final float CLOSE_SIZE_DP = 18f;

    /** Tag 模式下的标题颜色 */
    private static final int TAG_TITLE_COLOR = Color.parseColor("#22BFA7");
    private static final int SLOT_TITLE_COLOR = Color.parseColor("#333333");

    private LinearLayout pillView;
    private TextView titleView;
    private ImageView arrowView;
    private ImageView closeView;

    /**
     * Shown when selectedText is null. selectedText itself is either null or non-empty, because
     * setSelectedText turns an empty string into null.
     */
    private String placeholderTitle;
    private String selectedText;
    private OnSlotActionListener actionListener;

    /** 槽位内交互回调（点击槽位、点击关闭按钮）。 */
    public interface OnSlotActionListener {
        void onSlotClick(CommunityFilterSlotView slot);
        void onCloseClick(CommunityFilterSlotView slot);
    }

    public CommunityFilterSlotView(Context context) {
        super(context);
        init(context);
    }

    public CommunityFilterSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityFilterSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** 加载布局并绑定点击事件（槽位点击、关闭点击）。 */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_filter_slot, this, true);
        pillView = findViewById(R.id.ll_pill);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
        closeView = findViewById(R.id.iv_close);
        // The tint is set once here and is not changed by refreshStyle. SRC_IN keeps the icon's
        // shape and replaces its colour.
        closeView.setColorFilter(Color.parseColor("#7BCFC3"), PorterDuff.Mode.SRC_IN);

        // The listener is read at click time, so it can be set after construction or cleared with
        // null, and the tap is then ignored.
        pillView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSlotClick(this);
            }
        });

        closeView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCloseClick(this);
            }
        });
    }

    public void setPlaceholderTitle(String placeholderTitle) {
        this.placeholderTitle = placeholderTitle;
        refreshStyle(false);
    }

    public void setSelectedText(String selectedText) {
        // Storing null instead of "" means getSelectedText returns null when nothing is selected.
        this.selectedText = TextUtils.isEmpty(selectedText) ? null : selectedText;
        refreshStyle(false);
    }

    public String getSelectedText() {
        return selectedText;
    }

    public boolean isTagStyle() {
        return !TextUtils.isEmpty(selectedText);
    }

    public void setOnSlotActionListener(OnSlotActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 根据是否已选择刷新外观：未选时标题撑满宽度并显示箭头，已选时标题自适应宽度并显示关闭按钮。
     *
     * @param animate 是否播放透明度动画
     */
    public void refreshStyle(boolean animate) {
        boolean tagMode = isTagStyle();

        // The cast assumes the title's parent in the layout is a LinearLayout, since these params
        // carry the weight used below.
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();

        if (tagMode) {
            pillView.setBackgroundResource(R.drawable.bg_community_filter_tag);
            titleView.setText(selectedText);
            titleView.setTextColor(TAG_TITLE_COLOR);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            // WRAP_CONTENT with zero weight makes the tag only as wide as its text.
            titleLp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            titleLp.weight = 0f;
            arrowView.setVisibility(GONE);
            closeView.setVisibility(VISIBLE);
        } else {
            pillView.setBackgroundResource(R.drawable.bg_community_filter_slot);
            titleView.setText(placeholderTitle);
            titleView.setTextColor(SLOT_TITLE_COLOR);
            titleView.setGravity(Gravity.CENTER);
            // Zero width with weight 1 makes the title fill the space left beside the arrow, and
            // centred gravity keeps the placeholder in the middle.
            titleLp.width = 0;
            titleLp.weight = 1f;
            arrowView.setVisibility(VISIBLE);
            closeView.setVisibility(GONE);
        }

        // The params object was changed in place, and setting it again makes the view lay out with
        // the new width and weight.
        titleView.setLayoutParams(titleLp);

        // The animation only moves alpha to 1 over 280 ms, so it is visible only if alpha was
        // lowered before this call.
        if (animate) {
            pillView.animate()
                    .alpha(1f)
                    .setDuration(280)
                    .start();
        }
    }

    /**
     * 计算当前 Tag 模式下文字、内边距与关闭按钮所需的宽度（px），不低于最小宽度；非 Tag 模式返回 0。
     */
    public int preferredTagContentWidth() {
        if (!isTagStyle()) {
            return 0;
        }
        float density = getResources().getDisplayMetrics().density;
        TextPaint paint = titleView.getPaint();
        // The title's own paint is used so the measurement uses the title's text size and
        // typeface.
        float textWidth = paint.measureText(selectedText);
        // Example at density 2 with 40 px of text: 40 + 40 + 10 + 36 = 126 px, which is above the
        // 112 px minimum, so 126 is returned. With 10 px of text the sum is 96, and 112 is
        // returned instead.
        int pillWidth = (int) Math.ceil(TAG_PADDING_HORIZONTAL_DP * density + textWidth
                + TAG_TEXT_CLOSE_GAP_DP * density + CLOSE_SIZE_DP * density);
        int minWidth = (int) (MIN_TAG_WIDTH_DP * density);
        return Math.max(pillWidth, minWidth);
    }
}

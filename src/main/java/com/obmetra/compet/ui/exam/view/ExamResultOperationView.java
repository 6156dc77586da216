/*
 * Overlay menu for the exam result screen with three panels: the main menu, the settings panel
 * with font size and day/night, and an answer-sheet grid. setOperationVisibility switches panels
 * by a type string, and taps are forwarded to the OnCloseOperationMenuItem listener. The grid has
 * eight columns, and its height is computed from the item count so it does not scroll itself. The
 * selected state of the day/night icons and the collect label stands for the current state and
 * decides what a tap reports. setExamSheet must run before notifySheet or any grid tap, because
 * both read the list and the adapter it sets.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.adapter.ExamResultAnswerSheetAdapter;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * Implements the adapter's onItem to receive answer-sheet cell taps in setOnItem.
 */
public class ExamResultOperationView extends LinearLayout implements View.OnClickListener, ExamResultAnswerSheetAdapter.onItem {
    private Context context;
    private RelativeLayout rl_exam_operation_view;
    /**
     * Selection mirrors the current mode; onClick ignores taps on the icon that is already
     * selected.
     */
    private ImageView iv_set_day, iv_set_night;
    /** 整行「日间 / 夜间」行；可隐藏 */
    private View rl_set_day_night_row;
    private RecyclerView rv_sheet_list;
    /** 答题卡列表高度 = 行数 × 单元格高度 + 上下 padding */
    private static final int SHEET_ITEM_HEIGHT_DP = 40;
    private static final int SHEET_LIST_PADDING_TOP_BOTTOM_DP = 20;
    /**
     * Selecting a font size only changes which label is selected; no size is reported to the
     * listener.
     */
    private TextView tv_set_small, tv_set_middle, tv_set_big, tv_all_collect;
    private LinearLayout ll_all_view, ll_all_set, ll_all_help, ll_all_again_do, ll_all_collect, ll_all_turn, ll_set_view, ll_sheet_view;
    private ImageView iv_set_close, iv_sheet_close;


    /** 数据 */
    private List<SheetBean> sheetBeanList;
    /**
     * Replaced on each setExamSheet call; notifySheet mutates items of sheetBeanList and then
     * refreshes this adapter.
     */
    private ExamResultAnswerSheetAdapter examResultAnswerSheetAdapter;
    /** 菜单回调 */
    private OnCloseOperationMenuItem onItem;


    public ExamResultOperationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamResultOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_result_operation, this);
        this.rl_exam_operation_view = rootView.findViewById(R.id.rl_exam_operation_view);
        // A tap on the outer container reports setCloseOperationMenu, the same as the two close
        // icons.
        this.rl_exam_operation_view.setOnClickListener(this);

        initOperationSetView(rootView);
        initOperationAllView(rootView);
        initOperationSheetView(rootView);
    }

    private void initOperationSetView(View rootView) {
        this.ll_set_view = rootView.findViewById(R.id.ll_set_view);
        this.iv_set_close = rootView.findViewById(R.id.iv_set_close);
        this.tv_set_small = rootView.findViewById(R.id.tv_set_small);
        this.tv_set_middle = rootView.findViewById(R.id.tv_set_middle);
        this.tv_set_big = rootView.findViewById(R.id.tv_set_big);
        this.iv_set_day = rootView.findViewById(R.id.iv_set_day);
        this.iv_set_night = rootView.findViewById(R.id.iv_set_night);
        this.rl_set_day_night_row = rootView.findViewById(R.id.rl_set_day_night_row);
        this.iv_set_close.setOnClickListener(this);
        this.tv_set_small.setOnClickListener(this);
        this.tv_set_middle.setOnClickListener(this);
        this.tv_set_big.setOnClickListener(this);
        this.iv_set_day.setOnClickListener(this);
        this.iv_set_night.setOnClickListener(this);
        // Middle size is preselected as the default.
        this.tv_set_middle.setSelected(true);
        // Initial day/night state comes from the current dark mode.
        updateDarkModeUI(DarkModeUtils.isDarkMode(context));
        // 字体大小修改文本：固定字号，不跟随系统字体大小
        FontUtils.setFixedFont(this.tv_set_small);
        FontUtils.setFixedFont(this.tv_set_middle);
        FontUtils.setFixedFont(this.tv_set_big);
    }

    private void initOperationAllView(View rootView) {
        this.ll_all_view = rootView.findViewById(R.id.ll_all_view);
        this.ll_all_set = rootView.findViewById(R.id.ll_all_set);
        this.ll_all_help = rootView.findViewById(R.id.ll_all_help);
        this.ll_all_again_do = rootView.findViewById(R.id.ll_all_again_do);
        this.ll_all_collect = rootView.findViewById(R.id.ll_all_collect);
        this.tv_all_collect = rootView.findViewById(R.id.tv_all_collect);
        this.ll_all_turn = rootView.findViewById(R.id.ll_all_turn);
        this.ll_all_set.setOnClickListener(this);
        this.ll_all_help.setOnClickListener(this);
        this.ll_all_again_do.setOnClickListener(this);
        // The collect row is optional in the layout; every later use of these two views is
        // null-checked.
        if (ll_all_collect != null && tv_all_collect != null) {
            this.ll_all_collect.setOnClickListener(this);
            // 收藏按钮文字：固定字号，不跟随系统字体大小
            FontUtils.setFixedFont(this.tv_all_collect);
        }
        this.ll_all_turn.setOnClickListener(this);
    }

    private void initOperationSheetView(View rootView) {
        this.ll_sheet_view = rootView.findViewById(R.id.ll_sheet_view);
        this.iv_sheet_close = rootView.findViewById(R.id.iv_sheet_close);
        this.rv_sheet_list = rootView.findViewById(R.id.rv_sheet_list);
        this.iv_sheet_close.setOnClickListener(this);
    }

    /**
     * 显示或隐藏日间/夜间整行
     */
    public void setDayNightVisibility(boolean visible) {
        if (rl_set_day_night_row != null) {
            rl_set_day_night_row.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据夜间模式更新 UI 状态
     */
    private void updateDarkModeUI(boolean isDarkMode) {
        iv_set_day.setSelected(!isDarkMode);
        iv_set_night.setSelected(isDarkMode);
    }

    /**
     * 按给定的暗色状态更新日间/夜间按钮
     */
    public void applyDayNightUI(boolean isDarkMode) {
        // Public entry for the caller to sync the icons after it has switched mode.
        updateDarkModeUI(isDarkMode);
    }

    /*******************************************初始化答题卡***********************************************/
    public void setExamSheet(List<SheetBean> sheetBeanList) {
        this.sheetBeanList = sheetBeanList;
        // Eight columns; the spanCount passed to the height calculation below must match this
        // number.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
        rv_sheet_list.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off because the list is given its full content height instead of
        // scrolling.
        rv_sheet_list.setNestedScrollingEnabled(false);

        this.examResultAnswerSheetAdapter = new ExamResultAnswerSheetAdapter(context, sheetBeanList);
        rv_sheet_list.setAdapter(examResultAnswerSheetAdapter);
        examResultAnswerSheetAdapter.setOnItemClick(this);

        int spanCount = 8;
        // Keep equal to the GridLayoutManager span count above, or the computed row count will be
        // wrong.
        adjustAnswerSheetListHeight(spanCount);
    }

    /**
     * 重新计算答题卡列表高度 = 行数 × 单元格高度 + 上下 padding
     */
    private void adjustAnswerSheetListHeight(int spanCount) {
        // A null or empty list leaves the current height unchanged.
        if (sheetBeanList == null || sheetBeanList.isEmpty()) {
            return;
        }

        // The item count is read when the posted runnable runs, not when it is posted.
        rv_sheet_list.post(() -> {
            int itemCount = sheetBeanList.size();
            // Ceiling division. Example: 21 items with 8 columns gives (21 + 7) / 8 = 3 rows. At
            // density 3 that is 3 × 120 + 60 = 420 px.
            int rowCount = (itemCount + spanCount - 1) / spanCount;
            float density = context.getResources().getDisplayMetrics().density;
            int cellHeightPx = Math.round(SHEET_ITEM_HEIGHT_DP * density);
            int verticalPaddingPx = Math.round(SHEET_LIST_PADDING_TOP_BOTTOM_DP * density);
            int totalHeight = rowCount * cellHeightPx + verticalPaddingPx;

            ViewGroup.LayoutParams layoutParams = rv_sheet_list.getLayoutParams();
            layoutParams.height = totalHeight;
            rv_sheet_list.setLayoutParams(layoutParams);
        });
    }

    /*******************************************设置数据***********************************************/
    public void setRedoVisibility(boolean canRedo) {
        // Hides or shows the redo entry in the main menu.
        ll_all_again_do.setVisibility(canRedo ? View.VISIBLE : View.GONE);
    }
    /**
     * 更新收藏状态
     * @param isCollected 是否已收藏
     */
    public void updateCollectStatus(boolean isCollected) {
        // The text follows the selected state, which onClick reads to work out the requested new
        // state.
        if (tv_all_collect != null) {
            tv_all_collect.setSelected(isCollected);
            tv_all_collect.setText(isCollected ? "已收藏" : "收藏本题");
        }
    }

    /***************设置答题卡对应item的颜色***************/
    public void notifySheet(String questionId) {
        // 将对应题目标记为已做，并通知适配器更新颜色
        for (int i = 0; i < sheetBeanList.size(); i++) {
            // On a match, an item already marked done returns without refreshing the adapter. If
            // no item matches, the loop ends and the adapter is still refreshed.
            SheetBean sheetBean = sheetBeanList.get(i);
            if (sheetBean.getQuestionId().equals(questionId)) {
                if (sheetBean.isDoing()){
                    return;
                }
                sheetBean.setDoing(true);
                break;
            }
        }
        examResultAnswerSheetAdapter.notifyDataSetChanged();
    }

    /*******************************************设置菜单弹出框***********************************************/
    public void setOperationVisibility(String type) {
        // type must not be null; an unknown type changes nothing. "all" toggles the main menu,
        // reports a close only when hiding it, and always hides the other two panels.
        if (type.equals("all")) {
            if (ll_all_view.getVisibility() == View.VISIBLE) {
                ll_all_view.setVisibility(View.GONE);
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
            } else {
                ll_all_view.setVisibility(View.VISIBLE);
            }
            ll_sheet_view.setVisibility(View.GONE);
            ll_set_view.setVisibility(View.GONE);

        } else if (type.equals("again")) {
            if (onItem != null) {
                // "again" changes no panel and only forwards the redo request.
                onItem.setAgainDoTime();
            }
        } else if (type.equals("sheet")) {
            ll_all_view.setVisibility(View.GONE);
            ll_sheet_view.setVisibility(View.VISIBLE);
            ll_set_view.setVisibility(View.GONE);

        } else if (type.equals("set")) {
            ll_all_view.setVisibility(View.GONE);
            ll_sheet_view.setVisibility(View.GONE);
            ll_set_view.setVisibility(View.VISIBLE);
            // 每次打开设置菜单时，根据当前实际模式更新按钮状态
            updateDarkModeUI(DarkModeUtils.isDarkMode(context));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_exam_operation_view:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.iv_set_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.iv_sheet_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.iv_set_day:
                // The icon state is not changed here; it updates through applyDayNightUI or when
                // the settings panel reopens.
                if (iv_set_day.isSelected()) {
                    return;
                }
                if (onItem != null) {
                    onItem.setDayOrNight(0);
                }
                break;
            case R.id.iv_set_night:
                if (iv_set_night.isSelected()) {
                    return;
                }
                if (onItem != null) {
                    onItem.setDayOrNight(1);
                }
                break;
            case R.id.ll_all_set:
                ToastsUtils.toastCenter(context, "努力开发中ing");
                break;
            case R.id.ll_all_help:
                if (onItem != null) {
                    onItem.setCloseOperationMenuAndOpenHelp();
                }
                break;
            case R.id.ll_all_again_do:
                // Routed through setOperationVisibility so redo is handled by that method's
                // "again" branch.
                setOperationVisibility("again");
                break;
            case R.id.ll_all_collect:
                if (onItem != null && tv_all_collect != null) {
                    // Reports the opposite of the current state as the requested state. The label
                    // itself changes only when the caller invokes updateCollectStatus.
                    onItem.onCollectQuestionClick(!tv_all_collect.isSelected());
                }
                break;
            case R.id.ll_all_turn:
                if (onItem != null) {
                    onItem.setCloseExam();
                }
                break;
            case R.id.tv_set_small:
                // The three size labels act as a single choice: exactly one stays selected.
                tv_set_small.setSelected(true);
                tv_set_middle.setSelected(false);
                tv_set_big.setSelected(false);
                break;
            case R.id.tv_set_middle:
                tv_set_small.setSelected(false);
                tv_set_middle.setSelected(true);
                tv_set_big.setSelected(false);
                break;
            case R.id.tv_set_big:
                tv_set_small.setSelected(false);
                tv_set_middle.setSelected(false);
                tv_set_big.setSelected(true);
                break;
        }
    }

    @Override
    public void setOnItem(View view, int position) {
        // position is used directly as an index into sheetBeanList, so the adapter's positions
        // must line up with that list.
        SheetBean sheetBean = sheetBeanList.get(position);
        if (onItem != null) {
            onItem.changeViewPager(sheetBean);
        }
    }

    /*******************************************菜单点击接口***********************************************/
    public void setOnCloseOperationMenuItem(OnCloseOperationMenuItem onItem) {
        this.onItem = onItem;
    }
    /**
     * Receives every menu action; all calls from this view are skipped while no listener is set.
     */
    public interface OnCloseOperationMenuItem {
        void setCloseOperationMenu();
        void setCloseOperationMenuAndOpenHelp();
        /** 日夜模式：0=日间，1=夜间 */
        void setDayOrNight(int dayOrNight);
        void changeViewPager(SheetBean sheetBean);
        void setAgainDoTime();
        void onCollectQuestionClick(boolean isCollected);
        void setCloseExam();
    }
}

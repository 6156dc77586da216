/*
 * Shows a dialog with a two-column grid of text labels where the user picks up to three labels and
 * can append new ones. builder() must run first to inflate the layout and create the Dialog, and
 * setData() must run next to attach the adapter. Grid taps arrive in setOnItem(): the last grid
 * entry opens the add-label bar, and any other entry is toggled in the selected list, which
 * GridAdapter shares. The confirm/close button text depends on whether that list is empty, and
 * callers read the result through getSelectData() because reset swaps in a new list.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.adapter.GridAdapter;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelDialog implements View.OnClickListener, GridAdapter.onItem {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_reset;
    private TextView tv_cancel_and_sure;
    private RelativeLayout ll_add_tag;
    private EditText et_tag;
    private TextView tv_sure_add;
    private TextView tv_count;
    private RecyclerView rv_list;

    private GridAdapter gridAdapter;
    /**
     * Labels shown in the grid. This is the same list object passed to setData, so labels added
     * here also appear in the caller's list, and its last entry is reserved for opening the
     * add-label bar.
     */
    private List<String> dataList;
    /**
     * Currently selected labels, matched by string value; taps add at most three. The adapter is
     * given this same list, so it shows changes after notifyDataSetChanged.
     */
    private List<String> mSelectDataList;

    public SelectLabelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout, binds the views and creates the Dialog. Every other method uses fields
     * set here, so it must be called right after the constructor.
     */
    public SelectLabelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_label, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_cancel_and_sure = view.findViewById(R.id.tv_cancel_and_sure);
        ll_add_tag = view.findViewById(R.id.ll_add_tag);
        et_tag = view.findViewById(R.id.et_tag);
        tv_sure_add = view.findViewById(R.id.tv_sure_add);
        tv_count = view.findViewById(R.id.tv_count);
        rv_list = view.findViewById(R.id.rv_list);


        tv_reset.setOnClickListener(this);
        tv_cancel_and_sure.setOnClickListener(this);
        tv_sure_add.setOnClickListener(this);

        // Starts empty so getSelectData() returns a list rather than null before setData() runs.
        mSelectDataList = new ArrayList<>();
        et_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 10; for example, typing "abc" shows "3/10", and
                // clearing the field hides the counter.
                if (s.length() > 0) {
                    tv_count.setVisibility(View.VISIBLE);
                    tv_count.setText(s.length() + "/10");
                } else {
                    tv_count.setVisibility(View.GONE);
                }
            }
        });

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        rv_list.setLayoutManager(mLayoutManager);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return this;
    }

    public List<String> getSelectData() {
        return mSelectDataList;
    }

    /**
     * Attaches the labels and the selection and creates a fresh adapter. Both lists must be
     * non-null, because size() is read on the selection here and taps read the labels. The button
     * reads "确定" when anything is already selected and "关闭" otherwise.
     */
    public SelectLabelDialog setData(List<String> dataList, List<String> mSelectDataList) {
        this.dataList = dataList;
        this.mSelectDataList = mSelectDataList;
        if (mSelectDataList.size() > 0) {
            tv_cancel_and_sure.setText("确定");
        } else {
            tv_cancel_and_sure.setText("关闭");
        }
        gridAdapter = new GridAdapter(dataList, this.mSelectDataList);
        rv_list.setAdapter(gridAdapter);
        gridAdapter.setOnItemClick(this);
        return this;
    }

    /**
     * Needs setData first. selectDataList replaces mSelectDataList, used by taps and
     * getSelectData, and is also given to the adapter.
     */
    public SelectLabelDialog setSelectData(List<String> selectDataList) {
        if (selectDataList.size() > 0) {
            tv_cancel_and_sure.setText("确定");
        } else {
            tv_cancel_and_sure.setText("关闭");
        }
        this.mSelectDataList = selectDataList;
        gridAdapter.setNewData(dataList, this.mSelectDataList);
        return this;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_cancel_and_sure:

                cancel();

                break;

            case R.id.tv_reset:
                // Replaces the selection instead of clearing it, so a list the caller passed in
                // keeps its old contents; callers must read getSelectData() afterwards.
                mSelectDataList = new ArrayList<>();
                tv_cancel_and_sure.setText("关闭");
                gridAdapter.setNewData(dataList, mSelectDataList);
                break;

            case R.id.tv_sure_add:
                // Rejects only zero-length input; whitespace-only text passes this check.
                if (TextUtils.isEmpty(et_tag.getText().toString())) {
                    ToastsUtils.toastCenter(context, "标签不能为空");
                    return;
                }
                // Inserts just before the last entry so the add trigger stays at the end: [A, B,
                // +] becomes [A, B, C, +]. No duplicate check is made, and the new label is not
                // selected.
                dataList.add(dataList.size() - 1, et_tag.getText().toString());
                gridAdapter.notifyDataSetChanged();
                ll_add_tag.setVisibility(View.GONE);
                et_tag.setText("");

                break;
        }
    }

    public SelectLabelDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public SelectLabelDialog setOnDismiss(final DialogInterface.OnDismissListener listener) {

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void setOnItem(View view, int position) {
        // Handles a grid tap and needs setData() first; when there are no labels the tap is
        // ignored.
        if (dataList != null && dataList.size() > 0) {
            if (position == dataList.size() - 1) {
                //显示添加标签栏
                ll_add_tag.setVisibility(View.VISIBLE);
            } else {
                String data = dataList.get(position);
                // Selection is by string, so two grid items with the same text share one selected
                // state.
                if (mSelectDataList.contains(data)) {
                    mSelectDataList.remove(data);
                } else {
                    // Caps selection at three. With three chosen, tapping an unselected label
                    // shows a toast and changes nothing, while tapping a selected one still
                    // removes it.
                    if (mSelectDataList.size() >= 3) {
                        ToastsUtils.toastCenter(context, "最多选择三个标签");
                        return;
                    } else {
                        mSelectDataList.add(data);
                    }
                }
                if (mSelectDataList.size() > 0) {
                    tv_cancel_and_sure.setText("确定");
                } else {
                    tv_cancel_and_sure.setText("关闭");
                }
                gridAdapter.notifyDataSetChanged();
            }
        }
    }
}

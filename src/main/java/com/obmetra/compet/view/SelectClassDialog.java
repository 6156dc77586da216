/*
 * Shows a bottom-anchored, full-width dialog that holds a picker-style list of ClassBean.DataBean
 * items, and reports the chosen name and type through onItem when confirm is tapped. Callers go in
 * this order: constructor, builder(), then setData, setTitle, setCancelable and setOnItemClick,
 * then show. builder creates the views, adapter and Dialog that the other methods use. The current
 * choice lives in classTitle and classType: setData seeds it from the first item, and
 * onSelectedView replaces it whenever PickerLayoutManager reports a selected row.
 */
package com.obmetra.compet.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.publish.adapter.SelectClassAdapter;

import java.util.List;

/**
 * 分类 Dialog
 */
public class SelectClassDialog implements View.OnClickListener, PickerLayoutManager.OnSelectedViewListener {
    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private RecyclerView rv_speed;
    private TextView tv_cancel, tv_sure, tv_title;

    private SelectClassAdapter selectClassAdapter;
    private List<ClassBean.DataBean> classBeanList;
    private PickerLayoutManager linearLayoutManager;
    private String classTitle;
    private int classType;

    public SelectClassDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout and wires both buttons to onClick. The adapter starts from whatever
     * classBeanList holds now and receives its real data through setData, which needs this adapter
     * to exist.
     */
    public SelectClassDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dk_sl_view_select_class, null);

        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        rv_speed = (RecyclerView) view.findViewById(R.id.rv_speed);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


        linearLayoutManager = new PickerLayoutManager(context, RecyclerView.VERTICAL, false, 5, 0.1f, true);
        rv_speed.setLayoutManager(linearLayoutManager);
        selectClassAdapter = new SelectClassAdapter(classBeanList, context);
        rv_speed.setAdapter(selectClassAdapter);
        rv_speed.scrollToPosition(0);
        // Selection changes reach onSelectedView, which keeps classTitle and classType in step
        // with the picked row.
        linearLayoutManager.setOnSelectedViewListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The content root spans the dialog's width and wraps its height.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        // Anchors the window at the screen bottom; the attributes below make it full width and
        // content height before they are applied.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    public SelectClassDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public SelectClassDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectClassDialog setData(List<ClassBean.DataBean> canYuBeanList) {
        classBeanList = canYuBeanList;
        // Seeds the choice with the first item so that confirming without scrolling reports it. An
        // empty list falls back to a fixed title and type 0, and a null list throws at size().
        if (classBeanList.size() > 0) {
            classTitle = classBeanList.get(0).getName();
            classType = classBeanList.get(0).getType();
        } else {
            classTitle = "其它";
            classType = 0;
        }
        // The adapter receives the same list instance that onSelectedView indexes into.
        selectClassAdapter.setNewData(classBeanList);
        return this;
    }


    public void show() {
        // Showing a dialog that is already visible is skipped.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes without calling back.
                dialog.dismiss();

                break;

            case R.id.tv_sure:
                // Confirm reports the stored choice when a callback is set, and then closes.
                if (onItem != null) {
                    onItem.setOnSuccess(classTitle, classType);
                }
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onSelectedView(View view, int pos) {
        // pos indexes classBeanList directly, so it must fall within the list passed to setData.
        ClassBean.DataBean item = classBeanList.get(pos);
        classTitle = item.getName();
        classType = item.getType();
    }

    /**
     * Receiver of the confirmed choice; while it is null, confirm only closes the dialog.
     */
    private onItem onItem;

    public interface onItem {
        void setOnSuccess(String classTitle, int classType);
    }

    public void setOnItemClick(onItem item) {
        onItem = item;
    }

}

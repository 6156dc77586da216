/*
 * Shows a dialog in which the user picks interest labels from a tag flow layout and then confirms
 * them. Callers must call builder first, since it inflates the layout and creates the Dialog that
 * every setter and show use. After that come setMessage to load the labels and the preselected
 * set, then the button setters, then show. The tag layout reports selection changes through
 * setOnItem, which keeps the confirm button's count text and enabled state in step. A confirm
 * click hands the layout's selected set to the caller.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.entity.WeChatBindBean;
import com.obmetra.compet.ui.enter.entity.WeChatBindBeanDao;
import com.obmetra.compet.view.labelview.FlowLayout;
import com.obmetra.compet.view.labelview.TagAdapter;
import com.obmetra.compet.view.labelview.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class LabelDialog implements TagFlowLayout.onItem {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private ImageView iv_close;
    private TagFlowLayout afl_label;
    private TextView tv_sure;
    /**
     * Used only by setCancelable, to pass the changed WeChatBindBean to update.
     */
    private WeChatBindBeanDao dao;

    public LabelDialog(Context context, WeChatBindBeanDao dao) {
        this.context = context;
        this.dao = dao;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public LabelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_interest_label, null);
        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        afl_label = view.findViewById(R.id.afl_label);
        tv_sure = view.findViewById(R.id.tv_sure);

        // Registers this dialog as the tag layout's item callback, so selection changes reach
        // setOnItem.
        afl_label.setOnItemClick(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Besides setting cancelability, this writes 0 into the bean's isShowLabelDialog and passes
     * the bean to dao.update. The bean must therefore be non-null, and the update happens when
     * this is called, not when the dialog is shown.
     */
    public LabelDialog setCancelable(boolean cancel, WeChatBindBean weChatBindBean) {
        weChatBindBean.setIsShowLabelDialog(0);
        dao.update(weChatBindBean);
        dialog.setCancelable(cancel);
        return this;
    }

    public LabelDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    public LabelDialog setMessage(List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> selectedList) {
        // Each label inflates the item layout, and only its TextView, found by id, goes to the
        // flow layout, showing the bean's name.
        TagAdapter<InterestLabelBean.DataBean.ListBean> adapter = new TagAdapter<InterestLabelBean.DataBean.ListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, InterestLabelBean.DataBean.ListBean bean) {
                TextView tv_label = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.sk_item_interest_label_list, null)
                        .findViewById(R.id.tv_label);
                tv_label.setText(bean.getName());
                return tv_label;
            }
        };
        afl_label.setAdapter(adapter);
        // selectedList must be non-null. The count is shown out of a fixed 5, so two preselected
        // labels give 确定 （2/5）. An empty set disables the button until setOnItem reports a
        // selection.
        tv_sure.setText("确定 （" + selectedList.size() + "/5）");
        if (selectedList.isEmpty()){
            tv_sure.setEnabled(false);
        }else {
            tv_sure.setEnabled(true);
        }
        adapter.setSelectedList(selectedList);
        return this;
    }

    /**
     * A null text hides the confirm button, but its click listener is still set.
     */
    public LabelDialog setPositiveButton(String text, final LabelDialog.OnItemListener onItem) {
        if (text == null) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(text);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the layout's selection at click time, not the set passed to
                // setMessage. The dialog closes whether or not a listener was given.
                if (onItem != null) {
                    onItem.setOnItemListener(v,afl_label.getSelectedList());
                }
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * The close icon calls listener first and then dismisses, so listener must be non-null. If
     * this method is never called, the icon has no click handler.
     */
    public LabelDialog setNegativeButton(final View.OnClickListener listener) {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnItemListener {
        void setOnItemListener(View view, Set<Integer> selectedList);
    }

    /**
     * size is the current selection count and maxCount the limit. For example, size 3 and
     * maxCount 5 give "确定 （3/5）". Zero disables the button, as in setMessage.
     */
    @Override
    public void setOnItem(int size,int maxCount) {
        tv_sure.setText("确定 （" + size + "/"+maxCount+"）");
        if (size == 0){
            tv_sure.setEnabled(false);
        }else {
            tv_sure.setEnabled(true);
        }
    }
}

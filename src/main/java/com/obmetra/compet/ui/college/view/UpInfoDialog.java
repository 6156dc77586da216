/*
 * Collects a list of certificate fields for one goods entry and hands the filled values to a
 * listener on submit. builder() inflates the layout and wires an UpInfoAdapter into the
 * RecyclerView. It also registers this object for the close, cancel and submit taps and for the
 * adapter's picture requests. setData() must be called next with the goods entry, because submit
 * reads its certificate list. Picture requests from rows pass through to
 * UpInfoDialogClickListener.addPicture, and notifyData() redraws all rows from the adapter's
 * current list.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.UpInfoAdapter;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.Map;

public class UpInfoDialog implements View.OnClickListener, UpInfoAdapter.onItem {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private ImageView iv_close;
    private TextView tv_remind, tv_cancel, tv_submit;
    private RecyclerView rv_list;
    /**
     * Optional receiver of picture requests and of the submitted map; while it is null, both
     * events are dropped.
     */
    private UpInfoDialogClickListener onItem;
    private UpInfoAdapter upInfoAdapter;
    private BookOrderDetailBean.DataBean.GoodsListBean goodsListBean;
    private String orderId;

    public UpInfoDialog(Context context) {
        this.context = context;
    }

    public UpInfoDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_up_info, null);
        ll_dialog = view.findViewById(R.id.ll_dialog);
        iv_close = view.findViewById(R.id.iv_close);
        tv_remind = view.findViewById(R.id.tv_remind);
        rv_list = view.findViewById(R.id.rv_list);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_submit = view.findViewById(R.id.tv_submit);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager);
        upInfoAdapter = new UpInfoAdapter(context);
        rv_list.setAdapter(upInfoAdapter);
        upInfoAdapter.setOnItemClick(this);
        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public UpInfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Stores the entry and order id, fills the reminder line, and replaces the adapter list with
     * the entry's certificate fields. getRemind() must not be null, because equals is called on
     * it; an empty reminder hides tv_remind.
     */
    public UpInfoDialog setData(BookOrderDetailBean.DataBean.GoodsListBean goodsListBean, String orderId) {
        this.goodsListBean = goodsListBean;
        this.orderId = orderId;
        tv_remind.setText(goodsListBean.getRemind());
        if (goodsListBean.getRemind().equals("")) {
            tv_remind.setVisibility(View.GONE);
        } else {
            tv_remind.setVisibility(View.VISIBLE);
        }
        upInfoAdapter.setNewData(goodsListBean.getCertificate_info());
        return this;
    }

    public void notifyData() {
        upInfoAdapter.notifyDataSetChanged();

    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_submit:
                // Fields are checked in list order. The first one whose data is an empty string
                // stops the submit with a toast and leaves the dialog open. A field of type "text"
                // gets the fill-in prompt and any other type gets the upload prompt, each followed
                // by the field name and its reminder.
                for (int i = 0; i < goodsListBean.getCertificate_info().size(); i++) {
                    BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = goodsListBean.getCertificate_info().get(i);
                    if (bean.getData().equals("")) {
                        if (bean.getType().equals("text")) {
                            ToastsUtils.toastCenter(context, "请先填写" + bean.getField_name() + bean.getRemind());
                        } else {
                            ToastsUtils.toastCenter(context, "请先上传" + bean.getField_name() + bean.getRemind());

                        }

                        return;
                    }
                }
                // This is reached only when no field is empty. The map comes from the adapter, and
                // the dialog closes whether or not a listener is set.
                Map<String, String> map = upInfoAdapter.getMap();
                if (onItem != null) {
                    onItem.uploadInfo(map);
                }
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void addPicture(BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean) {
        if (onItem != null) {
            onItem.addPicture(bean);
        }
    }

    public interface UpInfoDialogClickListener {//回调接口
        void addPicture(BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean);


        void uploadInfo(Map<String, String> map);
    }

    public void setOnItemUpInfoDialogClick(UpInfoDialogClickListener listener) {
        this.onItem = listener;
    }
}

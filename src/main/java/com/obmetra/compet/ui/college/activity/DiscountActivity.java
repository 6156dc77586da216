package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.DiscountAdapter;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券：intent_statusCode 1 为"我的"中查看自己的优惠券，2 为下单时选择要用的券（couponList 为已选的券码），
 * 选好后以 resultCode 1 返回所选券的总额 rateValue 和券码 codeList。输入兑换码可兑换新券。
 */
public class DiscountActivity extends BaseActivity implements IContract.IView, DiscountAdapter.onItem, View.OnClickListener {

    private EditText etCode;
    private TextView tvEmpty;
    private DiscountAdapter adapter;
    private final List<CouponCodeBean> coupons = new ArrayList<>();
    private IContract.IPresenter iPresenter;
    private String courseId;
    private int statusCode;
    private List<String> selectedCodes;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("intent_defaultCourseId");
        statusCode = intent.getIntExtra("intent_statusCode", 1);
        selectedCodes = intent.getStringArrayListExtra("couponList");
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopTitle.setText(statusCode == 2 ? "使用优惠券" : "优惠券");
        etCode = findViewById(R.id.et_code);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountAdapter(this);
        adapter.setOnItemClick(this);
        rvList.setAdapter(adapter);
        View btnSure = findViewById(R.id.btn_next);
        btnSure.setVisibility(statusCode == 2 ? View.VISIBLE : View.GONE);
        btnSure.setOnClickListener(this);
        findViewById(R.id.iv_turn).setOnClickListener(this);
        findViewById(R.id.tv_conversion).setOnClickListener(this);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter.discountCouponList(courseId == null ? "" : courseId, LoginUtil.getEduToken());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.tv_conversion:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastsUtils.toastCenter(this, "请输入兑换码");
                    return;
                }
                iPresenter.discountConversion(code, LoginUtil.getEduToken());
                break;
            case R.id.btn_next:
                double rateValue = 0;
                ArrayList<String> codeList = new ArrayList<>();
                for (CouponCodeBean bean : coupons) {
                    if (bean.isSelect()) {
                        rateValue += Double.parseDouble(bean.getRate());
                        codeList.add(bean.getCode());
                    }
                }
                Intent data = new Intent();
                data.putExtra("rateValue", rateValue);
                data.putStringArrayListExtra("codeList", codeList);
                setResult(1, data);
                finish();
                break;
        }
    }

    /**
     * 选择时点一下选中、再点取消；不可叠加的券只能单独使用，选它时取消其他券，选其他券时取消它
     */
    @Override
    public void setOnItem(View view, int position) {
        if (statusCode != 2) {
            return;
        }
        CouponCodeBean bean = coupons.get(position);
        boolean select = !bean.isSelect();
        if (select) {
            for (CouponCodeBean other : coupons) {
                if (other != bean && other.isSelect() && ("0".equals(bean.getIs_multiply()) || "0".equals(other.getIs_multiply()))) {
                    other.setSelect(false);
                }
            }
        }
        bean.setSelect(select);
        adapter.notifyItemRangeChanged(0, coupons.size(), "select");
    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {
        coupons.clear();
        if (list != null) {
            for (DiscountListBean.DataBean dataBean : list) {
                DiscountListBean.DataBean.BatchBean batchBean = dataBean.getBatch();
                CouponCodeBean bean = new CouponCodeBean();
                bean.setRate(batchBean.getRate());
                bean.setName(dataBean.getTargetCourseTitle());
                bean.setCreatedTime(batchBean.getCreatedTime());
                bean.setDeadline(batchBean.getDeadline());
                bean.setIs_multiply(batchBean.getIs_multiply());
                bean.setCode(dataBean.getCode());
                bean.setCoupon_status(dataBean.getCoupon_status());
                bean.setSelect(selectedCodes != null && selectedCodes.contains(dataBean.getCode()));
                coupons.add(bean);
            }
        }
        adapter.setNewData(coupons);
        tvEmpty.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 兑换结果：code 为 0 时 msg 为"兑换成功"或不能兑换的原因；成功后重新加载优惠券
     */
    @Override
    public void discountConversion(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastsUtils.toastCenter(this, msg);
        }
        if (code == 0 && "兑换成功".equals(msg)) {
            etCode.setText("");
            initData();
        }
    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }
}

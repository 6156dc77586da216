/*
 * Shows one record of eight personal fields (real name, age, ID card, address, phone, email, QQ,
 * student number) and opens a separate edit screen for each. initView binds every row layout and
 * its value TextView and sends row taps to onClick. onResume calls getCompetInfo, which fetches
 * the record over HTTP and fills the TextViews. Because the fetch repeats on every resume, a value
 * changed in an edit screen shows here once the user comes back. onClick reads the text currently
 * shown, so a tap before the first response arrives passes whatever text the layout starts with.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCompetInfoActivity extends BaseActivity implements View.OnClickListener {

    private MainNaviTitleBar mainNaviTitleBar;
    private RelativeLayout mRlRealNameLayout;
    private TextView mTvRealName;
    private RelativeLayout mRlAgeLayout;
    private TextView mTvAge;
    private RelativeLayout mRlIdCardLayout;
    private TextView mTvIdCard;
    private RelativeLayout mRlAddressLayout;
    private TextView mTvAddress;
    private RelativeLayout mRlPhoneLayout;
    private TextView mTvPhone;
    private RelativeLayout mRlEmailLayout;
    private TextView mTvEmail;
    private RelativeLayout mRlQQLayout;
    private TextView mTvQQ;
    private RelativeLayout mRlSchoolNumLayout;
    private TextView mTvSchoolNum;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_compet_info;
    }

    /**
     * Left empty because the fetch runs in onResume. That also covers the first start, since
     * onResume follows creation.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title bar's left button finishes this activity and returns to the previous screen.
        mainNaviTitleBar= (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("我的参赛信息");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //真实姓名
        mRlRealNameLayout = (RelativeLayout) this.findViewById(R.id.rl_realname);
        // The whole row layout takes the tap rather than the TextView, and onClick tells the rows
        // apart only by their layout ids.
        mRlRealNameLayout.setOnClickListener(this);
        mTvRealName = (TextView) this.findViewById(R.id.tv_realname);
        //年龄
        mRlAgeLayout = (RelativeLayout) this.findViewById(R.id.rl_age);
        mRlAgeLayout.setOnClickListener(this);
        mTvAge = (TextView) this.findViewById(R.id.tv_age);
        //身份证号
        mRlIdCardLayout = (RelativeLayout) this.findViewById(R.id.rl_idcard);
        mRlIdCardLayout.setOnClickListener(this);
        mTvIdCard = (TextView) this.findViewById(R.id.tv_idcard);
        //居住地址
        mRlAddressLayout = (RelativeLayout) this.findViewById(R.id.rl_address);
        mRlAddressLayout.setOnClickListener(this);
        mTvAddress = (TextView) this.findViewById(R.id.tv_address);
        //手机号
        mRlPhoneLayout = (RelativeLayout) this.findViewById(R.id.rl_phone);
        mRlPhoneLayout.setOnClickListener(this);
        mTvPhone = (TextView) this.findViewById(R.id.tv_phone);
        //邮箱
        mRlEmailLayout = (RelativeLayout) this.findViewById(R.id.rl_email);
        mRlEmailLayout.setOnClickListener(this);
        mTvEmail = (TextView) this.findViewById(R.id.tv_email);
        //Q Q
        mRlQQLayout = (RelativeLayout) this.findViewById(R.id.rl_qq);
        mRlQQLayout.setOnClickListener(this);
        mTvQQ = (TextView) this.findViewById(R.id.tv_qq);
        //学号
        mRlSchoolNumLayout = (RelativeLayout) this.findViewById(R.id.rl_num);
        mRlSchoolNumLayout.setOnClickListener(this);
        mTvSchoolNum = (TextView) this.findViewById(R.id.tv_num);
    }

    @Override
    public void onClick(View v) {
        // Each case opens one edit activity. Every case except age passes the currently displayed
        // text as an extra under its own key, for example oldName for the real name or oldEmil for
        // the email, so the editor can start from it.
        switch (v.getId()){
            case R.id.rl_realname:
                Intent intent =new Intent();
                intent.setClass(this,EditRealNameActivity.class);
                intent.putExtra("oldName",mTvRealName.getText().toString());
                startActivity(intent);
                break;
            // The age editor gets no extra, so it starts without the displayed value.
            case R.id.rl_age:
                Intent ageintent =new Intent();
                ageintent.setClass(this,EditAgeActivity.class);
                startActivity(ageintent);
                break;
            case R.id.rl_idcard:
                Intent idcardintent =new Intent();
                idcardintent.setClass(this,EditIdCardActivity.class);
                idcardintent.putExtra("oldId",mTvIdCard.getText().toString());
                startActivity(idcardintent);
                break;
            case R.id.rl_address:
                Intent addressintent =new Intent();
                addressintent.setClass(this,EditAddressActivity.class);
                addressintent.putExtra("oldAddress",mTvAddress.getText().toString());
                startActivity(addressintent);
                break;
            case R.id.rl_phone:
                Intent phoneintent =new Intent();
                phoneintent.setClass(this,EditPhoneNumActivity.class);
                phoneintent.putExtra("oldPhone",mTvPhone.getText().toString());
                startActivity(phoneintent);
                break;
            case R.id.rl_email:
                Intent emailintent =new Intent();
                emailintent.setClass(this,EditEmilActivity.class);
                emailintent.putExtra("oldEmil",mTvEmail.getText().toString());
                startActivity(emailintent);
                break;
            case R.id.rl_qq:
                Intent qqintent =new Intent();
                qqintent.setClass(this,EditQQActivity.class);
                qqintent.putExtra("oldQQ",mTvQQ.getText().toString());
                startActivity(qqintent);
                break;
            case R.id.rl_num:
                Intent numintent =new Intent();
                numintent.setClass(this,EditSchoolNumActivity.class);
                numintent.putExtra("oldNum",mTvSchoolNum.getText().toString());
                startActivity(numintent);
                break;
        }
    }

    /**
     * Issues a GET for the record and copies the returned fields into the TextViews. It runs once
     * per onResume, so repeated resumes send repeated requests.
     */
    private void getCompetInfo(){
        Bundle params = new Bundle();
        params.putString("from", "4");
        // The URL is assembled by HttpUtil from the v4/ segment, the u/mci? path and the from
        // parameter.
        String requestURL = HttpUtil.getRequestURL("v4/", "u/mci?", params);
        new HttpAsyncTask(MyCompetInfoActivity.this,requestURL,"GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                        // When the response has no myContestInfo key, nothing is updated and the
                        // rows keep their previous text.
                        if(jsonObject.has("myContestInfo")) {
                            // The nested record is read as a string and parsed again. Each
                            // getString below throws JSONException if its key is absent. For
                            // example, if sm11 were missing, the name and age would be set, and
                            // the ID card and every row after it would keep their old text.
                            JSONObject contestObject = new JSONObject(jsonObject.getString("myContestInfo"));
                            //真实名字
                            mTvRealName.setText(contestObject.getString("sm1"));
                            //年龄
                            mTvAge.setText(contestObject.getString("sm12"));
                            //身份证号
                            mTvIdCard.setText(contestObject.getString("sm11"));
                            //居住地址
                            mTvAddress.setText(contestObject.getString("sm13"));
                            //手机号
                            mTvPhone.setText(contestObject.getString("sm8"));
                            //邮箱
                            mTvEmail.setText(contestObject.getString("sm9"));
                            //QQ
                            mTvQQ.setText(contestObject.getString("sm10"));
                            //学号
                            mTvSchoolNum.setText(contestObject.getString("sm7"));
                        }
                    }

                    @Override
                    public void onRequestFailed(int responseCode, String msg) {

                    }

                    @Override
                    public void onRequestException(Exception e) {

                    }
                }).execute();
    }
    /**
     * Calling super first keeps the base lifecycle intact before the refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here is what shows edits made in the edit activities started from onClick.
        getCompetInfo();
    }
}

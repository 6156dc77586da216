/*
 * Shows a shareable grade card. initData reads the "source" and "id" extras and asks the presenter
 * for the share data, using the presenter that initView creates, so initView must run first. The
 * shareMyGrade callback fills the card views and stores the returned bean in data. The share
 * buttons draw the card layout into a bitmap and pass it, with the share URL, to the share dialog.
 * The dialog's savePicture callback draws the card again and writes it as an image. The other
 * IContract.IView and dialog callbacks have empty bodies.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/*
 * 我的成绩 分享图片
 * */
public class ShareMyGradeActivity extends BaseActivity implements IContract.IView, DKShareDialog.OnItem {

    /**
     * Views bound by Butter Knife from activity_share_my_grade; the binding class sets them and
     * sets them back to null on unbind.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Root of the card; what it draws becomes the bitmap that is shared and saved.
     */
    @BindView(R.id.rl_all_view)
    RelativeLayout rlAllView;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_awards)
    TextView tvAwards;
    @BindView(R.id.iv_wechat_code)
    ImageView ivWechatCode;

    /**
     * Intent extras passed as they are to the presenter's shareMyGrade request; absent extras
     * arrive as null.
     */
    private String id, source;

    /**
     * Built once in initView; this activity is its item listener, so savePicture and the other
     * dialog callbacks land here.
     */
    private DKShareDialog shareDialog;

    private IContract.IPresenter iPresenter;

    /**
     * Last successful response; stays null until shareMyGrade reports code 0, and showShareDialog
     * returns early while it is null.
     */
    private ShareMyGradeBean.DataBean data;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_share_my_grade;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("我的成绩");
        // The presenter gets this view so results come back through the IContract.IView callbacks,
        // here shareMyGrade.
        iPresenter = new PresenterImpl(this);
        shareDialog = new DKShareDialog(this, this).setData(1);
        shareDialog.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        id = intent.getStringExtra("id");

        // The only request this screen makes; its result arrives asynchronously in shareMyGrade.
        iPresenter.shareMyGrade(source, id);
    }


    @OnClick({R.id.iv_top_turn, R.id.iv_top_right, R.id.tv_share_grade})
    public void onClick(View view) {
        // Back finishes the activity; the top-right icon and the share text both lead to the same
        // share dialog.
        switch (view.getId()) {
            case R.id.iv_top_turn://返回
                finish();
                break;
            case R.id.iv_top_right://打开分享
            case R.id.tv_share_grade://打开分享
                showShareDialog();
                break;
        }
    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {
        // Code 0 fills the card and stores the bean; any other code shows msg as a centered toast
        // and leaves data as it was.
        if (code == 0) {
            this.data = dataBean;
            // Glide's CircleCrop transform crops the avatar to a circle before it is shown.
            Glide.with(this).load(dataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
            tvNickName.setText(dataBean.getReal_name());
            tvTextOne.setText(dataBean.getName());
            String strLast = "斩获 " + dataBean.getAwards_name();
            // The helper receives the full sentence and the awards name, and the returned text has
            // that name colored yellow (#FFFF00).
            SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#FFFF00"), strLast, dataBean.getAwards_name());
            tvTextTwo.setText(spannableString);
            // An empty level name hides the title line instead of showing empty quotes;
            // getLevel_name must not return null, or equals throws.
            if (dataBean.getLevel_name().equals("")) {//称号
                tvTextThree.setVisibility(View.GONE);
            } else {
                tvTextThree.setVisibility(View.VISIBLE);
                String strLast1 = "获得 “" + dataBean.getLevel_name() + "” 的称号";
                SpannableString spannableString1 = TimeStampUtils.matcherSearchText(Color.parseColor("#FFFF00"), strLast1, dataBean.getLevel_name());
                tvTextThree.setText(spannableString1);
            }
            tvName.setText(dataBean.getReal_name());
            tvSchool.setText(dataBean.getSchool());
            tvAwards.setText(dataBean.getAwards_name());
            // The level icon is loaded even when level is "0"; only its visibility depends on the
            // level.
            Glide.with(this).load(dataBean.getLevel_icon()).into(ivGrade);
            if (dataBean.getLevel().equals("0")) {
                ivGrade.setVisibility(View.GONE);
            } else {
                ivGrade.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(dataBean.getQr_code()).into(ivWechatCode);//微信二维码
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Draws the card first, then opens the dialog only if a response is stored, passing the share
     * URL and that bitmap.
     */
    private void showShareDialog() {
//        加载图片进行分享的内容
        Bitmap bitmap = loadBitmapFromView(rlAllView);
        if (data == null) {
            return;
        }
        shareDialog.setInformation(data.getShare_url(), bitmap);
        shareDialog.show();
    }


    //点击每个分享的icon回调
    @Override
    public void setOnShareDialogItem(TextView view) {

    }

    //保存到相册 下载
    @Override
    public void savePicture() {

        // A return of 0 from the permission helper ends the save here; nothing retries after the
        // user answers, so they must tap save again.
        if (PermissionDialogUtil.requestStoragePermission(this, "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
            return;
        } else {
            // Draws the card again rather than reusing the dialog's bitmap. The file name is the
            // current time string with the team number appended, e.g. time string T and team "12"
            // give "T12".
            Bitmap bitmap = loadBitmapFromView(rlAllView);
            //        保存到手机本地相册
            saveImage(TimeStampUtils.getStringTime() + data.getTeam_number(), bitmap);
        }
    }

    /**
     * 截屏方法（可截取控件或view）
     *
     * @param v 要截取的控件
     * @return 截取的图片
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw.
        int width = v.getWidth();
        int height = v.getHeight();
        // ARGB_8888 uses 4 bytes per pixel, e.g. a 1080x1600 card takes 1080*1600*4 = 6,912,000
        // bytes, about 6.9 MB.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, width, height);
        v.draw(c);
        return bmp;
    }

    /**
     * On Android 10 (API 29) and later, the save goes through StorageCompat. Earlier versions
     * write a JPEG straight into Pictures under external storage. Both paths report the result in
     * a toast.
     */
    public void saveImage(String bitName, Bitmap mBitmap) {

        FileOutputStream fOut = null;
        //存储动作
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // VERSION_CODES.P is API 28, so this branch covers API 29 and later, where scoped
            // storage limits direct file paths to shared storage.
            boolean isS = StorageCompat.saveBitmapToPictures(this, mBitmap, bitName);
            if (isS) {
                ToastsUtils.toastCenter(this, "保存成功");
            } else ToastsUtils.toastCenter(this, "保存失败");

            return;
        }

        // On the older path, a null bitmap ends the save with no toast.
        if (mBitmap == null) {
            return;
        }
        // mkdir creates only this last directory and its result is not checked; if the directory
        // is still missing, opening the stream throws an IOException that the catch below handles.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileName = new File(file, bitName + ".jpg");
        try {
            fOut = new FileOutputStream(fileName);
            // Quality 100 is JPEG's highest setting. A false return from compress is turned into
            // an IOException so that it reaches the same failure toast.
            if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                throw new IOException("compress failed");
            }
            fOut.flush();
            fOut.close();
            ToastsUtils.toastCenter(this, "保存成功");
            // The file URI is broadcast to the media scanner so the new picture is indexed and can
            // show up in the gallery.
            Uri uri = Uri.fromFile(fileName);
            //            保存成功之后发送一个广播
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // Write failures are logged and reported to the user.
            e.printStackTrace();
            ToastsUtils.toastCenter(this, "保存失败");
        } finally {
            // Closes the stream when compress or flush threw first; on success it closes again,
            // which has no effect on a FileOutputStream that is already closed.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and an empty result array shows nothing. A denial
        // opens a dialog that the user cannot cancel. It shows the message that
        // PermissionDialogUtil maps to requestCode, and its positive button opens the app's
        // settings page.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //禁止弹出对话框的时候再次申请权限
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(ShareMyGradeActivity.this);
                }
            }).show();
        }
    }

    //分享的接口访问
    @Override
    public void setCopyLink(TextView view) {

    }

    @Override
    public void setOnReport(String cause) {

    }

    @Override
    public void setUnInterest(String cause) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void generateCard() {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getError(String msg) {

    }
}

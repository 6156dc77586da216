/*
 * Bottom-sheet share dialog: setData builds the list of ShareBean actions for a content kind,
 * onCreate binds that list to a horizontal RecyclerView, and a tapped entry comes back through
 * setOnShareItem. That method shares through the Umeng ShareAction API, copies the link, or hands
 * the action to the host's OnItem callbacks. Callers must call setData, and optionally setTopicId,
 * setInformation, setShareText and setOnItemClick, before the first show, because onCreate reads
 * shareList once when it builds the adapter. The type stored by setData also decides, at share
 * time, between a web-link payload and a bitmap payload.
 */
package com.obmetra.compet.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.adapter.ShareAdapter;
import com.obmetra.compet.ui.community.entity.ShareBean;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹框
 */
public class DKShareDialog extends AppCompatDialog implements ShareAdapter.onItem, View.OnClickListener {
    private View view;
    private LinearLayout ll_dialog;
    private RecyclerView rv_share;
    /**
     * Action entries handed to the adapter; rebuilt from scratch by setData and extended by
     * setTopicId.
     */
    private List<ShareBean> shareList;
    /**
     * Host callbacks; every use is null-checked, so actions that only delegate do nothing when
     * none is set.
     */
    private OnItem onItem;
    private TextView tv_cancel;
    /**
     * Host-owned counter view passed back unchanged in OnItem callbacks; it stays null unless
     * setShareText was called.
     */
    private TextView tv_share_count;
    private ShareAdapter shareAdapter1;
    private String mContentUrl;
    /**
     * Content kind from setData: 0, 3 and 4 share a web link built from mContentUrl, mTitle,
     * mContent and image; any other value shares mBitmap as an image.
     */
    private int type;
    private UMImage image;
    private Bitmap mBitmap;
    private String mTitle, mContent;
    private String topicId;
    /**
     * context inflates the layout and backs toasts, clipboard and analytics, while activity drives
     * ShareAction and the login screen.
     */
    private FragmentActivity context;
    private Activity activity;

    /**
     * Only stores the two references; no views exist until onCreate runs on the first show.
     */
    public DKShareDialog(FragmentActivity content, Activity activity) {
        super(content, R.style.CareDialogStyle);
        this.context = content;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.sk_view_dk_share, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //去除dialog默认的padding值
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width with wrap-content height makes the sheet span the screen's bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        window.setAttributes(lp);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The cutout mode field exists only from API 28, so older versions skip it and keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; //API 28
        }
        getWindow().setAttributes(layoutParams);
        // Lays content out behind the status and navigation bars; with the transparent bar colours
        // below, the sheet draws edge to edge.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContentView(view);
        ll_dialog = view.findViewById(R.id.ll_dialog);

        rv_share = view.findViewById(R.id.rv_share);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share.setLayoutManager(layoutManager);
        // The adapter gets whatever shareList holds now, so setData must have run before the
        // dialog is first shown.
        shareAdapter1 = new ShareAdapter(shareList, context);

        rv_share.setAdapter(shareAdapter1);
        shareAdapter1.setOnItemClick(this);

        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the list anew on each call and returns this for chaining. Example: type 3 yields
     * WeChat friend, Moments, QQ friend, QZone, Weibo, copy link and delete, seven entries; type 2
     * yields only the five platform entries.
     */
    public DKShareDialog setData(int type) {
        this.type = type;
        shareList = new ArrayList<>();
        if (type == 4) {
            shareList.add(new ShareBean(8, "生成卡片", R.mipmap.icon_card));
        }
        if (type == 1) {
            shareList.add(new ShareBean(0, "保存到相册", R.mipmap.icon_share_save));
        }
        shareList.add(new ShareBean(2, "微信好友", R.mipmap.icon_wechat_two));
        shareList.add(new ShareBean(1, "朋友圈", R.mipmap.icon_circle_two));

        shareList.add(new ShareBean(4, "QQ好友", R.mipmap.icon_qq_two));
        shareList.add(new ShareBean(3, "QQ空间", R.mipmap.icon_space_two));
        shareList.add(new ShareBean(5, "新浪微博", R.mipmap.icon_weibo_two));
        if (type != 2) {
            shareList.add(new ShareBean(6, "复制链接", R.mipmap.icon_link_two));
        }
        if (type == 3) {
            shareList.add(new ShareBean(7, "删除", R.mipmap.icon_delete_two));
        }
        return this;
    }

    /**
     * Supplies the web-link payload used when type is 0, 3 or 4; contentUrl also feeds copy link.
     */
    public void setInformation(String title, String content, UMImage image, String contentUrl) {
        this.mTitle = title;
        this.mContent = content;
        this.image = image;
        this.mContentUrl = contentUrl;
    }

    /**
     * Supplies the image payload used for other types; contentUrl still feeds copy link.
     */
    public void setInformation(String contentUrl, Bitmap mBitmap) {
        this.mContentUrl = contentUrl;
        this.mBitmap = mBitmap;
    }


    /**
     * @param topic      发布者ID，与当前用户不同时才增加举报和不感兴趣
     * @param topicIdStr 作品ID
     */
    public void setTopicId(String topic, String topicIdStr) {
        // Needs shareList from setData. Report and not-interested are appended only when the
        // publisher id differs from the logged-in user id, and contains, using ShareBean's
        // equality, keeps repeated calls from adding them twice. topicId is stored in every case
        // and later passed to setOnReport and setUnInterest.
        ShareBean shareBean = new ShareBean(9, "举报", R.mipmap.icon_report);
        ShareBean shareBean1 = new ShareBean(10, "不感兴趣", R.mipmap.icon_uninterest);
        if (!topic.equals(LoginUtil.getUserId())) {
            if (!shareList.contains(shareBean))
                shareList.add(shareBean);
            if (!shareList.contains(shareBean1))
                shareList.add(shareBean1);
        }
        topicId = topicIdStr;
    }

    public void setShareText(TextView tv_share_count1) {
        tv_share_count = tv_share_count1;
    }

    //第三方分享的监听
    private UMShareListener umShareListener = new UMShareListener() {
        // Start only logs; the outcome callbacks below decide when the sheet closes.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("DKShareDialog", "分享监听" + platform + "开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {//分享成功的监听
            // Success shows a toast and then dismisses; error and cancel dismiss silently through
            // closeDialog.
            ToastsUtils.toastCenter(context, "已分享");
            closeDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {//分享失败的监听
            closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {//取消分享的监听
            closeDialog();
        }
    };

    @Override
    public void setOnShareItem(View view, ShareBean shareBean) {
        // Dispatches on the ShareBean type id given in setData or setTopicId, not on list
        // position. Each platform case does nothing at all when its app is not installed.
        switch (shareBean.getType()) {
            case 0:
                if (onItem != null)
                    onItem.savePicture();
                break;
            case 1:
                // The Moments web card uses mContent as its title and sets no description, unlike
                // the other link shares.
                MobclickAgent.onEvent(context, "kechengxiangqingye_fenxiang_pengyouquan_onclick");
                if (IsHavaPackage.isWeixinInstalled(context)) {
                    // Link payload for types 0, 3 and 4; otherwise the bitmap from
                    // setInformation(String, Bitmap) is wrapped as an image.
                    if (type == 0 || type == 3 || type == 4) {
                        UMWeb web = new UMWeb(mContentUrl);
                        web.setTitle(mContent);
                        web.setThumb(image);
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                    } else {
                        UMImage imageBitmap = new UMImage(context, mBitmap);
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(imageBitmap).share();
                    }

                    // Notifies the host after a fixed delay whether or not the share succeeds:
                    // 3500 ms for both WeChat targets, 1000 ms for QQ and QZone, 4000 ms for
                    // Weibo. The no-argument Handler binds to the calling thread's looper, and
                    // tv_share_count is read when the runnable runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (onItem != null)
                                onItem.setOnShareDialogItem(tv_share_count);
                        }
                    }, 3500);
                }
                break;
            case 2:
                if (IsHavaPackage.isWeixinInstalled(context)) {
                    if (type == 0 || type == 3 || type == 4) {
                        UMWeb web = new UMWeb(mContentUrl);
                        web.setTitle(mTitle);//标题
                        web.setDescription(mContent);
                        web.setThumb(image);  //缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                    } else {
                        UMImage imageBitmap = new UMImage(context, mBitmap);
                        // The bitmap image also serves as its own thumbnail.
                        imageBitmap.setThumb(imageBitmap); //封面图 缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(imageBitmap).share();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onItem != null)
                                onItem.setOnShareDialogItem(tv_share_count);
                        }
                    }, 3500);
                }
                break;
            case 3:
                if (IsHavaPackage.isQQClientInstalled(context)) {
                    if (type == 0 || type == 3 || type == 4) {
                        UMWeb web = new UMWeb(mContentUrl);
                        web.setTitle(mTitle);//标题
                        web.setDescription(mContent);
                        web.setThumb(image);  //缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
                    } else {
                        UMImage imageBitmap = new UMImage(context, mBitmap);
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(imageBitmap).share();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onItem != null)
                                onItem.setOnShareDialogItem(tv_share_count);
                        }
                    }, 1000);
                }
                break;
            case 4:
                if (IsHavaPackage.isQQClientInstalled(context)) {
                    if (type == 0 || type == 3 || type == 4) {
                        UMWeb web = new UMWeb(mContentUrl);
                        web.setTitle(mTitle);//标题
                        web.setDescription(mContent);
                        web.setThumb(image);  //缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                    } else {
                        UMImage imageBitmap = new UMImage(context, mBitmap);
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(imageBitmap).share();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onItem != null)
                                onItem.setOnShareDialogItem(tv_share_count);
                        }
                    }, 1000);
                }
                break;
            case 5:
                if (IsHavaPackage.isWeiboInstalled(context)) {
                    if (type == 0 || type == 3 || type == 4) {
                        // Weibo gets plain text formed by joining content and URL with no
                        // separator, plus the image, instead of a UMWeb card.
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText(mContent + mContentUrl).withMedia(image).share();
                    } else {
                        UMImage imageBitmap = new UMImage(context, mBitmap);
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(imageBitmap).share();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onItem != null)
                                onItem.setOnShareDialogItem(tv_share_count);
                        }
                    }, 4000);
                }
                break;
            case 6:
                MobclickAgent.onEvent(context, "kechengxiangqingye_fenxiang_fuzhilianjie_onclick");
                // Copies mContentUrl as plain text, tells the host through setCopyLink, then
                // closes; unlike the share cases this needs no installed app.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clip = ClipData.newPlainText("Label", mContentUrl);
                //把clip对象放在剪贴板中
                cmb.setPrimaryClip(clip);
                ToastsUtils.toastCenter(context, "复制成功");
                if (onItem != null)
                    onItem.setCopyLink(tv_share_count);
                closeDialog();
                break;
            case 7:
                // Delete only delegates; the dialog stays open unless the host closes it.
                if (onItem != null) {
                    onItem.deleteDetail();
                }
                break;
            case 8:
                // Card generation fires generateCard and setOnShareDialogItem at once, with no
                // delay, and leaves the dialog open.
                if (onItem != null) {
                    onItem.generateCard();
                }
                if (onItem != null)
                    onItem.setOnShareDialogItem(tv_share_count);
                break;
            case 9:
                // Report and not-interested require login: when logged out, the login screen
                // opens, the dialog is cancelled and the early return skips the host callback.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(activity, context);
                    cancel();
                    return;
                }
                if (onItem != null) {
                    onItem.setOnReport(topicId);
                }
                cancel();
                break;
            case 10:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(activity, context);
                    cancel();
                    return;
                }
                if (onItem != null) {
                    onItem.setUnInterest(topicId);
                }
                cancel();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            closeDialog();
        }
    }

    public void setOnItemClick(OnItem onitem) {
        this.onItem = onitem;
    }

    /**
     * Guarded so taps and share callbacks can all ask for dismissal without acting on a dialog
     * that is no longer showing.
     */
    public void closeDialog() {
        if (isShowing())
            cancel();
    }

    /**
     * Host callbacks; each receives the counter view or topicId held by the dialog at the time the
     * callback runs.
     */
    public interface OnItem {
        void setOnShareDialogItem(TextView tv_share_count);

        void setCopyLink(TextView tv_share_count);

        void deleteDetail();

        void generateCard();

        void savePicture();

        void setOnReport(String topicId); //举报

        void setUnInterest(String topicId);//不感兴趣
    }


}

/*
 * Builds a full-screen share sheet for one post. onCreate fills a card layout from the TopicBean
 * given through setInformation, and shows the share targets from setData in a horizontal
 * RecyclerView. Tapping a target renders the card view scp_view into a bitmap and passes it to an
 * Umeng ShareAction for the chosen platform; the save target instead calls back to the host
 * through OnItem. saveCardPicture and saveImage write the same rendered card to the pictures
 * collection. Callers must call setData and setInformation before the dialog is shown, because
 * onCreate reads both fields.
 */
package com.obmetra.compet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.view.SaveCardPictureView;
import com.obmetra.compet.ui.community.adapter.NineGridImageView;
import com.obmetra.compet.ui.community.adapter.NineGridImageViewAdapter;
import com.obmetra.compet.ui.community.adapter.ShareAdapter;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.ShareBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShareAdapter.onItem so the adapter reports taps to setOnShareItem, and
 * View.OnClickListener so the cancel button can close the dialog.
 */
public class BackgroundShareDialog extends AppCompatDialog implements ShareAdapter.onItem, View.OnClickListener {

    private TextView tv_cancel;
    private ShareAdapter shareAdapter1;
    private FragmentActivity context;
    private Activity activity;
    private LinearLayout ll_card;
    private SaveCardPictureView scp_view;
    private RecyclerView rv_share;
    private ImageView iv_head;
    private ImageView iv_wechat_code;
    private TextView tv_name;
    private TextView tv_school;
    private MyTextView tv_content;
    private NineGridImageView rv_nine_list;
    private FrameLayout fl_single_image;
    private ImageView iv_single_image;
    private RelativeLayout rl_video;
    private ImageView iv_video_cover;
    private TextView tv_share_count;
    private ImageView iv_energy;
    /**
     * Share targets built by setData; this stays null until setData runs and is handed to the
     * adapter in onCreate.
     */
    private List<ShareBean> shareList;
    private TopicBean topicBean;
    /**
     * Holds the last rendered card; each share or save replaces it with a fresh capture of
     * scp_view.
     */
    private Bitmap mBitmap;
    private OnItem onItem;
    private View view;
    private TextView tv_top_topic;
    /**
     * Binds post images into the nine-grid, loading each GroundChildBean URL with the same
     * placeholder for loading, null URL and error; image taps do nothing.
     */
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GroundChildBean bean) {
            Glide.with(context).load(bean.getUrl()).apply(new RequestOptions().placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image)).into(imageView);
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
        }
    };

    /**
     * context is used for inflation, Glide and toasts, while activity is what each ShareAction is
     * built on; both references are kept for the dialog's lifetime.
     */
    public BackgroundShareDialog(FragmentActivity context, Activity activity) {
        super(context, R.style.CareDialogStyle);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // attributes set below decide the size.
        view = LayoutInflater.from(context).inflate(R.layout.sk_view_dk_share_two, null);
        Window window = getWindow();
        window.setGravity(Gravity.FILL);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 全屏显示，消除边框
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Cutout mode exists only from Android P; with short edges the content may extend into the
        // cutout area, while older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(params);
        // These flags let the content lay out behind the status and navigation bars, and with the
        // transparent bar colours below the card fills the whole screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContentView(view);
        scp_view = view.findViewById(R.id.scp_view);
        rv_share = view.findViewById(R.id.rv_share);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        ll_card = view.findViewById(R.id.ll_card);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        iv_energy = view.findViewById(R.id.iv_energy);
        tv_school = view.findViewById(R.id.tv_school);
        tv_content = view.findViewById(R.id.tv_content);
        rv_nine_list = view.findViewById(R.id.rv_nine_list);
        fl_single_image = view.findViewById(R.id.fl_single_image);
        iv_single_image = view.findViewById(R.id.iv_single_image);
        rl_video = view.findViewById(R.id.rl_video);
        iv_video_cover = view.findViewById(R.id.iv_video_cover);
        tv_top_topic = view.findViewById(R.id.tv_top_topic);
        iv_wechat_code = view.findViewById(R.id.iv_wechat_code);
        tv_cancel.setOnClickListener(this);
        // From here on topicBean is used without null checks, so setInformation must have been
        // called before show.
        Glide.with(context).load(topicBean.getShare_img_url()).into(iv_wechat_code);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, topicBean.getAvatar(), iv_head, R.mipmap.icon_place_head);
        tv_name.setText(topicBean.getReal_name());
        tv_school.setText(topicBean.getUnivs_name());
        tv_content.handleText(topicBean.getContent(), 14);
        // An empty topic hides the tag; otherwise the tag gets a '#' prefix, so a topic of "study"
        // shows "#study".
        if (topicBean.getTopic().equals("")) {
            tv_top_topic.setVisibility(View.GONE);
        } else {
            tv_top_topic.setVisibility(View.VISIBLE);
            tv_top_topic.setText("#" + topicBean.getTopic());
        }
        // A vip_level other than "0" picks the name colour and badge: "1" is bronze, "2" silver
        // and "3" gold. Any other nonzero value shows the badge view with whatever image it
        // already had and leaves the name colour unchanged.
        if (!topicBean.getVip_level().equals("0")) {//会员
            iv_energy.setVisibility(View.VISIBLE);
            if (topicBean.getVip_level().equals("1")) {
                tv_name.setTextColor(Color.parseColor("#005D3E"));
                iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (topicBean.getVip_level().equals("2")) {
                tv_name.setTextColor(Color.parseColor("#7E93D4"));
                iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (topicBean.getVip_level().equals("3")) {
                tv_name.setTextColor(Color.parseColor("#D4AA79"));
                iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {//非会员
            tv_name.setTextColor(Color.parseColor("#000000"));
            // For non-members a level of "-1" hides the badge, and "0" to "9" each map to their
            // own grade image. An unlisted value leaves the badge visible with its previous image.
            if (topicBean.getLevel().equals("-1")) {
                iv_energy.setVisibility(View.GONE);
            } else {
                iv_energy.setVisibility(View.VISIBLE);
                if (topicBean.getLevel().equals("0")) {
                    iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (topicBean.getLevel().equals("1")) {
                    iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (topicBean.getLevel().equals("2")) {
                    iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (topicBean.getLevel().equals("3")) {
                    iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (topicBean.getLevel().equals("4")) {
                    iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (topicBean.getLevel().equals("5")) {
                    iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (topicBean.getLevel().equals("6")) {
                    iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (topicBean.getLevel().equals("7")) {
                    iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (topicBean.getLevel().equals("8")) {
                    iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (topicBean.getLevel().equals("9")) {
                    iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        // Picture posts with exactly one image use the single rounded image view; any other count,
        // zero included, goes to the nine-grid instead.
        if (topicBean.getWorks_type() == 0) {//作品类型（0是图片 1是视频）
            rv_nine_list.setVisibility(View.GONE);
            fl_single_image.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
            if (topicBean.getImgUrlList().size() == 1) {
                Glide.with(context).load(topicBean.getImgUrlList().get(0).getUrl()).apply(new RequestOptions().transform(new RoundedCorners(6)).placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image)).into(iv_single_image);
            } else {
                rv_nine_list.setVisibility(View.VISIBLE);
                fl_single_image.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
                rv_nine_list.setAdapter(mAdapter);
                rv_nine_list.setImagesData(topicBean.getImgUrlList());
            }
        } else {
            // Video posts read the first entry of the image list, so that list must not be empty;
            // a fixed suffix is appended to its URL before Glide loads it as the cover.
            rv_nine_list.setVisibility(View.GONE);
            fl_single_image.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            Glide.with(context).load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1").apply(new RequestOptions().transform(new RoundedCorners(6)).placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image)).into(iv_video_cover);
        }
        // scp_view gets the same post, and it is this view, not ll_card, that every share and save
        // renders to a bitmap.
        scp_view.setInformation(topicBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share.setLayoutManager(linearLayoutManager);
        // shareList comes from setData; if setData was not called, it is still null at this point.
        shareAdapter1 = new ShareAdapter(shareList, context);
        rv_share.setAdapter(shareAdapter1);
        shareAdapter1.setOnItemClick(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Rebuilds the target list on every call and returns this for chaining. The first number of
     * each ShareBean is the type that setOnShareItem switches on; for example "微信好友" has type 2,
     * which shares to WEIXIN. Must run before show, because onCreate hands the list to the
     * adapter.
     */
    public BackgroundShareDialog setData() {
        shareList = new ArrayList<>();
        shareList.add(new ShareBean(2, "微信好友", R.mipmap.icon_wechat_two));
        shareList.add(new ShareBean(1, "朋友圈", R.mipmap.icon_circle_two));
        shareList.add(new ShareBean(4, "QQ好友", R.mipmap.icon_qq_two));
        shareList.add(new ShareBean(3, "QQ空间", R.mipmap.icon_space_two));
        shareList.add(new ShareBean(5, "新浪微博", R.mipmap.icon_weibo_two));
        shareList.add(new ShareBean(0, "保存到相册", R.mipmap.icon_share_save));
        return this;
    }

    public void setInformation(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public void setShareText(TextView tv_share_count) {
        this.tv_share_count = tv_share_count;
    }

    /**
     * Captures scp_view, saves it under the current time string followed by the post id, then
     * closes the dialog. scp_view must already be laid out, because loadBitmapFromView needs its
     * width and height.
     */
    public void saveCardPicture() {
        mBitmap = loadBitmapFromView(scp_view);
        saveImage(TimeStampUtils.getStringTime() + topicBean.getId(), mBitmap);
        closeDialog();
    }

    @Override
    public void setOnShareItem(View view, ShareBean bean) {
        switch (bean.getType()) {
            case 0:
                if (onItem != null) {
                    onItem.savePicture();
                }
                break;
            case 1:
                mBitmap = loadBitmapFromView(scp_view);
                if (IsHavaPackage.isWeixinInstalled(context)) {
                    UMImage image = new UMImage(context, mBitmap);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).withMedia(image).share();
                }
                //circle
                break;
            case 2:
                mBitmap = loadBitmapFromView(scp_view);
                if (IsHavaPackage.isWeixinInstalled(context)) {
                    UMImage image = new UMImage(context, mBitmap);
                    // For WeChat friend shares the image also serves as its own thumbnail.
                    image.setThumb(image);//缩略图
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).withMedia(image).share();
                }
                //wx
                break;
            case 3:
                mBitmap = loadBitmapFromView(scp_view);
                if (IsHavaPackage.isQQClientInstalled(context)) {
                    UMImage image = new UMImage(context, mBitmap);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener).withMedia(image).share();
                }
                //space
                break;
            case 4:
                mBitmap = loadBitmapFromView(scp_view);
                if (IsHavaPackage.isQQClientInstalled(context)) {
                    UMImage image = new UMImage(context, mBitmap);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).withMedia(image).share();
                }
                //qq
                break;
            case 5:
                mBitmap = loadBitmapFromView(scp_view);
                if (IsHavaPackage.isWeiboInstalled(context)) {
                    UMImage image = new UMImage(context, mBitmap);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).withMedia(image).share();
                }
                //sina
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                closeDialog();
                break;
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void savePicture();
    }

    /**
     * Every outcome (success, error or cancel) closes the dialog; only success shows a toast, and
     * onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastsUtils.toastCenter(context, "已分享");
            closeDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            closeDialog();
        }
    };

    /**
     * Draws v onto a white ARGB_8888 bitmap of its current size, so transparent areas come out
     * white in the JPEG that saveImage writes. The view needs a non-zero width and height, because
     * Bitmap.createBitmap rejects zero sizes. layout places the view at the origin with its
     * current size before it is drawn.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    public void saveImage(String bitName, Bitmap mBitmap) {
        // From Android Q the write goes through StorageCompat, and its boolean result picks the
        // toast; older versions write the file directly below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean isSuccess = StorageCompat.saveBitmapToPictures(context, mBitmap, bitName);
            ToastsUtils.toastCenter(context, isSuccess ? "保存成功" : "保存失败");
        } else {
            if (mBitmap == null) {
                return;
            }
            // The target is the public Pictures folder on external storage; mkdir creates only
            // that last folder level.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!f.exists()) {
                f.mkdir();
            }
            // The file name is bitName plus ".jpg", so a repeated name overwrites the earlier
            // file.
            File file = new File(f, bitName + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Compresses as JPEG at quality 100; a false result deletes the written file and
                // reports failure.
                boolean isCompressed = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                if (!isCompressed) {
                    file.delete();
                    ToastsUtils.toastCenter(context, "保存失败");
                    return;
                }
                ToastsUtils.toastCenter(context, "保存成功");
                // The media scanner broadcast lets gallery apps see the new file.
                Uri data = Uri.fromFile(file);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", data);
                context.sendBroadcast(intent);
            } catch (IOException e) {
                e.printStackTrace();
                ToastsUtils.toastCenter(context, "保存失败");
            }
        }
    }

    /**
     * Guarded by isShowing, so a call after the dialog is gone, such as a late share callback,
     * does nothing; cancel also fires any cancel listener.
     */
    public void closeDialog() {
        if (isShowing()) {
            cancel();
        }
    }
}

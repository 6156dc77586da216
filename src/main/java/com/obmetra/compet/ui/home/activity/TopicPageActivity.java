/*
 * Shows a topic image passed in through the launching intent and lets the user share the page or
 * turn an on-screen card into a saved picture. initView reads two intent extras, loads the image
 * and hides the share button when the link extra is empty; initData builds two share dialogs with
 * this activity as their item listener. Pressing the join button draws rl_share_card into the
 * bitmap field and hands it to the card dialog, whose save callbacks later write that same bitmap
 * to the gallery through saveImage. Both save paths first ask for storage permission, and a denial
 * is answered in onRequestPermissionsResult with a prompt that leads to the app settings.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.TopicPageShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @ Describe   活动/专题详情
 */
public class TopicPageActivity extends BaseActivity implements DKShareDialog.OnItem,TopicPageShareDialog.OnItem {
    @BindView(R.id.rl_share_card)
    RelativeLayout rl_share_card;
    @BindView(R.id.iv_traffic_url)
    ImageView     iv_traffic_url;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Link from the "intent_h5_url" extra; it decides whether the share button shows and is the
     * link handed to the share dialog.
     */
    private String traffic_h5_url;
    private UMImage          image;
    private DKShareDialog    shareDialog;
    private TopicPageShareDialog topicPageShareDialog;
    /**
     * Set only by the join-button click, so the save callbacks write whichever card was rendered
     * last.
     */
    private Bitmap bitmap;     //生成卡片

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_topic_page;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String intent_url = intent.getStringExtra("intent_url");
        traffic_h5_url = intent.getStringExtra("intent_h5_url");

        // An empty link extra hides the share button; any other value shows it.
        if(traffic_h5_url.equals("")){
            iv_share.setVisibility(View.GONE);
        }else{
            iv_share.setVisibility(View.VISIBLE);
        }
        GlideLoadUtils.getInstance().glideLoadImage(this, intent_url, iv_traffic_url, 0);
    }

    @Override
    protected void initData() {
        // The activity receives item clicks from both dialogs, which is why it carries the
        // callback methods below, several of them left empty.
        shareDialog = new DKShareDialog(this, this).setData(0);
        shareDialog.setOnItemClick(this);

        topicPageShareDialog=new TopicPageShareDialog(this);
        topicPageShareDialog.setOnItemClick(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission's result decides whether the settings prompt appears; an empty
        // result array shows nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 有所失败
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // 弹框提示用户手动打开
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {

                        // Cancel only dismisses the dialog.
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 跳转到应用的详情界面，让用户手动授予权限
                    PermissionDialogUtil.goToAppSetting(TopicPageActivity.this);
                }
            }).show();
        }
    }

    /**
     * Left empty: the card is rendered in the join-button click instead.
     */
    @Override
    public void generateCard() {

    }

    @Override
    public void savePicture() {
        // A zero from the helper stops here, so this call saves nothing.
        int flag = PermissionDialogUtil.requestStoragePermission(this, "\"示例App\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (flag == 0) {
            return;
        }
        // Math.random() is in [0,1), so 9r+1 is in [1,10) and the result is 100 to 999; for r =
        // 0.5 it is 5.5 * 100 = 550.
        int i = (int) ((Math.random() * 9 + 1) * 100);
        final String stringTime = TimeStampUtils.getStringTime();
        // The file name is the timestamp string followed by that three-digit number, which lowers
        // the chance that two saves with the same timestamp overwrite each other.
        saveImage(stringTime + i, bitmap);  //截屏保存到本地相册
    }

    @Override
    public void savePictureAndOpenWeChat() {
        int flag = PermissionDialogUtil.requestStoragePermission(this, "\"示例App\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (flag == 0) {
            return;
        }
        // Same save as savePicture; the app launch below runs after the save has finished, whether
        // it succeeded or showed the failure toast.
        int i = (int) ((Math.random() * 9 + 1) * 100);
        final String stringTime = TimeStampUtils.getStringTime();
        saveImage(stringTime + i, bitmap);  //截屏保存到本地相册

        // Without the com.tencent.mm package installed, the picture is still saved and the toast
        // says so.
        if (IsHavaPackage.isWeixinInstalled(this)) {
            Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // resolveActivity keeps startActivity from receiving a launch intent no activity can
            // handle; the catch covers a launch that still fails.
            if (intent1 != null && getPackageManager().resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                intent1.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                intent1.setAction(Intent.ACTION_VIEW);
                // NEW_TASK lets the app start in its own task; CLEAR_TOP removes activities above
                // an already running instance of the launched activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException ex) {
                    LogcatUtil.e("跳转微信扫一扫异常",ex.getMessage());
                }
            } else {
                LogcatUtil.e("跳转微信扫一扫异常","resolveActivity  null");
            }
        } else {
            ToastsUtils.toastCenter(this, "没有安装微信，图片已保存到相册");
        }
    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void setUnInterest(String tag) {

    }

    @Override
    public void setOnReport(String type) {

    }

    @Override
    public void setCopyLink(TextView tv_message) {

    }

    @Override
    public void setOnShareDialogItem(TextView textView) {

    }

    //取出控件的bitmap的方法
    private Bitmap loadBitmapFromView(View view) {
        // 一个view的damp
        Bitmap dumpBitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // canvas将内容画在上面
        Canvas canvas = new Canvas(dumpBitmap);
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw. The white fill goes first so transparent areas of the view have a white
        // background in the saved JPEG.
        canvas.drawColor(Color.WHITE);
        // view上的内容填充到 canvas上
        view.draw(canvas);
        return dumpBitmap;
    }

    /**
     * 保存图片到本地
     *
     * @param fileName  要保存的文件名
     * @param bmp       要保存的bitmap
     */
    public void saveImage(String fileName, Bitmap bmp) {
        //保存图片至Pictures目录下
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 on, the helper writes the picture and its boolean result picks the
            // toast; the older path below writes the file directly.
            boolean result = StorageCompat.saveBitmapToPictures(TopicPageActivity.this, bmp, fileName);
            ToastsUtils.toastCenter(TopicPageActivity.this, result ? "保存成功" : "保存失败");
        } else {
            // A missing bitmap on the older path returns silently, with no toast.
            if (bmp == null) {
                return;
            }
            // Targets the shared Pictures folder at the root of external storage; mkdir creates
            // that single folder when it is absent.
            File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File file = new File(appDir, fileName + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                //通过io流的方式来压缩保存图片
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    // compress reports failure by returning false; throwing here sends it to the
                    // same failure toast as an I/O error.
                    throw new IOException("compress failed");
                }
                fos.flush();
                fos.close();
                ToastsUtils.toastCenter(TopicPageActivity.this, "保存成功");
                // 通知图库更新
                Uri localUri = Uri.fromFile(file);
                // The media-scanner broadcast makes the new file show up in the gallery.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(localUri);
                sendBroadcast(localIntent);
            } catch (IOException e) {
                e.printStackTrace();
                ToastsUtils.toastCenter(TopicPageActivity.this, "保存失败");
            } finally {
                // Closing here covers the exception path; after a successful save the stream is
                // already closed and the second close has no effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_join, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.iv_join:  //生成卡片
                // The card is captured in its current on-screen state, kept in the field for the
                // save callbacks, and shown in the card dialog.
                bitmap = loadBitmapFromView(rl_share_card);
                topicPageShareDialog.setBitmap(bitmap);
                topicPageShareDialog.show();
                break;
            case R.id.iv_share:  //分享
                // The preview image is a fixed drawable, while traffic_h5_url is the link that
                // gets shared.
                image = new UMImage(TopicPageActivity.this, R.drawable.image_tour);
                shareDialog.setInformation("欢迎加入【示例App】考研/竞赛咨询群", "@所有人 进群有惊喜", image, traffic_h5_url);
                shareDialog.show();
                break;
            default:
                break;
        }
    }
}

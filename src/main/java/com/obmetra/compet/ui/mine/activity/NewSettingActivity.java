/*
 * Implements a settings screen that shows the app version and cache size, toggles a preference
 * stored through LoginUtil, clears the cache, shares a fixed link to social platforms through the
 * Umeng share SDK, and logs the user in or out. initView finds each row and registers this
 * activity as its click listener, so onClick dispatches every tap by view id. Sharing runs from
 * showShareDialog, which fills the image field and hands each platform button to thirdShare with a
 * string key that picks the target. Logout unbinds the device on the server, clears stored flags,
 * logs out, finishes the tracked activities, revokes platform OAuth and restarts MainActivity.
 */
package com.obmetra.compet.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.ShareDialog;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.view.ActivityCollectorUtil;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the click listener for every settings row and as the change listener for
 * the switch, so both callbacks branch on the id of the view that fired.
 */
public class NewSettingActivity extends BaseActivity implements View.OnClickListener,SwitchButton.OnCheckedChangeListener{


    /**
     * mRlLogoutLayout is a TextView whose label also records login state: onClick compares its
     * text with the login label to choose between starting login and confirming logout.
     */
    private TextView mTvVersion,mRlLogoutLayout;
    private RelativeLayout mRlCountLayout,mRlAboutLayout,mRlPerCompInfoLayout,mRlShareLayout,mRlEmpmemoryLayout;
    private TextView mTvMemorySize;
    /**
     * Fixed link, title and description sent by the share row; showShareDialog receives them as
     * parameters, and thirdShare places them in each platform's payload.
     */
    private String contest_url= "http://a.app.qq.com/o/simple.jsp?pkgname=com.obmetra.compet&g_f=991653";
    private String title ="赛氪是汇集千万大学生智慧的社区，围绕各类赛事，打造集赛事、保研、考研、留学等" +
            "学生前途和未来的交流空间。";
    private String  contentStr ="赛氪为各专业的大学生提供了3万多项赛事，赛事范围涵盖了科学、工程、艺术、" +
            "文体、商业的各个分支。提供了各领域精英分享自己的成功经验，成长历程的舞台，并提供了广大学生进行专业、" +
            "深造等交流和分享的平台。赛氪创建于2014年1月，2014年3月开放注册，现有四大重点版块：" +
            "赛事、活动、社区、学院。";
	private MainNaviTitleBar mainNaviTitleBar;
    private SwitchButton sBtn_see_switch;
	/**
	 * Wires the rows, restores the switch and sets the login or logout label; getActivityLayout
	 * supplies the layout these ids are looked up in.
	 */
	@Override
	protected void initView() {
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mTvVersion.setText(getAppVersionName(this));

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(view -> finish());
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#333333"));
        mTvMemorySize = (TextView) findViewById(R.id.tv_memory_size);
        // getTotalCacheSize can throw; on failure the exception is printed and the size view keeps
        // its layout text.
        try {
            mTvMemorySize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainNaviTitleBar.setTitleName("通用设置");
        mRlPerCompInfoLayout = (RelativeLayout) findViewById(R.id.rl_compet_info);
        mRlPerCompInfoLayout.setOnClickListener(this);
        mRlCountLayout = (RelativeLayout) findViewById(R.id.rl_cuont_pwd);
        mRlCountLayout.setOnClickListener(this);
        mRlShareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        mRlShareLayout.setOnClickListener(this);
        mRlEmpmemoryLayout = (RelativeLayout) findViewById(R.id.rl_empty_memory);
        mRlEmpmemoryLayout.setOnClickListener(this);
        mRlAboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        mRlAboutLayout.setOnClickListener(this);
        mRlLogoutLayout = (TextView) findViewById(R.id.tv_logout);
        mRlLogoutLayout.setOnClickListener(this);
        sBtn_see_switch = (SwitchButton) findViewById(R.id.sBtn_see_switch);
        sBtn_see_switch.setOnCheckedChangeListener(this);
        // Restores the switch from the value LoginUtil stores; onCheckedChanged writes changes
        // back through LoginUtil.setCan4g.
        sBtn_see_switch.setChecked(LoginUtil.getCan4g());

        // The label is chosen once here, and the tv_logout branch of onClick reads it back to tell
        // the two states apart.
        if(!LoginUtil.isLogin()){
            mRlLogoutLayout.setText("登录");

        }else{
            mRlLogoutLayout.setText("退出当前账号");
        }

    }
    /**
     * 获取应用程序版本名称信息
     * @param context
     * @return 当前应用的版本名称
     */
    public static  String getAppVersionName(Context context) {
        // Starts empty so that a failed package lookup returns "" after the exception is logged,
        // rather than propagating.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or zero-length versionName from PackageInfo also yields "", so callers never
            // receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogcatUtil.e("VersionInfo", "Exception" + e);
        }
        return versionName;
    }


    @Override
	protected int getActivityLayout() {
        return R.layout.activity_new_setting;
	}

	@Override
	protected void initData() {
	}

	/**
	 * Each case matches a view id registered in initView; rl_compet_info only writes a debug log.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.info:
				startActivity(new Intent(NewSettingActivity.this,UserInfoActivity.class));
				break;
            case R.id.rl_about:
                Intent aboutIntent = new Intent();
                aboutIntent.setClass(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;

            case R.id.rl_cuont_pwd:
                // isLogin starts the login flow and returns 0 when no user is logged in, so the
                // account page opens only for a logged-in user.
                if(isLogin()==0){
                    return;
                }
                Intent countIntent = new Intent();
                countIntent.setClass(this, CountSaftyActivity.class);
                startActivity(countIntent);
                break;
            case R.id.rl_compet_info:
                LogcatUtil.d("NewSettingActivity","版本更新");
                break;
            case R.id.rl_share:
                // An empty shareUrl makes shareDialog fall back to the bundled logo as the share
                // thumbnail.
                showShareDialog("",title,contentStr,contest_url);
                break;
            case R.id.rl_empty_memory:
                // A confirmation dialog: cancel does nothing, and confirm clears the cache and
                // then recomputes the size for the row.
                new CommonDialog(this).builder().setTitle("温馨提示").setMessage("将清除所有缓存文件").setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("清除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            DataCleanManager.clearAllCache(NewSettingActivity.this);
                            // Re-reads the size after clearing so the row shows whatever remains;
                            // the toast sits outside the try and is shown either way.
                            mTvMemorySize.setText(DataCleanManager.getTotalCacheSize(NewSettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastsUtils.toastCenter(NewSettingActivity.this,"清除缓存成功");
                    }
                }).show();
                break;
            case R.id.tv_logout:
				// The text set in initView decides the path: the login label starts
				// LoginUtil.login and returns without showing the logout dialog.
				if(mRlLogoutLayout.getText()!=null && mRlLogoutLayout.getText().toString().equals("登录")){
					LoginUtil.login();
					return;
				}

                new CommonDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMessage("要退出登录吗？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the unbind request with an empty device token; it runs
                                // asynchronously, so the steps below do not wait for it.
                                unbindDeviceToken("");

                                //移除首次打开
                                SharedPreferences sp = getSharedPreferences("isFirstUp",
                                        Context.MODE_PRIVATE);
                               SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                editor.commit();
                                LoginUtil.logout(NewSettingActivity.this, NewSettingActivity.this);
                                // Finishes every tracked activity before the OAuth revocations and
                                // before MainActivity is started, so the new MainActivity is
                                // opened from this activity as it finishes.
                                ActivityCollectorUtil.finishAllActivity();
                                // Revokes the stored authorization for WeChat, QQ and Weibo in
                                // turn; errors or cancellations surface only as toasts from
                                // authListener.
                                UMShareAPI.get(NewSettingActivity.this).deleteOauth(NewSettingActivity.this, SHARE_MEDIA.WEIXIN,
                                        authListener);
                                UMShareAPI.get(NewSettingActivity.this).deleteOauth(NewSettingActivity.this, SHARE_MEDIA.QQ,
                                        authListener);

                                UMShareAPI.get(NewSettingActivity.this).deleteOauth(NewSettingActivity.this, SHARE_MEDIA.SINA,
                                        authListener);
                                Intent intent =new Intent(NewSettingActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();

			default:
				break;
		}

	}


    /**
     * Builds a GET URL through HttpUtil.getRequestURL from the "u/" and "sdt?" parts plus the from
     * and device parameters, then runs it in HttpAsyncTask. Only a failed request reaches the
     * user, as a toast with the server message; success and exception callbacks do nothing.
     */
    private void unbindDeviceToken(String  deviceToken){
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("device", deviceToken);
        String url = HttpUtil.getRequestURL("u/", "sdt?", bundle);
        HttpAsyncTask httpTask = new HttpAsyncTask(
                this, url, "GET",
                new HttpAsyncTask.HttpCallback() {

                    @Override
                    public void onRequestFailed(int errorCode, String msg) {
                        ToastsUtils.toastCenter(NewSettingActivity.this, msg);

                    }

                    @SuppressLint("WorldReadableFiles")
                    @Override
                    public void onRequestSucceed(JSONObject jsonObject)
                            throws JSONException {


                    }

                    @Override
                    public void  onRequestException(Exception e){

                    }
                });
        httpTask.execute();
    }




    /**
     * Reads the state back from sBtn_see_switch rather than the isChecked argument; for this id
     * they refer to the same switch.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.sBtn_see_switch:
                LoginUtil.setCan4g(sBtn_see_switch.isChecked());
                break;
            default:
                break;
        }
    }



    /**
     * Assigned by shareDialog each time the share dialog opens, and read by the platform buttons
     * when they are tapped.
     */
    private UMImage image;
	/**
	 * 分享
	 * @param shareUrl
	 */

	private void showShareDialog(String shareUrl,String title,String contentStr,String contest_url) {

		 // The parameters shadow the fields of the same names, and the listeners below capture
		 // these parameters; shareUrl is used only to choose the thumbnail.
		 image = shareDialog(shareUrl);
		ShareDialog shareDialog = new ShareDialog(this).builder();
		shareDialog.setWeChatShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// WeChat, Moments, QQ, QZone and Weibo each check that the matching client is
				// installed and show a toast otherwise; copying the link needs no app.
				if(IsHavaPackage.isWeixinInstalled(NewSettingActivity.this)){
					thirdShare("weChat", title, contentStr, image, contest_url);
				
				}else{
					Toast.makeText(NewSettingActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareDialog.setFriendCircleShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IsHavaPackage.isWeixinInstalled(NewSettingActivity.this)){
					thirdShare("circle", title, contentStr, image, contest_url);
				}else{
					Toast.makeText(NewSettingActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareDialog.setQQShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IsHavaPackage.isQQClientInstalled(NewSettingActivity.this)){
					
					thirdShare("qq", title, contentStr, image, contest_url);
				}else{
					Toast.makeText(NewSettingActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareDialog.setWeiBoShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IsHavaPackage.isWeiboInstalled(NewSettingActivity.this)){
					thirdShare("weiBo", title, contentStr, image, contest_url);
					
				}else{
					Toast.makeText(NewSettingActivity.this, "没有安装微博", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareDialog.setQQSpaceShare(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IsHavaPackage.isQQClientInstalled(NewSettingActivity.this)){
					thirdShare("qqSpace", title, contentStr, image, contest_url);

				}else{
					Toast.makeText(NewSettingActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareDialog.setCopyLink(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				thirdShare("link", title, contentStr, image, contest_url);
			}
		});
		shareDialog.setCancelable(true).show();
	}
	/**
	 * 第三方分享
	 * @param way
	 * @param title 标题
	 * @param content 内容
	 * @param image 图片
	 * @param url 连接
	 */
	private void thirdShare(String way, final String title, final String content,
			UMImage image,
                            final String url) {
		// way is one of the keys passed by showShareDialog: "weChat", "circle", "qq", "weiBo",
		// "qqSpace" or "link"; any other value does nothing. Each branch returns early when
		// NoFastClickUtils.isFastClick(100) reports a repeated tap.
		if(way.equals("weChat")){
			if(NoFastClickUtils.isFastClick(100))return;
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            web.setThumb(image);
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();

		}else if(way.equals("circle")){
			if(NoFastClickUtils.isFastClick(100))return;
            UMWeb web = new UMWeb(url);
            // Moments gets the description text as the card title and no separate description,
            // unlike the WeChat and QQ cards.
            web.setTitle(content);
            web.setThumb(image);
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
		}else if(way.equals("qq")){
			if(NoFastClickUtils.isFastClick(100))return;
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            web.setThumb(image);
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();

        }else if(way.equals("weiBo")){
			if(NoFastClickUtils.isFastClick(100))return;

            // Weibo gets plain text, the description followed directly by the URL, plus the image,
            // instead of a web card.
            new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                    .withText(content+url)
                    .withMedia(image)
                    .share();

        }else if(way.equals("qqSpace")){
			if(NoFastClickUtils.isFastClick(100))return;
            UMWeb web = new UMWeb(url);
            // QZone, like Moments, uses the description as the title and sets no description.
            web.setTitle(content);
            web.setThumb(image);
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
		}else if(way.equals("link")){

			if(NoFastClickUtils.isFastClick(100))return;
			// 得到剪贴板管理器
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
			cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(url)));
			ToastsUtils.toastCenter(this,"复制完成");
        }
		
	}

	
	/**友盟分享
	 *
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		// Shared callback for every ShareAction in thirdShare; only a successful share is shown to
		// the user, while start, error and cancel are only logged.
		@Override
		public void onStart(SHARE_MEDIA platform) {
			LogcatUtil.d("分享结果", "分享开始1");
		}
		
		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastsUtils.toastCenter(NewSettingActivity.this, "分享成功");
		}
		
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			LogcatUtil.d("分享结果", "分享失败"+t);
		}
		
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			LogcatUtil.d("分享结果", "分享取消"+platform.toString());

		}
	};

	/**
	 * An empty or null shareUrl selects the bundled logo resource; any other value is loaded as an
	 * image URL. The result is stored in the image field as well as returned.
	 */
	private UMImage shareDialog(String shareUrl) {
		if (TextUtils.isEmpty(shareUrl)) {
			image = new UMImage(this,R.mipmap.icon_logo);
		} else {
			 image = new UMImage(this, shareUrl);
		}
		return  image;
	}

    /**
     * Forwards results to UMShareAPI so the share SDK receives the result of the platform app it
     * launched and can call its listeners.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns 1 when a user is logged in; otherwise starts LoginUtil.login and returns 0, which
     * callers treat as "stop here".
     */
    private int isLogin(){
        if(LoginUtil.isLogin())return 1;
        LoginUtil.login();
        return 0;
    }
    /**
     * Used only by the deleteOauth calls during logout; start and completion are ignored, while an
     * error shows its message and a cancel shows a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(NewSettingActivity.this, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(NewSettingActivity.this, "登录取消", Toast.LENGTH_LONG).show();
        }

    };

}

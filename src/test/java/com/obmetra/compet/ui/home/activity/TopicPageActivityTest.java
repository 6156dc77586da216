package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.api.ApiConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * H17: the topic landing page shares its link to QQ (a choice further along the share sheet than
 * 微信好友); without a link there is no share button.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPageActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static TopicPageActivity open(String link) {
        // as the home icon grid opens a type 16 icon, with the home data's traffic picture and link
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPageActivity.class)
                .putExtra("intent_url", "").putExtra("intent_h5_url", link);
        return Robolectric.buildActivity(TopicPageActivity.class, intent).setup().get();
    }

    @Test
    public void linkIsSharedToQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        TopicPageActivity page = TestUi.next(TestUi.tapHomeIcon("专题"), TopicPageActivity.class);
        TestUi.tap(page.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        TestUi.tapText(share, "QQ好友");
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals(System.getProperty(ApiConstants.HOST_PROPERTY) + "v43/ct/content?c_id=1", ((UMWeb) shared.getMedia()).getUrl());
    }

    @Test
    public void noLinkNoShare() {
        assertEquals(View.GONE, open("").findViewById(R.id.iv_share).getVisibility());
    }
}

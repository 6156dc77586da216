package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S12: a tap on the 保研 consult poster saves it to the pictures; without a poster it says so. */
@RunWith(RobolectricTestRunner.class)
public class BaoyanConsultActivityTest {

    private static BaoyanConsultActivity open(String poster) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoyanConsultActivity.class);
        intent.putExtra("extra_poster_url", poster);
        intent.putExtra("extra_wx_url", "");
        BaoyanConsultActivity activity = Robolectric.buildActivity(BaoyanConsultActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_poster).performClick();
        return activity;
    }

    @Test
    public void tappedPosterIsSavedToPictures() throws Exception {
        open("");
        assertEquals("暂无海报图片", ShadowToast.getTextOfLatestToast());

        File poster = File.createTempFile("poster", ".png");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", poster);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        BaoyanConsultActivity activity = open(poster.getAbsolutePath());
        TestBackend.waitUntil("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(saved, saved.matches("baoyan_\\d+\\.jpg"));
        assertTrue(gallery.size() > 0);
    }
}

package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.imagepicker.ImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * M14: the timetable page shows the card posts; an uploaded timetable picture is there when it is opened again;
 * an upload whose token is refused or fails closes its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonExcelActivityTest {

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void uploadedTimetableStays() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LessonExcelActivity page = open();
        pick(page);
        TestBackend.waitUntil("the saved card", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        LessonExcelActivity again = open();
        TestBackend.waitUntil("the timetable", () -> again.findViewById(R.id.tv_reUpload).getVisibility() == View.VISIBLE);
    }

    /** The upload token refused (my session ended on another phone): the 发布中 dialog closes and says why. */
    @Test
    public void refusedUploadTokenClosesTheDialog() throws IOException {
        // a fresh store: no timetable of mine yet, whichever test ran before
        BackendServer.start(port);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LessonExcelActivity page = open();
        BackendServer.signInElsewhere("10001");
        pick(page);
        TestBackend.waitUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The upload token request fails on the network: the 发布中 dialog closes, and the error view shows. */
    @Test
    public void failedUploadTokenClosesTheDialog() throws IOException {
        // a fresh store: no timetable of mine yet, whichever test ran before
        BackendServer.start(port);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LessonExcelActivity page = open();
        BackendServer.stop();
        try {
            pick(page);
            TestBackend.waitUntil("the error view", () -> page.findViewById(R.id.ll_error_view).getVisibility() == View.VISIBLE);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            BackendServer.start(port);
        }
    }

    /** 上传课表 tapped and a picture picked in the picker that it opens. */
    private static void pick(LessonExcelActivity page) throws IOException {
        TestUi.tapText(page, "上传课表");
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File timetable = new File(page.getCacheDir(), "timetable.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", timetable);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(timetable.getPath()))));
    }

    private static LessonExcelActivity open() {
        LessonExcelActivity page = TestUi.next(TestUi.tapHomeIcon("课程表"), LessonExcelActivity.class);
        TestBackend.waitUntil("the card posts", () -> TestUi.shown(page).contains("今天完成了建模论文初稿"));
        return page;
    }
}

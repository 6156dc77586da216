package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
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
import org.robolectric.shadows.ShadowToast;

/** M14: the timetable page shows the card posts; an uploaded timetable picture is there when it is opened again. */
@RunWith(RobolectricTestRunner.class)
public class LessonExcelActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void uploadedTimetableStays() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LessonExcelActivity page = open();
        TestUi.tapText(page, "上传课表");
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File timetable = new File(page.getCacheDir(), "timetable.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", timetable);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(timetable.getPath()))));
        TestBackend.waitUntil("the saved card", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        LessonExcelActivity again = open();
        TestBackend.waitUntil("the timetable", () -> again.findViewById(R.id.tv_reUpload).getVisibility() == View.VISIBLE);
    }

    private static LessonExcelActivity open() {
        LessonExcelActivity page = TestUi.next(TestUi.tapHomeIcon("课程表"), LessonExcelActivity.class);
        TestBackend.waitUntil("the card posts", () -> TestUi.shown(page).contains("今天完成了建模论文初稿"));
        return page;
    }
}

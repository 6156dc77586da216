package com.obmetra.compet.ui.publish.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** M11: a short video picked, uploaded and published to a category shows in the Discover feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void publishedVideoShowsInTheFeed() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.publishMenu(main, "发布视频");
        PublishVideoActivity page = TestUi.next(main, PublishVideoActivity.class);
        TestUi.type(page, R.id.et_add_describe, "实验室搭建的小车跑起来了");
        TestUi.tapText(page, "添加封面");
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File clip = new File(page.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        TestUi.tap(page.findViewById(R.id.et_select_class));
        TestUi.tapText(categoryDialog(), "确定");
        TestBackend.waitUntil("the uploaded video", () -> page.findViewById(R.id.tv_publish).isEnabled());
        // 发布 turns on at the upload; the video's size, which publishing needs, is asked for after it
        TestBackend.waitUntil("the video's size", () -> !ShadowLog.getLogsForTag("获取视频信息P").isEmpty());
        TestUi.tapText(page, "发布");
        TestBackend.waitUntil("the published video", page::isFinishing);

        TestUi.discover(Robolectric.buildActivity(MainActivity.class).setup().get(), "实验室搭建的小车跑起来了");
    }

    /** The category picker: the dialog with a 确定 (tv_sure) button. */
    private static Dialog categoryDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_sure) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no category picker");
    }
}

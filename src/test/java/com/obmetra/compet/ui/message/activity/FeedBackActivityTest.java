package com.obmetra.compet.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.imagepicker.ImagePickerActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.activity.SetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** I7: feedback (我的 › 设置 › 意见反馈) of a chosen type, with a screenshot uploaded from the picker, is sent and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void feedbackWithScreenshotIsSent() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        MainActivity mine = TestUi.mine("林一");
        TestUi.tapText(mine, "设置");
        SetActivity settings = TestUi.next(mine, SetActivity.class);
        TestUi.tapText(settings, "意见反馈");
        FeedBackActivity types = TestUi.next(settings, FeedBackActivity.class);
        TestBackend.waitUntil("the feedback types", () -> TestUi.shown(types).contains("功能建议"));
        TestUi.tapText(types, "功能建议");
        FeedBackDetailActivity feedback = TestUi.next(types, FeedBackDetailActivity.class);

        TestUi.tap(feedback.findViewById(R.id.iv_add));
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File screenshot = new File(feedback.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(screenshot.getPath()))));
        RecyclerView pictures = feedback.findViewById(R.id.rv_list);
        TestBackend.waitUntil("the uploaded screenshot", () -> pictures.getAdapter().getItemCount() == 1);

        TestUi.type(feedback, R.id.et_add_describe, "搜索页偶尔白屏");
        TestUi.type(feedback, R.id.et_link, "13800000001");
        TestUi.tapText(feedback, "提交");
        TestBackend.waitUntil("the sent feedback", feedback::isFinishing);
    }
}

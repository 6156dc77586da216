package com.obmetra.compet.ui.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.imagepicker.ImagePickerActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;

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

/** M10: a post written with a picture is uploaded and published, and shows in the Discover feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void publishedPostShowsInTheFeed() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.publishMenu(main, "发布话题");
        PublishTopicActivity page = TestUi.next(main, PublishTopicActivity.class);
        TestUi.type(page, R.id.et_add_describe, "第一次参加数模国赛的合影");
        TestUi.shown(page);
        TestUi.tap(page.findViewById(R.id.iv_add));
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(page.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        TestUi.tapText(page, "发布");
        TestBackend.waitUntil("the published post", page::isFinishing);

        TestUi.discover(Robolectric.buildActivity(MainActivity.class).setup().get(), "第一次参加数模国赛的合影");
    }
}

package com.obmetra.compet.ui.exam.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L20: a download task lists its materials, and 下载 opens the file from the link the server gives. */
@RunWith(RobolectricTestRunner.class)
public class AttachDownloadActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsAndOpensTheMaterial() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // as QuestionBankDetailActivity opens a bank's download task
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachDownloadActivity.class).putExtra("intent_taskId", "9");
        AttachDownloadActivity download = Robolectric.buildActivity(AttachDownloadActivity.class, intent).setup().get();
        TestBackend.waitUntil("the materials", () -> TestUi.shown(download).contains("数学建模竞赛真题.pdf"));
        TestUi.tap(download.findViewById(R.id.tv_download));
        OfficeBrowserActivity file = TestUi.next(download, OfficeBrowserActivity.class);
        assertTrue(file.getIntent().getStringExtra("intent_office_file_url").contains("paper-1"));
    }
}

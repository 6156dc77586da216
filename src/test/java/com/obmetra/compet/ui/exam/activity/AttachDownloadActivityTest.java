package com.obmetra.compet.ui.exam.activity;

import static org.junit.Assert.assertTrue;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L20: a bank's download task lists its materials, and 下载 fetches the file from the link the server gives. */
@RunWith(RobolectricTestRunner.class)
public class AttachDownloadActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsAndDownloadsTheMaterial() {
        QuestionBankDetailActivity bank = QuestionBankDetailActivityTest.myBankFromTheLauncher();
        TestUi.tapText(bank, "数学建模真题下载");
        AttachDownloadActivity download = TestUi.next(bank, AttachDownloadActivity.class);
        TestBackend.waitUntil("the materials", () -> TestUi.shown(download).contains("数学建模竞赛真题.pdf"));
        TestUi.tapText(download, "下载");
        OfficeBrowserActivity file = TestUi.next(download, OfficeBrowserActivity.class);
        assertTrue(file.getIntent().getStringExtra("intent_office_file_url").contains("paper-1"));
        // downloaded whole; no reader for it on this device
        TestBackend.waitUntil("the downloaded file", () -> TestUi.shown(file).contains("没有可以打开该文件的应用"));
    }
}

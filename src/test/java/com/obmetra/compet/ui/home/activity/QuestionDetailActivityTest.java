package com.obmetra.compet.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** R2: a question answered and collected is still collected, with the answer under it, when opened again. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void answerAndCollectStay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        QuestionDetailActivity question = open();
        TestUi.tap(question.findViewById(R.id.tv_care));
        TestUi.tap(question.findViewById(R.id.tv_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先学图论和动态规划");
        TestUi.tap(input.findViewById(R.id.tv_comment_publish));
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(question).contains("先学图论和动态规划"));

        QuestionDetailActivity again = open();
        TestBackend.waitUntil("the answer and the collect", () -> TestUi.shown(again).contains("先学图论和动态规划")
                && again.findViewById(R.id.tv_care).isSelected());
    }

    private static QuestionDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("thread_id", "2");
        QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the question", () -> TestUi.shown(question).contains("ACM需要学哪些算法"));
        return question;
    }
}

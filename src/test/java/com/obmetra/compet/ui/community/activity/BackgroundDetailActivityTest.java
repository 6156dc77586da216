package com.obmetra.compet.ui.community.activity;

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

/** M4: a comment written on a post (square/create_comment) shows in its comment list when it is opened again. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void commentShowsUnderThePost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        BackgroundDetailActivity post = open();
        TestUi.tap(post.findViewById(R.id.tv_bottom_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("论文加油");
        TestUi.tap(input.findViewById(R.id.tv_comment_publish));
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(post).contains("论文加油"));

        BackgroundDetailActivity again = open();
        TestBackend.waitUntil("the comment", () -> TestUi.shown(again).contains("论文加油"));
    }

    private static BackgroundDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundDetailActivity.class)
                .putExtra("intent_square_id", "1");
        BackgroundDetailActivity post = Robolectric.buildActivity(BackgroundDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the post", () -> TestUi.shown(post).contains("今天完成了建模论文初"));
        return post;
    }
}

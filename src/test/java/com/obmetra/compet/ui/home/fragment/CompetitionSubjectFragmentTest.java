package com.obmetra.compet.ui.home.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2: the home tab 竞赛专题 lists contests by subject; a contest of a subject opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionSubjectFragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void subjectContestOpensItsDetail() {
        MainActivity host = TestUi.home();
        // the home tabs show pictures of their names: 竞赛专题 is the second
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_tabTitle)).getChildAt(0);
        TestUi.tap(tabs.getChildAt(1));
        TestBackend.waitUntil("the subjects", () -> TestUi.shown(host).contains("计算机"));
        View row = subject(host.getWindow().getDecorView(), "计算机");
        RecyclerView contests = row.findViewById(R.id.rv_list);
        TestUi.tap(contests.getChildAt(0));
        CompeteDetailActivity detail = TestUi.next(host, CompeteDetailActivity.class);
        TestBackend.waitUntil("the contest", () -> TestUi.shown(detail).contains("中国大学生程序设计竞赛"));
    }

    /** The subject row whose title is {@code title}. */
    private static View subject(View view, String title) {
        if (view instanceof ViewGroup) {
            TextView name = view.findViewById(R.id.tv_title);
            if (name != null && title.contentEquals(name.getText()) && view.findViewById(R.id.rv_list) != null
                    && ((ViewGroup) view).indexOfChild(name) >= 0) {
                return view;
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = subject(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

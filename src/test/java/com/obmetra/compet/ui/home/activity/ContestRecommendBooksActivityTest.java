package com.obmetra.compet.ui.home.activity;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C10: a contest's recommended books open as a list, a book from it opens; its official course opens. */
@RunWith(RobolectricTestRunner.class)
public class ContestRecommendBooksActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void opensTheRecommendedBookAndCourse() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = TestUi.contest(main, "中国大学生程序设计竞赛");
        TestBackend.waitUntil("官方书籍", () -> TestUi.shown(detail).contains("官方书籍"));
        TestUi.tapText(detail, "官方书籍");
        ContestRecommendBooksActivity books = TestUi.next(detail, ContestRecommendBooksActivity.class);
        TestUi.tapText(books, "算法竞赛入门经典");
        CollegeBookDetailActivity book = TestUi.next(books, CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("算法竞赛入门经典"));

        TestUi.tapText(detail, "官方课程");
        CollegeLessonDetailActivity course = TestUi.next(detail, CollegeLessonDetailActivity.class);
        // course 2 (算法竞赛训练课) is the one priced 99.00; its page names the price, not the title
        TestBackend.waitUntil("the course", () -> TestUi.shown(course).contains("¥99.00"));
    }
}

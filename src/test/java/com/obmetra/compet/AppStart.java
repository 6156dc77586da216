package com.obmetra.compet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.obmetra.compet.ui.enter.activity.GuideActivityTest;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): starts the backend replacement, launches the app
 * as Android does (the manifest's SKApp, then the launcher GuideActivity), accepts the consent, pages
 * through the guide to MainActivity and prints what each of its four tabs shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void backend() {
        System.out.println("backend replacement on 127.0.0.1:" + TestBackend.start());
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity main = GuideActivityTest.launch();
        ViewGroup tabs = (ViewGroup) main.mContainCommonTabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                TestUi.idle();
                Thread.sleep(50);
            }
            System.out.println("===== tab " + i + " =====");
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                System.out.println("(opens " + started.getComponent().getShortClassName() + ")");
            }
            System.out.println(GuideActivityTest.texts(main.getWindow().getDecorView()));
        }
    }
}

package com.obmetra.compet.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.BookCustomerServiceHelper;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * I2: a one-to-one chat opened from another user's page (found by the home search) sends text; it shows in the chat and the conversation list.
 * I4: a book's 客服 (学习中心 › 图书 › the book) opens the chat with customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class SaikrC2CChatActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The tap guard keeps the last tap's time in a static; each test's clock starts again. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        Field lastTap = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @Test
    public void sentTextShowsInTheChat() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        // 陈曦's page, found by 陈 under the home search's 用户
        SearchActivity search = TestUi.search(main, "陈", "用户");
        TestBackend.waitUntil("her in the people found", () -> TestUi.shown(search).contains("陈曦"));
        TestUi.tapText(search, "陈曦");
        OtherUserCenterActivity profile = TestUi.next(search, OtherUserCenterActivity.class);
        TestBackend.waitUntil("the profile", () -> profile.findViewById(R.id.fl_private_chat).getVisibility() == View.VISIBLE);
        TestUi.tapText(profile, "私信");
        SaikrC2CChatActivity screen = TestUi.next(profile, SaikrC2CChatActivity.class);
        find(screen.findViewById(R.id.chat_fragment_container), EditText.class).setText("下午一起去图书馆吗");
        TestUi.tapText(screen, "发送");
        TestBackend.waitUntil("the sent text", () -> TestUi.shown(screen).contains("我: 下午一起去图书馆吗"));
        // the conversation list, as the 校搭 tab reads it
        List<ConversationInfo> conversations = new ArrayList<>();
        IMManager.getInstance().fetchConversationList(conversations::addAll);
        TestBackend.waitUntil("the conversation list", () -> !conversations.isEmpty());
        assertEquals("10002", conversations.get(0).getId());
        assertEquals("下午一起去图书馆吗", IMManager.formattedPreviewText(conversations.get(0).getLastMessage()));
    }

    @Test
    public void bookPageOpensTheCustomerServiceChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        CollegeBookDetailActivity book = TestUi.next(TestUi.studyRow(main, "图书", "数学建模算法与应用"), CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tapText(book, "客服");
        SaikrC2CChatActivity screen = TestUi.next(book, SaikrC2CChatActivity.class);
        assertTrue(TestUi.shown(screen).startsWith("客服"));
        assertEquals(BookCustomerServiceHelper.CUSTOMER_SERVICE_UID, screen.getIntent().getStringExtra("chatId"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

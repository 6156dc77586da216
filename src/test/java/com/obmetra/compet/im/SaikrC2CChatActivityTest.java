package com.obmetra.compet.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.BookCustomerServiceHelper;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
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
import org.robolectric.RuntimeEnvironment;

/**
 * I2: a one-to-one chat opened from another user's page sends text; it shows in the chat and the conversation list.
 * I4: a book's 客服 opens the chat with customer service.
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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserCenterActivity.class)
                .putExtra("user_id", "10002");
        OtherUserCenterActivity profile = Robolectric.buildActivity(OtherUserCenterActivity.class, intent).setup().get();
        View chat = profile.findViewById(R.id.fl_private_chat);
        TestBackend.waitUntil("the profile", () -> chat.getVisibility() == View.VISIBLE);
        TestUi.tap(chat);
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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeBookDetailActivity.class)
                .putExtra("intent_goodsId", "1");
        CollegeBookDetailActivity book = Robolectric.buildActivity(CollegeBookDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tap(book.findViewById(R.id.tv_qqService));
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

/*
 * Exercises the smart customer-service chat against the local ApiServer: the greeting and question
 * list on open, picking or typing questions, the reply types, history that survives reopening the
 * screen, and the card button that copies the WeChat id. Tests read the activity's messages list,
 * where each entry has a type such as my_text, text, img or problemList, and wait with
 * StandIn.await until its size reaches the count the replies should produce. The row helper is
 * also used by VipTest, WorksTest and StandIn to click list rows without a real screen.
 */
package com.lordemex.pyzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.pyzs.activity.ServiceSmartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Customer service: the greeting, a question and its answer, the kept history, copying the WeChat id. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row view at a position of a list, after a layout pass. */
    static View row(RecyclerView list, int position) {
        // Pending main-looper work runs first so adapter updates are applied before the layout
        // pass.
        ShadowLooper.idleMainLooper();
        // An exact 1080 x 20000 px measure is tall enough for the wanted rows to be laid out and
        // to have view holders; findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Kept so the test can take the first screen through pause, stop and destroy before it opens a
     * second one.
     */
    org.robolectric.android.controller.ActivityController<ServiceSmartActivity> chatController;

    ServiceSmartActivity open() {
        chatController = Robolectric.buildActivity(ServiceSmartActivity.class).setup();
        return chatController.get();
    }

    /** Picks a suggested question from the newest question list. */
    static void pick(ServiceSmartActivity chat, String question) {
        // The loop keeps the last problemList row, because an unanswered question appends a new
        // list; if none is found, listRow stays at -1.
        int listRow = -1;
        for (int i = 0; i < chat.messages.size(); i++) {
            if ("problemList".equals(chat.messages.get(i).getType())) {
                listRow = i;
            }
        }
        RecyclerView problems = row(chat.model.commentList, listRow).findViewById(R.id.rv_problem);
        // The question's index in that message's list is also its row in the nested rv_problem
        // list.
        int index = chat.messages.get(listRow).getMsgProblemList().indexOf(question);
        row(problems, index).performClick();
    }

    @Test
    public void greetingQuestionAnswerAndHistory() throws Exception {
        ServiceSmartActivity chat = open();
        // On open there are two messages: the greeting text and a list of four questions.
        StandIn.await(() -> chat.messages.size() == 2);
        assertEquals("您好，我是智能客服，请选择您要咨询的问题：", chat.messages.get(0).getMsgText());
        assertEquals(4, chat.messages.get(1).getMsgProblemList().size());

        pick(chat, "会员有哪些权益？");
        // Picking a question adds three messages: the user's own my_text, a text answer, and at
        // index 4 an image from the server's cover path.
        StandIn.await(() -> chat.messages.size() == 5);
        assertEquals("my_text", chat.messages.get(2).getType());
        assertEquals("会员有哪些权益？", chat.messages.get(2).getMsgText());
        assertEquals("text", chat.messages.get(3).getType());
        assertEquals(server.url() + "/files/cover/vip_rights.png", chat.messages.get(4).getMsgImage());

        // History is kept across screens: after this one is destroyed, a fresh activity reloads
        // the same five messages, with the image entry now of type img.
        chatController.pause().stop().destroy();
        ServiceSmartActivity again = open();
        StandIn.await(() -> again.messages.size() == 5);
        assertEquals("会员有哪些权益？", again.messages.get(2).getMsgText());
        assertEquals("img", again.messages.get(4).getType());

        // Typed input with surrounding spaces and no question mark still gets the answer, which
        // adds three messages ending in an image.
        again.model.commentInput.setText(" 会员有哪些权益 ");
        again.model.sendButton.performClick();
        StandIn.await(() -> again.messages.size() == 8);
        assertEquals("img", again.messages.get(7).getType());
        // An unmatched question gets a fallback text at index 9 and a fresh four-question list at
        // index 10.
        again.model.commentInput.setText("怎么退款");
        again.model.sendButton.performClick();
        StandIn.await(() -> again.messages.size() == 11);
        assertEquals("暂时无法回答这个问题，请选择下面的问题：", again.messages.get(9).getMsgText());
        assertEquals(4, again.messages.get(10).getMsgProblemList().size());

        // two sends before either reply: each reply echoes its own question
        again.model.commentInput.setText("会员有哪些权益");
        // Both sends go out before any looper turn, so the replies may interleave, and the check
        // below compares only the set of my_text texts.
        again.model.sendButton.performClick();
        again.model.commentInput.setText("怎么退款");
        again.model.sendButton.performClick();
        StandIn.await(() -> again.messages.size() == 17);
        java.util.Set<String> asked = new java.util.HashSet<>();
        // Indexes 11 to 16 are the six messages that the two sends add, three each.
        for (int i = 11; i < 17; i++) {
            if ("my_text".equals(again.messages.get(i).getType())) {
                asked.add(again.messages.get(i).getMsgText());
            }
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("会员有哪些权益", "怎么退款")), asked);
    }

    @Test
    public void copyingTheWeChatIdOpensWeChat() throws Exception {
        ServiceSmartActivity chat = open();
        StandIn.await(() -> chat.messages.size() == 2);
        pick(chat, "客服微信号是多少？");
        StandIn.await(() -> chat.messages.size() == 4);
        // Row 3 is the answer card, and for this question its btn_wxjh button is visible.
        View copy = row(chat.model.commentList, 3).findViewById(R.id.btn_wxjh);
        assertEquals(View.VISIBLE, copy.getVisibility());
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // One click copies the id to the clipboard, shows a toast and starts an activity in the
        // WeChat package.
        assertEquals("standin_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，正在打开微信", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm", shadowOf(chat.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void serviceCardWithoutWeChatSaysSo() throws Exception {
        ServiceSmartActivity chat = open();
        StandIn.await(() -> chat.messages.size() == 2);
        pick(chat, "如何联系人工客服？");
        StandIn.await(() -> chat.messages.size() == 4);
        View open = row(chat.model.commentList, 3).findViewById(R.id.btn_wxjh);
        // This card's text carries the server's /kf link, and its button ends in the toast that
        // WeChat is not installed or not supported, rather than starting an activity as in the
        // copy test.
        assertTrue(chat.messages.get(3).getMsgText().contains(server.url() + "/kf"));
        open.performClick();
        assertEquals("未安装微信或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }
}

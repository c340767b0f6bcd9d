// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM): a local IM kit. It reaches no server, so it sends and
// receives no messages; it keeps the conversations started on this device for ConversationListFragment.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIM {

    private static final RongIM sInstance = new RongIM();
    private static ConversationListBehaviorListener sConversationListBehaviorListener;

    /** The conversations started on this device, newest first. */
    public final MutableLiveData<List<Conversation>> conversations = new MutableLiveData<List<Conversation>>(new ArrayList<Conversation>());

    public static void init(Context context, String appKey) {
        // Nothing to set up: the stand-in talks to no RongCloud server.
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return sConversationListBehaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        // Never called back: the stand-in sends no messages.
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        // Never called back: the stand-in receives no messages.
    }

    /** The unread-count observers added and not yet removed. */
    private final List<IUnReadMessageObserver> unReadObservers = new ArrayList<IUnReadMessageObserver>();

    /** No message ever arrives here, so the unread count is 0. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unReadObservers.add(observer);
        observer.onCountChanged(0);
    }

    /** Removes every registration of the observer; null is ignored, as the kit does. */
    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadObservers.removeIf(o -> o == observer);
    }

    /** Records the conversation (moving it to the top of the list) and says which one was opened. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        List<Conversation> list = new ArrayList<Conversation>();
        list.add(Conversation.obtain(type, targetId, title));
        for (Conversation c : conversations.getValue()) {
            if (c.getConversationType() != type || !c.getTargetId().equals(targetId)) {
                list.add(c);
            }
        }
        conversations.setValue(list);
        Toast.makeText(context, "会话：" + title, Toast.LENGTH_SHORT).show();
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface MessageInterceptor {
        boolean intercept(Message message);
    }

    public enum SentMessageErrorCode {
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}

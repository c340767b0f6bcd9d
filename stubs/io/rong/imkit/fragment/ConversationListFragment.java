// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.fragment.ConversationListFragment): lists the conversations
// started on this device whose types the uri names; a tap goes to the behaviour listener, else reopens the chat.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        RongIM.getInstance().conversations.observe(getViewLifecycleOwner(), conversations -> show(list, conversations));
        return list;
    }

    private void show(LinearLayout list, List<Conversation> conversations) {
        list.removeAllViews();
        for (final Conversation c : conversations) {
            // A type is shown when the uri has any value for its name, while IMKit reads that
            // value as whether the type's conversations are merged into one row; the value is
            // ignored here.
            if (uri != null && uri.getQueryParameter(c.getConversationType().getName()) == null) {
                continue;
            }
            TextView row = row(c.getConversationTitle());
            row.setOnClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l == null || !l.onConversationClick(v.getContext(), v, new UIConversation(c))) {
                    RongIM.getInstance().startConversation(v.getContext(), c.getConversationType(), c.getTargetId(), c.getConversationTitle());
                }
            });
            row.setOnLongClickListener(v -> {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                return l != null && l.onConversationLongClick(v.getContext(), v, new UIConversation(c));
            });
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            list.addView(row("暂无会话"));
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setText(text);
        return row;
    }
}

package com.next.waywishful.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.AppTest;
import com.next.waywishful.MainActivity;
import com.next.waywishful.evenbus.EvenMainTab;

import org.greenrobot.eventbus.EventBus;

/** Helpers of the 消息 and 我的 tests: a main tab's fragment and a list row. */
abstract class MyAreaTest extends AppTest {

    /** Selects the main tab as a tab tap does and gives its fragment. */
    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> cls) {
        EventBus.getDefault().post(new EvenMainTab(index));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static int count(View root, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(list)).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    /** The row view the list's adapter makes for a position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }
}

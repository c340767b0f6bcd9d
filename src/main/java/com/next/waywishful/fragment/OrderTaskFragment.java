/*
 * Builds the demand tab, which has three parts: a project container that hosts ProjectFragment, a
 * paged list of repair orders split by status, and a form that releases a new repair request. A
 * top row of three text tabs calls show() to switch between the parts. A second row of five tabs
 * is kept in step with the ViewPager both ways: clicks set the page, and page changes recolor the
 * row. The city picked in CityActivity arrives as a CityEven and is stored for release(). On a 200
 * reply, release() switches to the repair part and posts OrdersEven, which this fragment fans out
 * into one reload event per status list. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy.
 */
package com.next.waywishful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.CityEven;
import com.next.waywishful.evenbus.OrderDoneEven;
import com.next.waywishful.evenbus.OrderStartEven;
import com.next.waywishful.evenbus.OrderWillConfirmEven;
import com.next.waywishful.evenbus.OrderWillStartEven;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.fragment.orderstate.AllOrderStateFragment;
import com.next.waywishful.fragment.orderstate.OrderDoneFragment;
import com.next.waywishful.fragment.orderstate.OrderStartFragment;
import com.next.waywishful.fragment.orderstate.OrderWillConfirmFragment;
import com.next.waywishful.fragment.orderstate.OrderWillStartFragment;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.CityActivity;
import com.next.waywishful.repair.SubmissionedActivity;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 需求 tab: the renovation projects (ProjectFragment), the repair requests by status, and the form
 * that releases a repair request.
 */
public class OrderTaskFragment extends BaseFragment {

    /**
     * Created once per fragment instance and handed out by index from the pager adapter; the order
     * must match the five titles passed to addTabs for llo_tabs, so tab i opens page i.
     */
    private final Fragment[] lists = {new AllOrderStateFragment(), new OrderWillConfirmFragment(),
            new OrderWillStartFragment(), new OrderStartFragment(), new OrderDoneFragment()};
    private View view;
    /**
     * Same order as the top tab titles: project container, repair list, release form; show(i)
     * makes only parts[i] visible.
     */
    private View[] parts;
    private LinearLayout llo_top;
    private LinearLayout llo_tabs;
    private ViewPager viewPager;
    /**
     * Both stay empty until a CityEven arrives, and release() sends whatever they hold at that
     * moment.
     */
    private String province = "";
    private String city = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_task, container, false);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same instance while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parts = new View[]{view.findViewById(R.id.fl_project), view.findViewById(R.id.llo_repair), view.findViewById(R.id.sv_release)};
        llo_top = view.findViewById(R.id.llo_top);
        llo_tabs = view.findViewById(R.id.llo_tabs);
        viewPager = view.findViewById(R.id.viewPager);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_project, new ProjectFragment()).commitAllowingStateLoss();
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return lists[position];
            }

            @Override
            public int getCount() {
                return lists.length;
            }
        });
        // A limit of length - 1 (4 here) keeps all five status pages alive, so switching tabs
        // never recreates a page.
        viewPager.setOffscreenPageLimit(lists.length - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the status row's highlight in step with swipes, not only with tab clicks.
                select(llo_tabs, position);
            }
        });
        // Each tab's tag is its index, set in addTabs, so the listener casts the tag back to an
        // int to find which part to show.
        addTabs(llo_top, new String[]{"装修项目", "维修需求", "发布需求"}, v -> show((int) v.getTag()));
        addTabs(llo_tabs, new String[]{"全部", "待确认", "待接单", "进行中", "已完成"}, v -> viewPager.setCurrentItem((int) v.getTag()));
        // Sets the initial highlight by hand; onPageSelected only fires on a change, not for the
        // starting page 0.
        select(llo_tabs, 0);
        show(0);
        view.findViewById(R.id.tv_city).setOnClickListener(v -> startActivity(new Intent(getActivity(), CityActivity.class)));
        view.findViewById(R.id.sure).setOnClickListener(v -> release());
        return view;
    }

    /**
     * Width 0 with weight 1 splits the row evenly, so three titles take a third each. The tag
     * stores the index that the click listeners and select() rely on. The padding values are in
     * pixels.
     */
    private void addTabs(LinearLayout row, String[] titles, View.OnClickListener listener) {
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(listener);
            row.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Every child of row must be a TextView or the cast fails. The child at position gets
     * colorAccent and all others get AAA, so an out-of-range position leaves the whole row grey.
     */
    private void select(LinearLayout row, int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.AAA));
        }
    }

    /**
     * Changes visibility and the top-row highlight together, so the highlighted tab always names
     * the visible part.
     */
    private void show(int part) {
        for (int i = 0; i < parts.length; i++) {
            parts[i].setVisibility(i == part ? View.VISIBLE : View.GONE);
        }
        select(llo_top, part);
    }

    /**
     * Every list reloads when an order changes; AllOrderStateFragment listens to OrdersEven itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrdersEven even) {
        // With ThreadMode.MAIN these posts are sent from the main thread, one after another. Each
        // one reaches only the subscribers of that event type.
        EventBus.getDefault().post(new OrderWillConfirmEven());
        EventBus.getDefault().post(new OrderWillStartEven());
        EventBus.getDefault().post(new OrderStartEven());
        EventBus.getDefault().post(new OrderDoneEven());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityEven even) {
        // Kept separately from the label because release() sends the province and city as two
        // separate fields.
        province = even.province_name;
        city = even.city_name;
        ((TextView) view.findViewById(R.id.tv_city)).setText(even.province_name + " " + even.city_name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView. Without it, the bus would keep this fragment
        // reachable and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the current text of an EditText in the inflated layout; an id that points to some
     * other view type fails the cast.
     */
    private String text(int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    //发布需求
    private void release() {
        // Each value is wrapped as a text part, so the argument order must match the parameter
        // order of ReleaseOrder. The token is read at call time, and the last argument is always
        // an empty list.
        Http.getHttpService().ReleaseOrder(Http.toRequestBodyOfText(ApplicationValues.token), Http.toRequestBodyOfText(province),
                Http.toRequestBodyOfText(city), Http.toRequestBodyOfText(text(R.id.et_detail)), Http.toRequestBodyOfText(text(R.id.et_work_time)),
                Http.toRequestBodyOfText(text(R.id.et_name)), Http.toRequestBodyOfText(text(R.id.et_mobile)),
                Http.toRequestBodyOfText(text(R.id.et_work_content)), new ArrayList<>()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // On 200, the repair part is shown and OrdersEven goes out, which this fragment
                // receives and fans out so every list reloads before SubmissionedActivity opens.
                // Code 99 opens the login screen, and any other code shows msg; the + "" turns a
                // null msg into the text "null".
                if (bean.code == 200) {
                    show(1);
                    EventBus.getDefault().post(new OrdersEven());
                    startActivity(new Intent(getActivity(), SubmissionedActivity.class));
                } else if (bean.code == 99) {
                    startActivity(new Intent(getActivity(), LoginActvity.class));
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}

/*
 * Shows materials with a title, an image and a check icon, and keeps the user's picks in shared
 * ApplicationValues state. Picks live in aMap, keyed first by the current type parsed from
 * ApplicationValues.type and then by row position. Each tap flips the flag for its position, posts
 * a MaterialEven on EventBus carrying the title, add or del and the position, and rebuilds makId
 * as a comma list of the selected ids. Each bind draws the icon from the same map, so aMap must
 * already hold an entry for the current type before the list binds.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.next.waywishful.R;
import com.next.waywishful.bean.MakingsListBean;
import com.next.waywishful.evenbus.MaterialEven;
import com.next.waywishful.home.MaterialDetailsActivity;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 材料展示
 */
public class MaterialAdapter {

    /**
     * Returns an adapter over list that binds item_selectmater rows. The list is also passed to
     * the bind step so a tap can turn stored positions back into items.
     */
    public static CommonAdapter getMaterialAdapter(Context activity, List<MakingsListBean.DataBean> list) {
        return new CommonAdapter<MakingsListBean.DataBean>(activity, R.layout.item_selectmater, list) {

            @Override
            protected void convert(ViewHolder holder, MakingsListBean.DataBean item, int position) {
                // mContext is the context CommonAdapter holds; here it starts the details screen.
                bindMaterial(mContext, holder, item, position, list);
            }
        };
    }

    private static void bindMaterial(Context context, ViewHolder holder, MakingsListBean.DataBean realData, int position, List<MakingsListBean.DataBean> list) {
        // titles is made on each bind, so the list built in the click handler starts empty on
        // every tap.
        StringBuffer titles = new StringBuffer();
        holder.setText(R.id.name_tv, realData.title);
        ImageLoader.bgWith(realData.img, holder.getView(R.id.case_img));
        // A tap on the image opens the details screen and sends the material id as a string.
        holder.getView(R.id.case_img).setOnClickListener(view1 -> context.startActivity(new Intent(context, MaterialDetailsActivity.class).putExtra("id", realData.id + "")));
        holder.getView(R.id.checkbox_iv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored Boolean is unboxed, so the map for the current type must already hold
                // this position.
                if (ApplicationValues.aMap.get(Integer.parseInt(ApplicationValues.type)).get(position)) {
                    ApplicationValues.aMap.get(Integer.parseInt(ApplicationValues.type)).put(position, false);
                    // The event is posted after the map is updated, so a subscriber that reads
                    // aMap sees the new state.
                    EventBus.getDefault().post(new MaterialEven(realData.title, "del", position));
                } else {
                    ApplicationValues.aMap.get(Integer.parseInt(ApplicationValues.type)).put(position, true);
                    EventBus.getDefault().post(new MaterialEven(realData.title, "add", position));
                }
                // Walks every type but only acts on entries of the current type; each entry key is
                // also used as an index into list, so keys must be in range. makId is built anew
                // from the selected entries on every tap.
                ApplicationValues.makId.setLength(0);
                for (Map.Entry<Integer, Map<Integer, Boolean>> entry : ApplicationValues.aMap.entrySet()) {
                    for (Map.Entry<Integer, Boolean> entryF : entry.getValue().entrySet()) {
                        Boolean value = entryF.getValue();
                        Integer key = entryF.getKey();
                        if (Integer.parseInt(ApplicationValues.type) == entry.getKey()) {
                            // Turns the stored position back into its material; a key outside the
                            // list's range would throw here.
                            MakingsListBean.DataBean realDataChild = list.get(key);
                            if (value) {
                                // The first selected id goes in without a comma and later ids get
                                // a leading comma. For example, with positions 0 and 2 selected,
                                // holding ids 7 and 9, makId ends as 7,9 when the map yields 0
                                // before 2.
                                if (ApplicationValues.makId.toString().isEmpty()) {
                                    ApplicationValues.makId.append(realDataChild.id);
                                } else {
                                    ApplicationValues.makId.append("," + realDataChild.id);
                                }
                                if (titles.toString().isEmpty()) {
                                    titles.append(realDataChild.title);
                                } else {
                                    // contains is a substring test, so a title found anywhere in
                                    // the text, even inside a longer title, is not added again.
                                    if (!titles.toString().contains(realDataChild.title)) {
                                        titles.append("," + realDataChild.title);
                                    }
                                }
                            } else {
                                // For an unselected entry its title is dropped, then titles is
                                // rebuilt from the rest.
                                String[] split = titles.toString().split(",");
                                List<String> strings = new ArrayList<>();
                                // Pieces are trimmed before comparison, so spaces around the
                                // commas do not prevent a match.
                                for (int i = 0; i < split.length; i++) {
                                    strings.add(split[i].trim());
                                }
                                for (int i = 0; i < strings.size(); i++) {
                                    if (realDataChild.title.equals(strings.get(i))) {
                                        strings.remove(i);
                                    }
                                }
                                if (titles.length() > 0)
                                    titles.setLength(0);
                                for (int i = 0; i < strings.size(); i++) {
                                    if (!TextUtils.isEmpty(titles)) {
                                        titles.append("," + strings.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // The icon state is read from the same per-type map that the tap handler writes.
        Map<Integer, Boolean> selection = ApplicationValues.aMap.get(Integer.parseInt(ApplicationValues.type));

        ImageView img = holder.getView(R.id.checkbox_iv1);
        // The icon is set only when the map's size is greater than position, which matches keys
        // running from 0 to size minus 1; other rows are left as they are here.
        if (selection.size() > position) {
            if (selection.get(position)) {
                img.setImageResource(R.drawable.xuanzhong2);
            } else {
                img.setImageResource(R.drawable.weixuanzhong);
            }
        }
    }
}

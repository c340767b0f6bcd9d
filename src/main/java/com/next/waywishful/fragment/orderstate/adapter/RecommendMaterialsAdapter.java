/*
 * A static factory builds the recyclerview adapter for a list of recommended materials. Each cell
 * loads its image and shows its title, and tapping the image opens the material detail screen for
 * that item's id.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.next.waywishful.MyApplication;
import com.next.waywishful.R;
import com.next.waywishful.bean.TuiJianBean;
import com.next.waywishful.home.MaterialDetailsActivity;
import com.next.waywishful.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecommendMaterialsAdapter {


    public static CommonAdapter getGoodAdapter(Context mcontext, List<TuiJianBean.DataBean> list){
        // Cells are inflated with the application context rather than the caller's, while the
        // caller's context is still used below to start the detail screen.
        Context appContext = MyApplication.getAppContext();
        return new CommonAdapter<TuiJianBean.DataBean>(appContext, R.layout.item_recomment,list) {

            @Override
            protected void convert(ViewHolder holder, TuiJianBean.DataBean bean, int position) {
             ImageView img = holder.getView(R.id.case_img);
                ImageLoader.defaultWith(bean.getImg(), img);
                holder.setText(R.id.name_tv, bean.getTitle());
                holder.getView(R.id.case_img).setOnClickListener(v -> {
                    // The id is sent as a string under "id".
                    mcontext.startActivity(new Intent(appContext, MaterialDetailsActivity.class).putExtra("id", bean.getId()+""));
                });
            }
        };
    }

}

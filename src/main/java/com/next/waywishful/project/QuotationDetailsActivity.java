/*
 * Shows the itemised quote for one order and lets the user accept it, reselect materials or open
 * the question screen. initEventAndData reads the order id from the launching intent, hides the
 * bottom action bar once ApplicationValues.start_status is above 3, and calls getOffer. A
 * successful getOffer response fills the price text and the makings_price and imgs fields, and
 * adapter() then builds the cost list and the image grid from them. Accepting goes through the
 * dialog5 confirmation to agreeOffer. agreeOffer closes the screen on code 200 and sends the user
 * to login on code 99.
 */
package com.next.waywishful.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.GetOfferBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoViewAttacher;

public class QuotationDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerView_img;
    @BindView(R.id.chongxin)
    Button chongxin;
    @BindView(R.id.liangfang)
    Button liangfang;
    @BindView(R.id.llo_bottom)
    LinearLayout llo_bottom;
    @BindView(R.id.tv_question)
    TextView tv_question;
    /**
     * Read once from the "orderId" extra; sent with both requests and passed on to the material
     * and question screens.
     */
    private String orderId;
    /**
     * Stays null until a successful getOffer response; adapter() runs only after it and imgs are
     * assigned.
     */
    private List<GetOfferBean.DataBean.MakingsPriceBean> makings_price;
    /**
     * One bundle reused for every question click, so the same two keys are overwritten each time
     * instead of piling up.
     */
    private Bundle bundle = new Bundle();
    /**
     * Also handed to ViewPagerActivity through ApplicationValues.data when a thumbnail is tapped.
     */
    List<String> imgs;




    @Override
    protected void initEventAndData() {
        title.setText("报价细则");
        orderId = getIntent().getStringExtra("orderId");
        // parseInt throws if start_status is not numeric; "4" hides the accept and reselect bar,
        // while "3" keeps it.
        if (Integer.parseInt(ApplicationValues.start_status)>3){
            llo_bottom.setVisibility(View.GONE);
        }
        getOffer();
    }

    private void agreeOffer(){
        Http.getHttpService().agreeOffer(ApplicationValues.token,orderId).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // The toast below shows the server message for every code, including after
                // finish() on 200 or 99; onFailure is empty, so a network error leaves the screen
                // as it is.
                if (response.body().code==200){
                    finish();
                }else if (response.body().code==99){
                    startActivity(new Intent(QuotationDetailsActivity.this,LoginActvity.class));
                    finish();
                }
                ToastUtil.show(response.body().msg);
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
     }



    /**
     * Fetches the quote for orderId; a non-200 code or null data leaves the price blank and both
     * lists unbuilt.
     */
    private void getOffer(){
        Http.getHttpService().getOffer(ApplicationValues.token,orderId).enqueue(new Callback<GetOfferBean>() {
            @Override
            public void onResponse(Call<GetOfferBean> call, Response<GetOfferBean> response) {
                if (response.body().getCode()==200){
                    if (response.body().getData()!=null){
                        GetOfferBean.DataBean data = response.body().getData();
                        makings_price = data.getMakings_price();
                        imgs = data.getImgs();
                        price_tv.setText(data.getPrice());
                        // Called only after makings_price and imgs are both set, because the
                        // adapters read those fields.
                        adapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOfferBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.black)
    public void onClick(View view) {
        if (view.getId() == R.id.black) {
            finish();
        }
    }

    private void adapter() {
        // Each cost row shows the item key as its name and its money string as its value.
        CommonAdapter adapter = new CommonAdapter<GetOfferBean.DataBean.MakingsPriceBean>(this, R.layout.item_quodetails, makings_price) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, GetOfferBean.DataBean.MakingsPriceBean item, int position) {
                String key = item.getKey();
                holder.setText(R.id.values_tv,item.getMoney());
                holder.setText(R.id.name_tv,key);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(QuotationDetailsActivity.this));
        recyclerView.setAdapter(adapter);
        CommonAdapter adapter_img = new CommonAdapter<String>(this, R.layout.item_quo_img, imgs) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item, int position) {
                android.widget.ImageView imageView = holder.getConvertView().findViewById(R.id.iv_img);
                ImageLoader.bgWith(item,imageView);
                // Tapping a thumbnail shares the whole image list and opens the pager at the
                // tapped index, so the third image opens at position 2.
                holder.getConvertView().findViewById(R.id.iv_img).setOnClickListener(V-> {
                        ApplicationValues.data= imgs;
                        UiHelp.startActivity(ViewPagerActivity.class,position);
                            }
                        );
            }
        };
        // Three thumbnails per row; turning off nested scrolling keeps this grid out of a parent's
        // nested scrolling.
        recyclerView_img.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView_img.setAdapter(adapter_img);
        recyclerView_img.setNestedScrollingEnabled(false);
    }

    /**
     * Opens one image in a full-screen dialog that can be zoomed; tapping the image closes it.
     */
    private void ShowImage(String url){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //设置宽高
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes the display size in pixels, so a 1080x1920 screen gives a 1080x1920
        // dialog.
        params.width = point.x;
        params.height = point.y;
        window.setAttributes(params);
        // The content is set after show() and after resizing, so the image view is looked up in
        // the window's own layout.
        window.setContentView(R.layout.dialog_layout);
        android.widget.ImageView imageView = window.findViewById(R.id.iv_img);
        ImageLoader.bgWith(url,imageView);
        // PhotoViewAttacher adds pinch and double-tap zoom to the image, starting centred and
        // unscaled.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.quotation_details;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the fields and click handlers are set from this point
        // on.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.chongxin, R.id.liangfang,  R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chongxin:     //重新选择材料
                // finish() takes this screen off the back stack, so leaving material selection
                // does not come back to this quote.
                UiHelp.startActivity(SelectMaterialActivity.class,"orderId",orderId);
                finish();
                break;
            case R.id.liangfang:    //同意价格
                // Accepting is not sent until the user confirms in the dialog.
                dialog5(this, "同意后价格将不可修改, 您请确定同意此价格？");
                break;

            case R.id.tv_question:
                bundle.putString("order_id", orderId);
                // Type "4" is sent along with the order id to HeaderPersonActivity.
                bundle.putString("type", "4");
                UiHelp.startActivity(HeaderPersonActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds the confirmation dialog from the dialog4 layout: "diss" only closes it, while "sure"
     * starts agreeOffer and then closes it without waiting for the reply.
     */
    public void dialog5(Context context, String text) {
        View inflate = View.inflate(context, R.layout.dialog4, null);
        MyDialog builder = new MyDialog(context, 0, 0, inflate, R.style.DialogTheme);
        TextView textView = inflate.findViewById(R.id.text);
        textView.setText(text);
        inflate.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        inflate.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeOffer();
                builder.dismiss();
            }
        });
        builder.show();
    }
}

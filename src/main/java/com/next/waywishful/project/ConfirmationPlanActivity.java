/*
 * Shows a design plan from the "designBean" extra as an image banner with its detail text, and
 * lets the user confirm it with an optional note. Confirming sends the token, the design id and
 * the note to agreeDesign. On code 200 it posts a CloseDesignEven on EventBus and closes. The back
 * and look buttons only close the screen.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.DesignBean;
import com.next.waywishful.evenbus.CloseDesignEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.GlideImageLoader;
import com.next.waywishful.utils.toast.ToastUtil;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationPlanActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.details_tv)
    TextView detailsTv;
    @BindView(R.id.content_ed)
    EditText contentEd;
    private DesignBean.DataBean designBean;

    @Override
    protected int getLayoutId() {
        return R.layout.confirmation_plan;
    }

    @Override
    protected void initEventAndData() {
        title.setText("确认方案");
        // The extra is required: every following line dereferences designBean, and agreeDesign
        // reads its id later.
        designBean = (DesignBean.DataBean) getIntent().getSerializableExtra("designBean");
        String details = designBean.getDetail();
        List<String> img = designBean.getImg();
        banner.setImageLoader(new GlideImageLoader());
        // The banner shows the design's image list and switches image every 2000 ms once started.
        banner.setImages(img);
        banner.setDelayTime(2000);
        banner.start();
        detailsTv.setText(details);
    }

    @Override
    protected void onViewCreated(Bundle saveInstanceState) {

    }

    @OnClick({R.id.black, R.id.look, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.look:
                finish();
                break;
            case R.id.sure:
                agreeDesign();
                break;
        }
    }

    /**
     * 同意设计
     */
    private void agreeDesign() {
        // The id is sent as a string by joining it with "", and the note is sent as typed,
        // possibly empty.
        Http.getHttpService().agreeDesign(ApplicationValues.token, "" + designBean.getId(),
                contentEd.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // The server message is toasted before the code is checked, so failures also show
                // it.
                ToastUtil.show(response.body().msg);
                if (response.body().code == 200) {
                    EventBus.getDefault().post(new CloseDesignEven());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups need the layout's views, so binding must follow super.onCreate.
        ButterKnife.bind(this);
    }
}

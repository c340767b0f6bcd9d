/*
 * Declares the Retrofit endpoint interface, in which each method describes one POST request and
 * returns a Call that the caller either executes or enqueues. Most methods are form-encoded, so
 * each parameter becomes a named form field, and the session token travels as an ordinary "token"
 * field rather than a header. ReleaseOrder and updateMyinfo are multipart instead: they send
 * RequestBody parts, and ReleaseOrder also sends a list of image file parts. getProtocol,
 * UpdateVersion and getstyle take no parameters and send no form body. Responses are turned into
 * the bean types by whatever converter the Retrofit instance registers, and two server paths are
 * each bound to more than one method.
 */
package com.next.waywishful.http;

import com.next.waywishful.bean.AliPayBean;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.CaiLiaoTypeBean;
import com.next.waywishful.bean.CaseListBean;
import com.next.waywishful.bean.CityBean;
import com.next.waywishful.bean.CollectListBean;
import com.next.waywishful.bean.ConBean;
import com.next.waywishful.bean.DesignBean;
import com.next.waywishful.bean.DressingBean;
import com.next.waywishful.bean.GetOfferBean;
import com.next.waywishful.bean.HomeBean;
import com.next.waywishful.bean.ImageNameBean;
import com.next.waywishful.bean.JianhangBean;
import com.next.waywishful.bean.MakingsListBean;
import com.next.waywishful.bean.MessageBean;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.bean.MyProjectBean;
import com.next.waywishful.bean.OrderDetail;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.OrderListBean;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.bean.PayInfoBean;
import com.next.waywishful.bean.ProtocolBean;
import com.next.waywishful.bean.RegisterBean;
import com.next.waywishful.bean.RongyunIdBean;
import com.next.waywishful.bean.SignBean;
import com.next.waywishful.bean.StyleBean;
import com.next.waywishful.bean.TuiJianBean;
import com.next.waywishful.bean.UpDateInfoBean;
import com.next.waywishful.bean.VersionBean;
import com.next.waywishful.bean.WeiXinBean;
import com.next.waywishful.bean.WorkerComments;
import com.next.waywishful.bean.WorkerInfo;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.bean.WorkerStatusList;
import com.next.waywishful.bean.WxPayBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit generates the implementation at runtime from these annotations, and any relative path
 * below resolves against the base URL given to its builder. For a form field, a null argument is
 * left out of the body rather than sent empty. Parameters typed int, such as order_id in
 * GetOnlineService and getCon or type in applyRoom, become the same decimal text that a String
 * would carry, so the server receives "12" either way. GetRongId and GetOnlineService both post to
 * Chat/lists: the first sends only the token, and the second adds order_id. Both parse the reply
 * as RongyunIdBean.
 */
public interface HttpService {
    @FormUrlEncoded
    @POST("/worker/Login/see")
    Call<ImageNameBean> GetRImageName(@Field("id") String id);

    //城市列表
    @FormUrlEncoded
    @POST("Login/getCity")
    Call<CityBean> getCity(
            @Field("type") String type,
            @Field("p_id") String p_id
    );

    //根据关键字搜索城市列表
    @FormUrlEncoded
    @POST("Login/getCityByKeyword")
    Call<CityBean> searchCity(
            @Field("keyword") String keyword
    );

    //服务协议
    @POST("Login/userAgreement")
    Call<ProtocolBean> getProtocol(
    );

    //升级信息
    @POST("login/url_mobile")
    Call<VersionBean> UpdateVersion(
    );

    //登录
    @FormUrlEncoded
    @POST("Login/login")
    Call<RegisterBean> login(
            @Field("mobile") String phone,
            @Field("password") String password
    );

    //验证码登录
    @FormUrlEncoded
    @POST("Login/codelogin")
    Call<RegisterBean> codelogin(
            @Field("mobile") String phone,
            @Field("code") String code
    );

    //获取短信验证码
    @FormUrlEncoded
    @POST("Login/sendCode")
    Call<Bean> sendCode(
            @Field("mobile") String mobile
    );

    //注册
    @FormUrlEncoded
    @POST("Login/reg")
    Call<RegisterBean> reg(
            @Field("mobile") String phone,
            @Field("password") String password,
            @Field("code") String code
    );

    //微信登录
    @FormUrlEncoded
    @POST("Login/otherLogin")
    Call<RegisterBean> weiXinLogin(
            @Field("uid") String uid,
            @Field("headimgurl") String headimgurl,
            @Field("nickname") String nickname
    );

    //微信绑定用户
    @FormUrlEncoded
    @POST("Login/bandUser")
    Call<WeiXinBean> weiXinBandUser(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("uid") String uid,
            @Field("headimgurl") String headimgurl,
            @Field("nickname") String nickname
    );

    //忘记密码
    @FormUrlEncoded
    @POST("Login/forgetPass")
    Call<Bean> forgetPass(
            @Field("mobile") String phone,
            @Field("newpassword") String newpassword,
            @Field("code") String code

    );

    //首页
    @FormUrlEncoded
    @POST("Index/index")
    Call<HomeBean> index(
            @Field("token") String token
    );

    //风格
    @POST("Order/getstyle")
    Call<StyleBean> getstyle(
    );

    //跳转建行
    @FormUrlEncoded
    @POST("CCB/getUrl")
    Call<JianhangBean> getCCurl(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //提交订单
    @Multipart
    @POST("Problem/release")
    Call<Bean> ReleaseOrder(
            @Part("token") RequestBody token,
            @Part("province") RequestBody province,
            @Part("city") RequestBody city,
            @Part("detail") RequestBody detail,
            @Part("work_time") RequestBody work_time,
            @Part("name") RequestBody name,
            @Part("mobile") RequestBody mobile,
            @Part("work_content") RequestBody work_content,
            @Part List<MultipartBody.Part> work_img

    );

    //案例分类
    @FormUrlEncoded
    @POST("Case/getType")
    Call<CaiLiaoTypeBean> getType(
            @Field("token") String token
    );

    //取消订单
    @FormUrlEncoded
    @POST("Problem/cancel")
    Call<Bean> getProblemCancelOrder(
            @Field("token") String token,
            @Field("id") String id
    );

    //确认订单
    @FormUrlEncoded
    @POST("Problem/confirm")
    Call<Bean> getProblemConfirmOrder(
            @Field("token") String token,
            @Field("id") String id
    );

    //订单列表详情
    @FormUrlEncoded
    @POST("Problem/detail")
    Call<OrderDetail> getProblemDetail(
            @Field("token") String token,
            @Field("id") String id
    );

    //删除收藏
    @FormUrlEncoded
    @POST("Case/delCollect")
    Call<Bean> delCollect(
            @Field("token") String token,
            @Field("id") String id
    );

    //案例列表
    @FormUrlEncoded
    @POST("Case/caseList")
    Call<CaseListBean> caseList(
            @Field("token") String token,
            @Field("type") String type,
            @Field("page") String page,
            @Field("limit") String limit
    );

    //需求列表
    @FormUrlEncoded
    @POST("Problem/index")
    Call<OrderStatusBeanList> getProblemList(
            @Field("token") String token,
            @Field("page") String page,
            @Field("type") String type
    );

    //我的评价
    @FormUrlEncoded
    @POST("Problem/comment_list")
    Call<WorkerStatusList> getCommentStatusWorkers(
            @Field("token") String token,
            @Field("id") String id,
            @Field("page") String page
    );

    /**
     * Posts the same path and the same two fields as GetWorkInfo just below, but parses the reply
     * as the generic Bean instead of WorkerInfo. The two methods therefore read one server
     * response in two shapes, and a change to that response touches both of them.
     */
    @FormUrlEncoded
    @POST("Worker/index")
    Call<Bean> WorkerDetail(
            @Field("token") String token,
            @Field("id") String id
    );

    //工人详情
    @FormUrlEncoded
    @POST("Worker/index")
    Call<WorkerInfo> GetWorkInfo(
            @Field("token") String token,
            @Field("id") String id
    );

    //所有评价列表
    @FormUrlEncoded
    @POST("Worker/all_comment")
    Call<WorkerComments> getCommentWorkers(
            @Field("token") String token,
            @Field("id") String id,
            @Field("page") String page
    );

    //投诉
    @FormUrlEncoded
    @POST("Chat/com")
    Call<Bean> Complaint(
            @Field("token") String token,
            @Field("id") String id,
            @Field("content") String content
    );

    //评价订单和工人
    @FormUrlEncoded
    @POST("Worker/comment")
    Call<Bean> CommentWorker(
            @Field("token") String token,
            @Field("w_id") String w_id,
            @Field("p_id") String p_id,
            @Field("star") String star,
            @Field("content") String content,
            @Field("type") int type
    );

    //收藏列表
    @FormUrlEncoded
    @POST("Case/collectList")
    Call<CollectListBean> collectList(
            @Field("token") String token,
            @Field("page") String page,
            @Field("limit") String limit
    );

    //收藏行为
    @FormUrlEncoded
    @POST("Case/collect")
    Call<Bean> collect(
            @Field("token") String token,
            @Field("img") String img
    );

    //材料分类列表
    @FormUrlEncoded
    @POST("Case/makingsList")
    Call<MakingsListBean> makingsList(
            @Field("token") String token,
            @Field("type") String type,
            @Field("page") String page,
            @Field("limit") String limit
    );

    //支付信息(+优惠券)
    @FormUrlEncoded
    @POST("Order/payInfo")
    Call<PayInfoBean> payInfo(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //支付宝支付
    @FormUrlEncoded
    @POST("Member/aliPay")
    Call<AliPayBean> aliPay(
            @Field("token") String token,
            @Field("type") String type,
            @Field("order_id") String order_id,
            @Field("money") String money
    );

    //微信支付
    @FormUrlEncoded
    @POST("Member/wxPay")
    Call<WxPayBean> wxPay(
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("type") String type,
            @Field("money") String money
    );

    //需求支付宝支付
    @FormUrlEncoded
    @POST("Problem/aliPay")
    Call<AliPayBean> problemAliPay(
            @Field("token") String token,
            @Field("price") String price,
            @Field("order_id") String order_id
    );

    //需求微信支付
    @FormUrlEncoded
    @POST("Problem/wxPay")
    Call<WxPayBean> problemWxPay(
            @Field("token") String token,
            @Field("price") String price,
            @Field("order_id") String order_id
    );

    //获取推荐材料(修改材料)
    @FormUrlEncoded
    @POST("Order/reMakings")
    Call<TuiJianBean> reMakings(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //找材料(修改材料)
    @FormUrlEncoded
    @POST("Order/findMakings")
    Call<Bean> findMakings(
            @Field("token") String token,
            @Field("makings_id") String makings_id,
            @Field("order_id") String order_id,
            @Field("notes") String notes
    );

    //获取个人信息
    @FormUrlEncoded
    @POST("Member/getMyInfo")
    Call<MyInfoBean> getMyInfo(
            @Field("token") String token
    );

    //个人信息修改
    @Multipart
    @POST("Member/updateMyinfo")
    Call<Bean> updateMyinfo(
            @PartMap Map<String, RequestBody> params
    );

    //我的消息列表
    @FormUrlEncoded
    @POST("Member/getMessage")
    Call<MessageBean> getMessage(
            @Field("token") String token,
            @Field("page") String page,
            @Field("limit") String limit
    );

    //我的项目列表
    @FormUrlEncoded
    @POST("Order/myProject")
    Call<MyProjectBean> myProject(
            @Field("token") String token
    );

    //订单列表
    @FormUrlEncoded
    @POST("Order/orderList")
    Call<OrderListBean> orderList(
            @Field("token") String token,
            @Field("page") String page,
            @Field("limit") String limit
    );

    //订单详情
    @FormUrlEncoded
    @POST("Order/orderInfo")
    Call<OrderInfoBean> orderInfo(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //订单图片信息
    @FormUrlEncoded
    @POST("Order/orderImgInfo")
    Call<DressingBean> orderImgInfo(
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("status_type") String status_type,
            @Field("type") String type
    );

    //获取联系管家(同时创建融云聊天室)
    @FormUrlEncoded
    @POST("Chat/lists")
    Call<RongyunIdBean> GetRongId(
            @Field("token") String token
    );

    //获取在线客服会话
    @FormUrlEncoded
    @POST("Chat/lists")
    Call<RongyunIdBean> GetOnlineService(
            @Field("token") String token,
            @Field("order_id") int order_id
    );

    //获取议价结果(管家模式)
    @FormUrlEncoded
    @POST("Order/getOffer")
    Call<GetOfferBean> getOffer(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //同意报价(管家模式)
    @FormUrlEncoded
    @POST("Order/agreeOffer")
    Call<Bean> agreeOffer(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //小区信息或房间信息全或者改
    @FormUrlEncoded
    @POST("Order/applyRoom")
    Call<Bean> applyRoom(
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("type") int type,
            @Field("name") String name,
            @Field("sex") int sex,
            @Field("phone") String phone,
            @Field("ps") String ps
    );

    //提交投诉
    @FormUrlEncoded
    @POST("Order/complaint")
    Call<Bean> ProjectComplaint(
            @Field("token") String token,
            @Field("type") String type,
            @Field("order_id") String order_id,
            @Field("detail") String detail
    );

    //获取设计详情列表(设计模式)
    @FormUrlEncoded
    @POST("Order/designList")
    Call<DesignBean> designList(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //设计方案进入工单
    @FormUrlEncoded
    @POST("Order/enterOrder")
    Call<Bean> enterOrder(
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("type") String type
    );

    //同意设计方案(设计模式)
    @FormUrlEncoded
    @POST("Order/agreeDesign")
    Call<Bean> agreeDesign(
            @Field("token") String token,
            @Field("design_id") String design_id,
            @Field("idea") String idea
    );

    //发送设计意向
    @FormUrlEncoded
    @POST("Order/setIdea")
    Call<Bean> setIdea(
            @Field("token") String token,
            @Field("design_id") String design_id,
            @Field("detail") String detail
    );

    //获取订单模板
    @FormUrlEncoded
    @POST("Order/getSign")
    Call<SignBean> getSign(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //获取条款
    @FormUrlEncoded
    @POST("Order/get_con")
    Call<ConBean> getCon(
            @Field("token") String token,
            @Field("order_id") int order_id
    );

    //获取合同(设计模式)
    @FormUrlEncoded
    @POST("Order/see_contract")
    Call<Bean> checkCon(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //获取补发api
    @FormUrlEncoded
    @POST("Order/searchApi")
    Call<Bean> searchApi(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //更新订单名称或预算
    @FormUrlEncoded
    @POST("Order/updateInfo")
    Call<UpDateInfoBean> updateInfo(
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    //修改手机号
    @FormUrlEncoded
    @POST("Member/updatePhone")
    Call<Bean> changePhone(
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    //修改密码
    @FormUrlEncoded
    @POST("Member/resetPass")
    Call<Bean> resetPass(
            @Field("token") String token,
            @Field("code") String code,
            @Field("newpass") String newpass
    );

    /**
     * Unlike GetWorkInfo, which looks a worker up by id at Worker/index, this request names the
     * worker through the order: it sends order_id plus a type string to Order/workerInfo and
     * parses the reply as WorkerInfoBean.
     */
    @FormUrlEncoded
    @POST("Order/workerInfo")
    Call<WorkerInfoBean> workerInfo(
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("type") String type
    );

}

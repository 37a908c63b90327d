/*
 * Runs a membership purchase screen with two three-column price grids, one for common and one for
 * super plans. The grids are filled first from the app config cached in preferences and then from
 * a server price query that replaces them, and the first entry of each list becomes the default
 * plan. The screen also refreshes the user's wealth info, builds clickable agreement text, and
 * passes click handling to listener classes that each receive this activity. createOrder asks the
 * server for an order, stores its id in orderId, and starts Alipay or WeChat payment through
 * PayHelper's static fields; the PayListener callbacks then use that same orderId to report a
 * failed or cancelled payment, or to query the paid order. Each of the five requests keeps its
 * Disposable in a field so that onDestroy can dispose of it.
 */
package com.lordemex.pyzs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentMineBinding;
import app.binding.IncludeTitleBarBinding;
import app.listener.OpenVipErrorConsumer;
import app.listener.OpenVipPayClickListener;
import app.listener.OrderStatusConsumer;
import app.listener.SuperItemClickListener;
import app.listener.SuperPayClickListener;
import app.listener.VipClickListener;
import app.listener.VipItemClickListener;
import app.net.CashOrderParser;
import app.net.OrderQueryParser;
import app.net.PlainBaseResponseParser;
import app.net.RetrofitProvider;
import app.net.UserRichParser;
import app.net.VipPricesParser;
import app.pay.PayHelper;
import app.pay.PayListener;
import app.pay.PayNotifier;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.widget.ClickSpan;
import app.widget.GridSpacingDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.VipCenterAdapter;
import com.lordemex.pyzs.adapter.VipSuperAdapter;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.AppBootUpResponse;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.CashOrderResponse;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.bean.SVipPriceModel;
import com.lordemex.pyzs.bean.UserRichResponse;
import com.lordemex.pyzs.bean.VipPriceModel;
import com.lordemex.pyzs.bean.VipPricesResponse;
import com.lordemex.pyzs.event.UpdateUserInfoEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initListener adds this activity to PayNotifier.listeners and onDestroy removes it. All three
 * PayListener callbacks work on the orderId left by the last createOrder.
 */
public class OpenVipActivity extends BaseActivity<FragmentMineBinding> implements PayListener {
    public static final String TAG = OpenVipActivity.class.getSimpleName();

    public VipCenterAdapter vipAdapter;
    public VipSuperAdapter superAdapter;

    /**
     * Set only by updateUserRich from a successful wealth response, so it stays null until that
     * request succeeds.
     */
    public String vipType;//当前会员类型

    /**
     * Holds the rmb string of the first super plan. loadData and loadVipInfo both set it and write
     * it into the nameText total-price label.
     */
    public String superPrice;//超级会员

    /**
     * Each request overwrites its own field when it starts. onDestroy disposes of whichever of
     * these is still active.
     */
    public Disposable userRichDisposable; //用户信息
    public Disposable vipPricesDisposable; //会员价格
    public Disposable payDisposable;       //获取支付信息
    public Disposable orderCheckDisposable; //检查支付状态
    public Disposable statusDisposable;     //修改订单状态

    /**
     * The crgid from the last successful createOrder response. updateOrderStatus and onSuccess
     * send it as is, so it is null if a pay callback comes before any order was created.
     */
    public String orderId;
    public String payType = "2";//"1" 支付宝, "2" 微信
    /**
     * Both loaders replace these lists with new Gson-built instances rather than clearing them.
     * They start empty, so reads before any load see no items.
     */
    public List<VipPriceModel> vipPriceList = new ArrayList<>();
    public List<SVipPriceModel> superVipPriceList = new ArrayList<>();

    /**
     * Defaults taken from the first common plan; loadData and loadVipInfo overwrite them on each
     * load that finds items.
     */
    public String vipTime;
    public String commonVipType;
    public String vipPrice;
    /**
     * Defaults taken from the first super plan, set together with superPrice.
     */
    public String superTime;
    public String superVipType;
    /**
     * Starts as "super", and both loaders set it back to "super" whenever the super list has
     * items.
     */
    public String vipKind = "super";
    /**
     * Assigned in getLayoutView; every other method that touches views dereferences it, so it is
     * null until the layout is built.
     */
    public FragmentMineBinding mBinding;

    /** What the price-list type tokens are made for; no member is called. */
    public interface PriceHandler {
    }

    /**
     * Loads plans synchronously from the app config cached in preferences. If the config is
     * missing, or either list string is empty, it shows a toast and calls finishActivity.
     * vipAdapter and superAdapter must already exist, because setNewData is called on them.
     */
    public final void loadData() {
        // 加载会员价格
        AppBootUpResponse appConfig = PrefsUtils.getAppConfig(context);
        if (null != appConfig) {
            String jbviplist = appConfig.getJbviplist();//普通
            if (!TextUtils.isEmpty(jbviplist)) {
                // Gson turns the JSON array into a list. An empty array gives size 0, which leaves
                // the defaults and the adapter as they were.
                vipPriceList = new Gson().fromJson(jbviplist, new TypeToken<ArrayList<VipPriceModel>>() {
                }.getType());
                if (null != vipPriceList && vipPriceList.size() > 0) {

                    VipPriceModel vipPriceModel = vipPriceList.get(0);
                    vipTime = vipPriceModel.getTime();
                    commonVipType = vipPriceModel.getViptype();
                    // Double.parseDouble throws NumberFormatException for a non-numeric rmb, and
                    // here that propagates out of loadData. Only the original string is kept as
                    // the price.
                    double rmb = Double.parseDouble(vipPriceModel.getRmb());
                    vipPrice = vipPriceModel.getRmb();
                    vipAdapter.setNewData(vipPriceList);

                }
            } else {
                ToastUtils.show(OpenVipActivity.this, "未获取到VIP活动数据");
                finishActivity();
            }

            String jbsviplist = appConfig.getJbsviplist();//超级
            if (!TextUtils.isEmpty(jbsviplist)) {
                superVipPriceList = new Gson().fromJson(jbsviplist, new TypeToken<ArrayList<SVipPriceModel>>() {
                }.getType());
                if (null != superVipPriceList && superVipPriceList.size() > 0) {

                    SVipPriceModel vipPriceModel = superVipPriceList.get(0);

                    // The first super plan is flagged selected before the list reaches the
                    // adapter, and its fields become the default order values.
                    vipPriceModel.setSelect(true);
                    vipKind = "super";
                    superTime = vipPriceModel.getTime();
                    superVipType = vipPriceModel.getViptype();
                    double rmb = Double.parseDouble(vipPriceModel.getRmb());
                    superPrice = vipPriceModel.getRmb();
                    // For example, an rmb of "68" makes the label read "总价¥68    立即开通", with four
                    // spaces before the call to action.
                    mBinding.nameText.setText("总价¥" + superPrice + "    立即开通");
                    superAdapter.setNewData(superVipPriceList);

                }
            } else {
                ToastUtils.show(OpenVipActivity.this, "未获取到VIP活动数据");
                finishActivity();
            }
        } else {
            // Reached when no app config is cached at all.
            ToastUtils.show(OpenVipActivity.this, "未获取到VIP活动数据");
            finishActivity();
        }


    }

    // 开通会员
    public final void createOrder(String viptype, String sviptype, String time) {
        // Creates a membership order on the server and starts the matching payment SDK flow; the
        // result comes back later through onSuccess, onFailure or onCancel. The loading dialog is
        // dismissed on success, error or completion.
        showLoading(true);

        // The server gets a snapshot of payType, but the response branch reads the payType field
        // again, so the branch follows its value at response time.
        String paytype = payType;

        // Both ids are read from the application's preferences under the keys "did" and "uid".
        String deviceId = PrefsUtils.getStringOrNull(BaseApplication.mApplication, "did");
        String userId = PrefsUtils.getStringOrNull(BaseApplication.mApplication, "uid");
        Observable<BaseResponse<CashOrderResponse>> observable;
        // With neither a device id nor a user id stored, the observable completes without
        // emitting, and the completion dismisses the loading dialog shown above.
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(userId)) {
            // This observable has no schedulers, so it completes synchronously on the calling
            // thread before subscribe returns.
            observable = Observable.create(emitter -> emitter.onComplete());
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("viptype", viptype);
            params.put("sviptype", sviptype);
            params.put("paytype", paytype);
            params.put("time", time);
            params.put("extdata", "");
            // CashOrderParser maps the raw reply into a BaseResponse. The request runs on the io
            // scheduler and its callbacks run on the main thread.
            observable = RetrofitProvider.getApiService().openVip(params)
                    .map(CashOrderParser.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        payDisposable = observable.subscribe(new Consumer<BaseResponse<CashOrderResponse>>() {
            @Override
            public void accept(BaseResponse<CashOrderResponse> response) throws Exception {
                // Only rc "0" with a non-null model counts as a created order. Any other rc, or a
                // null model, shows the failure toast.
                if ("0".equals(response.getRc()) && null != response.getModel()) {
                    CashOrderResponse cashOrderResponse = response.getModel();
                    if ("1".equals(payType)) {
                        if (null != cashOrderResponse) {
                            String payInfo = cashOrderResponse.getOrderstr4alipay();
                            orderId = cashOrderResponse.getCrgid();
                            // PayHelper is driven through static fields: its instance is created
                            // once and then reused, and context and currentActivity are
                            // overwritten with this activity before each startPay. The cast
                            // requires context to be an Activity.
                            if (null == PayHelper.instance) {
                                PayHelper.instance = new PayHelper();
                            }
                            PayHelper.context = context;
                            PayHelper.currentActivity = (Activity) context;
                            // 2: 支付宝支付
                            PayHelper.startPay(2, payInfo);
                        }
                    } else if ("2".equals(payType) && null != cashOrderResponse) {
                        orderId = cashOrderResponse.getCrgid();
                        CashOrderResponse.Orderparams4webchatBean params = cashOrderResponse.getOrderparams4webchat();
                        // The WeChat order parameters are passed as their toString() text. If they
                        // are null, the NullPointerException thrown inside this consumer is routed
                        // by RxJava to the error consumer below, which shows the failure toast.
                        String payInfo = params.toString();
                        if (null == PayHelper.instance) {
                            PayHelper.instance = new PayHelper();
                        }
                        PayHelper.context = context;
                        PayHelper.currentActivity = (Activity) context;
                        // 1: 微信支付
                        PayHelper.startPay(1, payInfo);
                    }
                } else {
                    ToastUtils.show(OpenVipActivity.this, "支付失败，请稍后再试");
                }
                // Runs after either pay branch, and also when payType matches neither.
                dismissLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                ToastUtils.show(OpenVipActivity.this, "支付失败，请稍后再试");
                dismissLoading();
            }
        }, () -> dismissLoading());
    }

    public final void loadUserRichInfo() {
        // Fetches the user's wealth info with no parameters. On success it caches the model as
        // JSON under "user_rich" and passes it to updateUserRich. Codes 101, 102 and 103 clear the
        // stored user data and open LoginActivity; other codes show rd, or a default message when
        // rd is empty.
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        userRichDisposable = RetrofitProvider.getApiService().queryUserRich(params)
                .map(UserRichParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<UserRichResponse>>() {
                    @Override
                    public void accept(BaseResponse<UserRichResponse> response) throws Exception {
                        if ("0".equals(response.getRc()) && null != response.getModel()) {
                            UserRichResponse model = response.getModel();
                            // The model is serialized back to JSON with Gson and is only cached
                            // when that text is non-empty.
                            String json = new Gson().toJson(model);
                            if (!TextUtils.isEmpty(json)) {
                                PrefsUtils.putString(context, "user_rich", json);
                                updateUserRich(model);
                            }
                        } else {
                            String rc = response.getRc();
                            // 101/102/103: 登录已失效
                            if ("101".equals(rc) || "102".equals(rc) || "103".equals(rc)) {
                                PrefsUtils.clearUserData(mActivity);
                                ToastUtils.show(OpenVipActivity.this, "登录超时, 请重新登录");
                                startActivity(new Intent(OpenVipActivity.this, LoginActivity.class));
                                dismissLoading();
                                // The early return skips the shared dismissLoading at the end,
                                // which is why it is called just above.
                                return;
                            } else {
                                if (!TextUtils.isEmpty(response.getRd())) {
                                    ToastUtils.show(OpenVipActivity.this, response.getRd());
                                } else {
                                    ToastUtils.show(OpenVipActivity.this, "获取用户财富信息失败");
                                }
                            }
                        }
                        dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.show(OpenVipActivity.this, "获取用户财富信息异常");
                        dismissLoading();
                    }
                });
    }

    private void updateUserRich(UserRichResponse model) {
        // A null model changes nothing. From the response, only viptype is kept on the activity,
        // in vipType.
        if (null != model) {
            String sviptime = model.getSviptime();
            Date superVipDate = AppUtils.parseTime(sviptime, DateFormatType.ALL_TIME);
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(superVipDate);
            model.getSviptype();
            Date vipDate = AppUtils.parseTime(model.getViptime(), DateFormatType.ALL_TIME);
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(vipDate);
            vipType = model.getViptype();
        }
    }

    public final void loadVipInfo() {
        // Queries the server plan lists with the stored account creation time and member type. A
        // successful reply replaces the lists, defaults and adapter data just as loadData does,
        // but an empty list here never closes the screen.
        showLoading(true);
        LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(context);
        String time = "";
        // ctime is sent as an empty string when no user info is stored or its ctime is empty.
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getCtime())) {
            time = userInfo.getCtime();
        }

        LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(context);
        // viptype defaults to "0" only when no wealth record is stored; a stored record with a
        // null viptype sends null.
        String mViptype = "0";
        if (null != userRich) {
            mViptype = userRich.getViptype();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctime", time);
        params.put("viptype", mViptype);
        // In initData, loadData has already run synchronously, so this main-thread result arrives
        // later and overwrites the defaults that came from the cached config.
        vipPricesDisposable = RetrofitProvider.getApiService().queryVipList(params)
                .map(VipPricesParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<VipPricesResponse>>() {
                    @Override
                    public void accept(BaseResponse<VipPricesResponse> response) throws Exception {
                        if ("0".equals(response.getRc()) && null != response.getModel()) {
                            VipPricesResponse model = response.getModel();

                            String jbviplist = model.getJbviplist();
                            if (!TextUtils.isEmpty(jbviplist)) {
                                vipPriceList = new Gson().fromJson(jbviplist, new TypeToken<ArrayList<VipPriceModel>>() {
                                }.getType());
                                if (null != vipPriceList && vipPriceList.size() > 0) {

                                    VipPriceModel vipPriceModel = vipPriceList.get(0);
                                    vipTime = vipPriceModel.getTime();
                                    commonVipType = vipPriceModel.getViptype();
                                    // A non-numeric rmb throws inside this consumer, so RxJava
                                    // passes it to the error consumer below, which shows the same
                                    // "未获取到VIP活动数据" toast.
                                    double rmb = Double.parseDouble(vipPriceModel.getRmb());
                                    vipPrice = vipPriceModel.getRmb();
                                    vipAdapter.setNewData(vipPriceList);

                                }
                            }

                            String jbsviplist = model.getJbsviplist();//超级
                            if (!TextUtils.isEmpty(jbsviplist)) {
                                superVipPriceList = new Gson().fromJson(jbsviplist, new TypeToken<ArrayList<SVipPriceModel>>() {
                                }.getType());
                                if (null != superVipPriceList && superVipPriceList.size() > 0) {
                                    SVipPriceModel vipPriceModel = superVipPriceList.get(0);
                                    vipPriceModel.setSelect(true);
                                    vipKind = "super";
                                    superTime = vipPriceModel.getTime();
                                    superVipType = vipPriceModel.getViptype();
                                    double rmb = Double.parseDouble(vipPriceModel.getRmb());
                                    superPrice = vipPriceModel.getRmb();
                                    mBinding.nameText.setText("总价¥" + superPrice + "    立即开通");


                                    superAdapter.setNewData(superVipPriceList);

                                }
                            }


                        } else {
                            // Any rc other than "0", or a null model, leaves the current lists and
                            // defaults unchanged.
                            ToastUtils.show(OpenVipActivity.this, "未获取到VIP活动数据");
                        }
                        dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.show(OpenVipActivity.this, "未获取到VIP活动数据");
                        dismissLoading();
                    }
                });
    }

    public final void updatePayType(String tag) {
        // Tag "2" selects only settingsImage and tag "1" selects only avatarImage; any other tag
        // clears both.
        mBinding.settingsImage.setSelected("2".equals(tag));
        mBinding.avatarImage.setSelected("1".equals(tag));
    }

    public final void updateOrderStatus(String status) {

        // Reports a status for the current orderId without waiting on the result. The response is
        // ignored and errors are only printed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("crgid", orderId);
        params.put("status", status);
        statusDisposable = RetrofitProvider.getApiService().updateCrgStatus(params)
                .map(PlainBaseResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onFailure() {
        ToastUtils.show(OpenVipActivity.this, "支付失败");
        // Status "2" is sent when the payment fails.
        updateOrderStatus("2");
    }

    @Override
    public void onCancel() {
        ToastUtils.show(OpenVipActivity.this, "支付取消");
        // Status "20" is sent when the user cancels the payment.
        updateOrderStatus("20");
    }

    @Override
    public void onSuccess() {
        // Asks the server about the order by its crgid. The result goes to OrderStatusConsumer and
        // any error goes to OpenVipErrorConsumer, and each of them is given this activity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("crgid", orderId);
        orderCheckDisposable = RetrofitProvider.getApiService().queryOrderInfo(params)
                .map(OrderQueryParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStatusConsumer(OpenVipActivity.this), new OpenVipErrorConsumer(OpenVipActivity.this));
    }

    @Override
    public void onDestroy() {
        // getInstance is called before the static listeners list is read, as in initListener.
        // Removing this activity stops the static list from keeping a reference to it once it is
        // destroyed.
        PayNotifier.getInstance(OpenVipActivity.this);
        ArrayList<PayListener> listeners = PayNotifier.listeners;
        if (listeners.contains(OpenVipActivity.this)) {
            listeners.remove(OpenVipActivity.this);
        }
        // Disposing of still-active requests stops their callbacks from touching mBinding or
        // showing toasts after the activity is gone.
        if (null != userRichDisposable && !userRichDisposable.isDisposed()) {
            userRichDisposable.dispose();
        }
        if (null != vipPricesDisposable && !vipPricesDisposable.isDisposed()) {
            vipPricesDisposable.dispose();
        }
        if (null != payDisposable && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        if (null != orderCheckDisposable && !orderCheckDisposable.isDisposed()) {
            orderCheckDisposable.dispose();
        }
        if (null != statusDisposable && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {

        // Reloads all three sources on the main thread: the cached config (which may finish the
        // activity), the wealth info (here without the network check that initData uses) and the
        // server plan lists.
        loadData();
        loadUserRichInfo();
        loadVipInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public View getLayoutView() {
        // The layout is inflated without a parent and bound by hand. Each required view is looked
        // up, and the first missing one aborts with an exception.
        View rootView = getLayoutInflater().inflate(R.layout.activity_open_vip, null, false);
        // Holds the ID currently being looked up, so the exception after the block can name the
        // view that was missing.
        int id;
        // Any break leaves this labeled block, which skips the return and lands on the throw.
        missingId:
        {
            id = R.id.iv_vip_alipay_icon;
            ImageView avatarImage = rootView.findViewById(id);
            if (null == avatarImage) break missingId;

            id = R.id.iv_vip_alipay_check;
            ImageView settingsImage = rootView.findViewById(id);
            if (null == settingsImage) break missingId;

            id = R.id.iv_vip_wechat_icon;
            ImageView mineHelpImage = rootView.findViewById(id);
            if (null == mineHelpImage) break missingId;

            id = R.id.iv_vip_wechat_check;
            ImageView mineShareImage = rootView.findViewById(id);
            if (null == mineShareImage) break missingId;

            id = R.id.ll_vip_alipay;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (null == headerLayout) break missingId;

            id = R.id.include_title_vip;
            View titleBar_ = rootView.findViewById(id);
            if (null == titleBar_) break missingId;
            IncludeTitleBarBinding titleBar = IncludeTitleBarBinding.bind(titleBar_);

            id = R.id.ll_vip_wechat;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (null == contentLayout) break missingId;

            id = R.id.rv_vip_super;
            RecyclerView orderList = rootView.findViewById(id);
            if (null == orderList) break missingId;

            id = R.id.rv_vip_common;
            RecyclerView serviceList = rootView.findViewById(id);
            if (null == serviceList) break missingId;

            id = R.id.tv_vip_super_title;
            TextView nameText = rootView.findViewById(id);
            if (null == nameText) break missingId;

            id = R.id.tv_vip_pay;
            TextView phoneText = rootView.findViewById(id);
            if (null == phoneText) break missingId;

            id = R.id.tv_vip_common_title;
            TextView balanceText = rootView.findViewById(id);
            if (null == balanceText) break missingId;

            id = R.id.tv_vip_pay_way;
            TextView payWayText = rootView.findViewById(id);
            if (null == payWayText) break missingId;

            id = R.id.tv_vip_alipay;
            TextView alipayText = rootView.findViewById(id);
            if (null == alipayText) break missingId;

            id = R.id.tv_vip_wechat;
            TextView wechatText = rootView.findViewById(id);
            if (null == wechatText) break missingId;

            id = R.id.tv_vip_notice_title;
            TextView noticeTitleText = rootView.findViewById(id);
            if (null == noticeTitleText) break missingId;

            id = R.id.tv_vip_agreement;
            TextView agreementText = rootView.findViewById(id);
            if (null == agreementText) break missingId;

            id = R.id.tv_vip_notice;
            TextView noticeText = rootView.findViewById(id);
            if (null == noticeText) break missingId;

            id = R.id.tv_vip_service;
            TextView serviceText = rootView.findViewById(id);
            if (null == serviceText) break missingId;

            id = R.id.tv_vip_rights_title;
            TextView rightsTitleText = rootView.findViewById(id);
            if (null == rightsTitleText) break missingId;

            id = R.id.tv_vip_rights;
            TextView rightsText = rootView.findViewById(id);
            if (null == rightsText) break missingId;

            // The cast requires the layout root to be a LinearLayout. Binding fields keep their
            // own names but hold the views found above; for example, nameText is
            // tv_vip_super_title and phoneText is tv_vip_pay.
            mBinding = new FragmentMineBinding((LinearLayout) rootView, avatarImage, settingsImage, mineHelpImage, mineShareImage, headerLayout, titleBar, contentLayout, orderList, serviceList, nameText, phoneText, balanceText, payWayText, alipayText, wechatText, noticeTitleText, agreementText, noticeText, serviceText, rightsTitleText, rightsText);
            return mBinding.rootLayout;
        }
        // getResourceName turns the integer ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
        Bundle data = getIntent().getBundleExtra("key_data");
        if (null != data) {
            data.getString("source_page");
            data.getString("analytics_source");
        }
        // Both grids use three columns, with spacing built from 14dp and 0dp converted to pixels
        // by AutoSizeUtils.
        mBinding.serviceList.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.serviceList.setHasFixedSize(true);
        mBinding.serviceList.addItemDecoration(new GridSpacingDecoration(AutoSizeUtils.dp2px(this, 14f), AutoSizeUtils.dp2px(this, 0f)));

        // The adapters are created before loadData runs, because loadData and loadVipInfo call
        // setNewData on them.
        vipAdapter = new VipCenterAdapter();
        mBinding.serviceList.setAdapter(vipAdapter);

        mBinding.orderList.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.orderList.setHasFixedSize(true);
        mBinding.orderList.addItemDecoration(new GridSpacingDecoration(AutoSizeUtils.dp2px(this, 14f), AutoSizeUtils.dp2px(this, 0f)));

        superAdapter = new VipSuperAdapter();
        mBinding.orderList.setAdapter(superAdapter);


        // Selects the image for the default payType "2" before any plan data loads.
        updatePayType(payType);

        loadData();
        // The wealth query is skipped while offline. The price query always runs, and if it fails
        // it shows a toast instead of closing the screen.
        if (isNetworkAvailable()) {
            loadUserRichInfo();
        }
        loadVipInfo();
    }

    @Override
    public void initListener() {
        // The contains check keeps this activity from being added to the static list twice when
        // initListener runs again.
        PayNotifier.getInstance(OpenVipActivity.this);
        ArrayList<PayListener> listeners = PayNotifier.listeners;
        if (!listeners.contains(OpenVipActivity.this)) {
            listeners.add(OpenVipActivity.this);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getResources().getString(R.string.vip_agreement));
        ClickSpan userSpan = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(context, "http://docs.example/yhxy.html", "用户协议");
            }
        };
        ClickSpan privacySpan = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(context, "http://docs.example/yszc.html", "隐私政策");
            }
        };
        ClickSpan serviceSpan = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(context, "http://docs.example/tqfwxy.html", "特权服务协议");
            }
        };
        // The spans cover fixed character ranges of R.string.vip_agreement. If that text changes,
        // these offsets must move with it, and an end past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        spannable.setSpan(userSpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacySpan, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(serviceSpan, 31, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps on the text to the ClickSpan onClick handlers;
        // without it the spans do not respond.
        mBinding.phoneText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.phoneText.setText(spannable);

        spannable = new SpannableStringBuilder();
        spannable.append(getResources().getString(R.string.vip_service));
        ClickSpan customerSpan = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                OpenVipActivity.this.startActivity(new Intent(OpenVipActivity.this, ServiceSmartActivity.class));
            }
        };
        // This range is a fixed offset into R.string.vip_service and follows the same rule as the
        // agreement spans above.
        spannable.setSpan(customerSpan, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.balanceText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.balanceText.setText(spannable);

        // Each click handler is given this activity; the payment choice, plan selection and the
        // nameText pay action are handled there.
        mBinding.contentLayout.setOnClickListener(new OpenVipPayClickListener(this));
        mBinding.headerLayout.setOnClickListener(new VipClickListener(this));
        vipAdapter.setOnItemClickListener(new VipItemClickListener(this));
        superAdapter.setOnItemClickListener(new SuperItemClickListener(this));
        mBinding.nameText.setOnClickListener(new SuperPayClickListener(this));
    }

    @Override
    public void initView() {
        // Sizes the title bar divider to the status bar height, then makes the status bar
        // transparent.
        AppUtils.setStatusBarHeight(mBinding.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        mBinding.titleBar.titleText.setText("会员中心");
        // INVISIBLE hides the back button but keeps its space, so the title keeps its position.
        mBinding.titleBar.backContainer.setVisibility(View.INVISIBLE);
    }
}

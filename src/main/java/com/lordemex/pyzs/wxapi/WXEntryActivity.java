/*
 * Receives WeChat SDK callbacks for a share or an authorization and turns a granted authorization
 * into an app login or account bind. initData and onNewIntent hand each delivered intent to the
 * API, which calls onResp. onResp closes the screen for denied, share, cancelled and failed
 * results; for a successful authorization it passes the code to requestLogin with a bind flag read
 * from preferences. On a good server reply requestLogin saves the user data; when binding it just
 * closes, and otherwise it opens the screen named in the shared application bundle, closes the
 * login screens and posts an update event.
 */
package com.lordemex.pyzs.wxapi;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ItemSimpleBinding;
import app.config.AppConfig;
import app.net.RetrofitProvider;
import app.net.WechatLoginParser;
import app.ui.stack.ActivityStack;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.activity.BindPhoneActivity;
import com.lordemex.pyzs.activity.LoginActivity;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.event.UpdateUserInfoEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity<ItemSimpleBinding> implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    /**
     * Set in onResp before the request starts and read again in the reply handler, which closes at
     * once when it is "bind".
     */
    public String loginOrBind;

    public static final int DEFAULT_VALUE = 0x00000000;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.item_simple, null, false);
        Objects.requireNonNull(view, "rootView");
        // Inflating with a null parent returns the layout's own root, and this cast requires that
        // root to be a RelativeLayout.
        model = new ItemSimpleBinding((RelativeLayout) view);
        return model.rootLayout;
    }

    @Override
    public void initData() {
        // handleIntent parses the launching intent and calls onResp on this object when the intent
        // carries a response.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        wxApi.handleIntent(getIntent(), this);
        // The target screen comes from a bundle held by the application, not from this activity's
        // intent; requestLogin later removes key_class_name from that same bundle object before
        // forwarding it.
        extras = BaseApplication.bundle;
        if (extras != null) {
            className = extras.getString("key_class_name");
            extras.getString("key_class_type");
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the newest delivery when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        // Denied auth is checked before the type, so it closes the screen whatever the response
        // type.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            finishActivity();
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Every share result, whatever its code, just closes the screen.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    finishActivity();
                    break;
            }
        } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because only auth responses reach this branch.
                    String code = ((SendAuth.Resp) baseResp).code;
                    // Any stored value other than "bind", including the default "login", sends
                    // isbind "0".
                    loginOrBind = PrefsUtils.getStringOrDefault(context, "login_or_bind_wx", "login");
                    if ("bind".equals(loginOrBind)) {
                        requestLogin("1", code);
                    } else {
                        requestLogin("0", code);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(this, "用户取消");
                    finishActivity();
                    break;
                default:
                    ToastUtils.show(this, "登录失败，请稍后重试");
                    finishActivity();
                    break;
            }
        }
    }

    public final void requestLogin(String isBind, String authCode) {
        // The loading indicator stays up until one of the two handlers below dismisses it.
        showLoading(true);

        HashMap<String, Object> params = new HashMap<>();
        params.put("isbind", isBind);
        params.put("code", authCode);

        // The disposable is kept so onDestroy can cancel the request; the parser runs on the io
        // thread and both handlers run on the main thread.
        requestDisposable = RetrofitProvider.getApiService().wechatLogin(params)
                .map(WechatLoginParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void accept(BaseResponse<LoginResponse> responseBaseResponse) throws Exception {
                        // A reply counts as success only when rc is "0" and a model is present; on
                        // failure the toast is shown but the screen stays open.
                        if (TextUtils.equals("0", responseBaseResponse.getRc()) && responseBaseResponse.getModel() != null) {
                            final LoginResponse loginResponse = responseBaseResponse.getModel();
                            String data = new Gson().toJson(loginResponse.getUserinfo());
                            String dataRich = new Gson().toJson(loginResponse.getUserrich());
                            String uid = loginResponse.getUserinfo().getUid();
                            String did = loginResponse.getUserinfo().getDid();
                            // Each value is stored only when non-empty, so an empty field keeps
                            // whatever was saved before.
                            if (!TextUtils.isEmpty(data)) {
                                PrefsUtils.putString(context, "user_info", data);
                            }
                            if (!TextUtils.isEmpty(dataRich)) {
                                PrefsUtils.putString(context, "user_rich", dataRich);
                            }
                            if (!TextUtils.isEmpty(uid)) {
                                PrefsUtils.putString(context, "uid", uid);
                            }
                            if (!TextUtils.isEmpty(did)) {
                                PrefsUtils.putString(context, "did", did);
                            }
                            if ("bind".equals(loginOrBind)) {
                                finishActivity();
                            } else {
                                if (!TextUtils.isEmpty(className)) {
                                    // The target is skipped only when its name contains
                                    // OpenVipActivity and the user already holds a valid VIP or
                                    // SVIP; for example, a VIP user headed for OpenVipActivity
                                    // gets the toast and no screen is started.
                                    if (!className.contains("OpenVipActivity") || (!PrefsUtils.isValidVip(context) && !PrefsUtils.isValidSvip(context))) {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName(context, className));
                                        // The class name is dropped so the bundle passed under
                                        // key_data holds only the data meant for the target.
                                        extras.remove("key_class_name");
                                        intent.putExtra("key_data", extras);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show(WXEntryActivity.this, "您已是vip会员");
                                    }
                                }
                                // Starting the target first and then closing this activity and any
                                // BindPhoneActivity or LoginActivity instances leaves the target
                                // on top.
                                finishActivity();
                                ActivityStack.getInstance().finishActivitiesOf(BindPhoneActivity.class);
                                ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);

                                // Posted only on the login path; the bind path finishes earlier
                                // without it.
                                EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                            }
                        } else {
                            ToastUtils.show(WXEntryActivity.this, "登录失败，请稍后重试");
                        }
                        dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.show(WXEntryActivity.this, "登录失败，请稍后重试");
                        dismissLoading();
                    }
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    public String className;
    public Bundle extras;

    public Disposable requestDisposable;

    @Override
    public void onDestroy() {
        // Disposing stops the reply handlers from running after the activity is gone.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }
}

/*
 * Drives phone-number login and phone binding on one screen, with the mode taken from the req_type
 * extra in initData. sendSmsCode requests a code and, on success, starts a 60-second countdown on
 * titleText. bindPhone posts the phone and code and, on success, saves the returned user data to
 * preferences. It then finishes the screen and, unless isHideSkip is set in bind mode, also closes
 * LoginActivity instances and may open a follow-up screen named in the key_data bundle; in every
 * success case it posts UpdateUserInfoEvent. The requests and the timer are kept in fields so
 * onDestroy can stop them.
 */
package com.lordemex.pyzs.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.ActivityBindPhoneBinding;
import app.listener.BindPhoneBackListener;
import app.listener.BindPhoneClearListener;
import app.listener.BindPhoneCloseListener;
import app.listener.BindPhoneCodeListener;
import app.listener.BindPhoneConfirmListener;
import app.listener.BindPhoneWxListener;
import app.net.BaseResponseParser;
import app.net.UserLoginParser;
import app.net.RetrofitProvider;
import app.ui.stack.ActivityStack;
import app.util.PrefsUtils;
import app.util.SmsCountDownTimer;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.event.UpdateUserInfoEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * initData replaces this with the req_type extra; when that extra is missing the value becomes
     * null, and the screen is set up as in bind mode.
     */
    public String requestType = "login";
    public int smsState = 0;//0：获取验证码 1.重新获取
    /**
     * Fully qualified class name of the screen to open after success, read from the key_data
     * bundle; it is used only when non-empty.
     */
    public String targetClassName;
    /**
     * The key_data bundle; it is forwarded to the follow-up screen under the same key after
     * key_class_name is removed.
     */
    public Bundle targetExtras;
    public String bindType;
    public String phone;
    public String smsCode;
    /**
     * When true, sendSmsCode refuses to send without an image code.
     */
    public boolean needImageCode = false;
    /** Where the captcha image is saved. */
    public String captchaPath;
    public String imageCode;
    /**
     * A new timer is created for each successful SMS request, and onDestroy cancels it.
     */
    public SmsCountDownTimer countDownTimer;
    /**
     * Each disposable holds the latest request of one kind, so onDestroy can dispose it if it is
     * still live.
     */
    public io.reactivex.disposables.Disposable bindDisposable;
    public io.reactivex.disposables.Disposable smsDisposable;
    public io.reactivex.disposables.Disposable otherDisposable;
    /**
     * Read from is_hide_skip. When true, back and a successful bind close only this screen and
     * leave any LoginActivity open, and bind mode hides hintText.
     */
    public boolean isHideSkip;

    /**
     * Keeps logoImage visible only while the field it watches has text; initListener attaches it
     * to passwordInput.
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing one character gives length 1 and shows logoImage; deleting it gives
            // 0 and hides it again.
            if (s.length() > 0) {
                model.logoImage.setVisibility(View.VISIBLE);
            } else {
                model.logoImage.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks of the timer that was given titleText; the three requests
        // are disposed only if still live.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (bindDisposable != null && !bindDisposable.isDisposed()) {
            bindDisposable.dispose();
        }
        if (smsDisposable != null && !smsDisposable.isDisposed()) {
            smsDisposable.dispose();
        }
        if (otherDisposable != null && !otherDisposable.isDisposed()) {
            otherDisposable.dispose();
        }
    }

    /**
     * Back finishes the screen; the event is still passed to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Other keys, such as volume, leave the screen open.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Both branches finish this screen; only when skip is allowed are LoginActivity instances
        // on the stack closed too, matching what bindPhone does after success.
        if (isHideSkip) {
            finishActivity();
        } else {
            finishActivity();
            ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View getLayoutView() {
        // Inflated unattached; the root must be a ConstraintLayout, and all 21 looked-up views
        // must exist or the exception below is thrown.
        View view = getLayoutInflater().inflate(R.layout.activity_bind_phone, null, false);
        // Views are bound one by one; the id of the first missing one is reported.
        int missingId = R.id.btn_bind_confirm;
        Button loginButton = view.findViewById(R.id.btn_bind_confirm);
        if (loginButton != null) {
            missingId = R.id.cb_bind_agreement;
            CheckBox checkBox = view.findViewById(R.id.cb_bind_agreement);
            if (checkBox != null) {
                missingId = R.id.view_bind_status_bar;
                View divider = view.findViewById(R.id.view_bind_status_bar);
                if (divider != null) {
                    missingId = R.id.et_bind_img_code;
                    EditText firstInput = view.findViewById(R.id.et_bind_img_code);
                    if (firstInput != null) {
                        missingId = R.id.et_bind_sms_code;
                        EditText secondInput = view.findViewById(R.id.et_bind_sms_code);
                        if (secondInput != null) {
                            missingId = R.id.et_bind_phone;
                            EditText passwordInput = view.findViewById(R.id.et_bind_phone);
                            if (passwordInput != null) {
                                missingId = R.id.group_bind_img_code;
                                Group inputGroup = view.findViewById(R.id.group_bind_img_code);
                                if (inputGroup != null) {
                                    missingId = R.id.iv_bind_close;
                                    ImageView avatarImage = view.findViewById(R.id.iv_bind_close);
                                    if (avatarImage != null) {
                                        missingId = R.id.iv_bind_clear;
                                        ImageView logoImage = view.findViewById(R.id.iv_bind_clear);
                                        if (logoImage != null) {
                                            missingId = R.id.iv_bind_img_code;
                                            ImageView iconImage = view.findViewById(R.id.iv_bind_img_code);
                                            if (iconImage != null) {
                                                missingId = R.id.iv_bind_wechat;
                                                ImageView closeImage = view.findViewById(R.id.iv_bind_wechat);
                                                if (closeImage != null) {
                                                    missingId = R.id.ll_bind_form;
                                                    LinearLayout formLayout = view.findViewById(R.id.ll_bind_form);
                                                    if (formLayout != null) {
                                                        missingId = R.id.ll_bind_other_login;
                                                        LinearLayout codeLayout = view.findViewById(R.id.ll_bind_other_login);
                                                        if (codeLayout != null) {
                                                            missingId = R.id.tv_bind_get_code;
                                                            TextView firstLabel = view.findViewById(R.id.tv_bind_get_code);
                                                            if (firstLabel != null) {
                                                                missingId = R.id.tv_bind_phone_label;
                                                                TextView secondLabel = view.findViewById(R.id.tv_bind_phone_label);
                                                                if (secondLabel != null) {
                                                                    missingId = R.id.tv_bind_code_label;
                                                                    TextView thirdLabel = view.findViewById(R.id.tv_bind_code_label);
                                                                    if (thirdLabel != null) {
                                                                        missingId = R.id.tv_bind_skip;
                                                                        TextView fourthLabel = view.findViewById(R.id.tv_bind_skip);
                                                                        if (fourthLabel != null) {
                                                                            missingId = R.id.tv_bind_subtitle;
                                                                            TextView fifthLabel = view.findViewById(R.id.tv_bind_subtitle);
                                                                            if (fifthLabel != null) {
                                                                                missingId = R.id.tv_bind_other_login;
                                                                                TextView sixthLabel = view.findViewById(R.id.tv_bind_other_login);
                                                                                if (sixthLabel != null) {
                                                                                    missingId = R.id.tv_bind_wechat;
                                                                                    TextView seventhLabel = view.findViewById(R.id.tv_bind_wechat);
                                                                                    if (seventhLabel != null) {
                                                                                        missingId = R.id.view_bind_bottom;
                                                                                        View bottomView = view.findViewById(R.id.view_bind_bottom);
                                                                                        if (bottomView != null) {
                                                                                            // Stores the binding in model, which every init
                                                                                            // method, the text watcher and both request
                                                                                            // callbacks read.
                                                                                            return (model = new ActivityBindPhoneBinding((ConstraintLayout) view,
                                                                                                    loginButton, checkBox, divider, firstInput, secondInput, passwordInput,
                                                                                                    inputGroup, avatarImage, logoImage, iconImage, closeImage,
                                                                                                    formLayout, codeLayout, firstLabel, secondLabel, thirdLabel,
                                                                                                    fourthLabel, fifthLabel, sixthLabel, seventhLabel, bottomView)).rootLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tv_bind_skip absent, missingId was set to that id just before its lookup,
        // so the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        Intent launchIntent = getIntent();
        // The key_data bundle is optional; without it targetClassName stays null and no follow-up
        // screen is opened after success.
        targetExtras = launchIntent.getBundleExtra("key_data");
        if (targetExtras != null) {
            targetClassName = targetExtras.getString("key_class_name");
            targetExtras.getString("key_class_type");
        }
        // A missing req_type yields null, which fails the "login" check below and sets up bind
        // mode.
        requestType = getIntent().getStringExtra("req_type");
        isHideSkip = getIntent().getBooleanExtra("is_hide_skip", false);
        // Login mode shows formLayout and closeImage and hides hintText; bind mode hides
        // formLayout and closeImage.
        if ("login".equals(requestType)) {
            model.loginButton.setText("登录");
            model.subtitleText.setText("手机号登录");
            model.hintText.setVisibility(View.GONE);
            model.formLayout.setVisibility(View.VISIBLE);
            model.closeImage.setVisibility(View.VISIBLE);
        } else {
            model.loginButton.setText("绑定");
            model.formLayout.setVisibility(View.GONE);
            model.closeImage.setVisibility(View.GONE);
            // Both branches set the same subtitle; isHideSkip only decides whether hintText, whose
            // click goes to BindPhoneBackListener, is shown.
            if (isHideSkip) {
                model.subtitleText.setText("手机号绑定");
                model.hintText.setVisibility(View.GONE);
            } else {
                model.subtitleText.setText("手机号绑定");
                model.hintText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        // Each listener gets this activity; logoImage, which the text watcher shows or hides, gets
        // the clear listener.
        model.avatarImage.setOnClickListener(new BindPhoneCloseListener(this));
        model.hintText.setOnClickListener(new BindPhoneBackListener(this));
        model.passwordInput.addTextChangedListener(phoneTextWatcher);
        model.logoImage.setOnClickListener(new BindPhoneClearListener(this));
        model.loginButton.setOnClickListener(new BindPhoneConfirmListener(this));
        model.titleText.setOnClickListener(new BindPhoneCodeListener(this));
        model.closeImage.setOnClickListener(new BindPhoneWxListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.divider);
        AppUtils.setTransparentStatusBar(this, true);
    }


    /**
     * Sends opsrc, phone and imgcode as a map to getSmsCode and reports the outcome by toast; the
     * loading indicator shown before the request is dismissed in both the result and the error
     * callback.
     */
    public final void sendSmsCode(String opsrc, String phone, String imgcode) {
        // Example: with needImageCode true and an empty or null imgcode, a toast is shown and the
        // method returns before showLoading, so no request is made; with needImageCode false, an
        // empty imgcode is still sent.
        if (needImageCode && TextUtils.isEmpty(imgcode)) {
            ToastUtils.showToast(this, "请填写图片验证码");
            return;
        }
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("opsrc", opsrc);
        params.put("phone", phone);
        params.put("imgcode", imgcode);
        // Each call replaces smsDisposable, so onDestroy disposes only the most recent request.
        // The call runs on the io scheduler and the callbacks on the main thread, where they
        // update views and show toasts.
        smsDisposable = RetrofitProvider.getApiService().getSmsCode(params)
                .map(BaseResponseParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse groupResponse = (BaseResponse) o;
                        // An rc of "0" counts as success here: smsState becomes 1 and a new
                        // countdown starts.
                        if ("0".equals(groupResponse.getRc())) {
                            ToastUtils.showToast(BindPhoneActivity.this, "短信已发送，请注意查收");
                            smsState = 1;
                            //倒计时
                            countDownTimer = new SmsCountDownTimer(BindPhoneActivity.this, model.titleText, 1000 * 60, 1000);
                            countDownTimer.start();
                        } else if (!TextUtils.isEmpty(groupResponse.getRd())) {
                            ToastUtils.showToast(BindPhoneActivity.this, groupResponse.getRd());
                        } else {
                            ToastUtils.showToast(BindPhoneActivity.this, "获取短信验证码失败，请稍后重新");
                        }
                        // Reached on every branch of the result handler.
                        dismissLoading();
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((Throwable) o).printStackTrace();
                        // Request or parsing errors land here: the trace is printed, a fixed
                        // message is shown and loading is dismissed.
                        ToastUtils.showToast(BindPhoneActivity.this, "获取短信验证码异常，请稍后重新");
                        dismissLoading();
                    }
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Posts isbind, phone and smscode to userLogin in both modes. The response is mapped by
     * UserLoginParser and, on success, saved and followed by navigation that depends on
     * requestType and isHideSkip.
     */
    public final void bindPhone(String isbind, String phone, String smscode) {
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("isbind", isbind);
        params.put("phone", phone);
        params.put("smscode", smscode);
        // Each call replaces bindDisposable; onDestroy disposes the latest one.
        bindDisposable = RetrofitProvider.getApiService().userLogin(params)
                .map(UserLoginParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse groupResponse = (BaseResponse) o;
                        // Success needs both rc "0" and a non-null model; any other response only
                        // shows the failure toast.
                        if ("0".equals(groupResponse.getRc()) && groupResponse.getModel() != null) {
                            LoginResponse loginResponse = (LoginResponse) groupResponse.getModel();
                            // User info and user rich data are stored as Gson JSON strings; uid
                            // and did are read from the same user info object.
                            String json = new Gson().toJson(loginResponse.getUserinfo());
                            String rich = new Gson().toJson(loginResponse.getUserrich());
                            String uid = loginResponse.getUserinfo().getUid();
                            String did = loginResponse.getUserinfo().getDid();
                            // Each value is written only when non-empty, so an empty value keeps
                            // whatever was stored before under that key.
                            if (!TextUtils.isEmpty(json)) {
                                PrefsUtils.putString(context, "user_info", json);
                            }
                            if (!TextUtils.isEmpty(rich)) {
                                PrefsUtils.putString(context, "user_rich", rich);
                            }
                            if (!TextUtils.isEmpty(uid)) {
                                PrefsUtils.putString(context, "uid", uid);
                            }
                            if (!TextUtils.isEmpty(did)) {
                                PrefsUtils.putString(context, "did", did);
                            }

                            // Only the exact value "bind" takes this branch; "login", null or any
                            // other type takes the else branch.
                            if ("bind".equals(requestType)) {
                                // With skip hidden, success closes only this screen and does not
                                // open the target screen, even if key_data named one.
                                if (isHideSkip) {
                                    finishActivity();
                                    EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                                } else {
                                    if (!TextUtils.isEmpty(targetClassName)) {
                                        // Example: a targetClassName containing OpenVipActivity
                                        // while isValidSvip or isValidVip is true shows the
                                        // already-VIP toast and opens nothing, but the screen
                                        // still closes below.
                                        if (targetClassName.contains("OpenVipActivity") && (PrefsUtils.isValidSvip(context) || PrefsUtils.isValidVip(context))) {
                                            ToastUtils.showToast(BindPhoneActivity.this, "您已是vip会员");
                                        } else {
                                            Intent newIntent = new Intent();
                                            // The target is started by class name through a
                                            // ComponentName built from this context, and the
                                            // forwarded bundle drops key_class_name first.
                                            newIntent.setComponent(new ComponentName(context, targetClassName));
                                            targetExtras.remove("key_class_name");
                                            newIntent.putExtra("key_data", targetExtras);
                                            startActivity(newIntent);
                                        }
                                    }
                                    // Closes this screen and any LoginActivity instances, then
                                    // posts UpdateUserInfoEvent(true) so EventBus subscribers can
                                    // refresh user data.
                                    finishActivity();
                                    ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);
                                    EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                                }
                            } else {
                                // The login path repeats the bind-without-skip steps: an optional
                                // target launch, then closing this screen and LoginActivity, then
                                // the event.
                                if (!TextUtils.isEmpty(targetClassName)) {
                                    if (targetClassName.contains("OpenVipActivity") && (PrefsUtils.isValidSvip(context) || PrefsUtils.isValidVip(context))) {
                                        ToastUtils.showToast(BindPhoneActivity.this, "您已是vip会员");
                                    } else {
                                        Intent newIntent = new Intent();
                                        newIntent.setComponent(new ComponentName(context, targetClassName));
                                        targetExtras.remove("key_class_name");
                                        newIntent.putExtra("key_data", targetExtras);
                                        startActivity(newIntent);
                                    }
                                }
                                finishActivity();
                                ActivityStack.getInstance().finishActivitiesOf(LoginActivity.class);
                                EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                            }
                        } else {
                            // Covers a non-zero rc and a null model alike.
                            ToastUtils.showToast(BindPhoneActivity.this, "请求失败，请稍后重试");
                        }
                        // Reached on both outcomes of the result handler.
                        dismissLoading();
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((Throwable) o).printStackTrace();
                        // Request or parsing errors print the trace, show a fixed message and
                        // dismiss loading; no user data is changed.
                        ToastUtils.showToast(BindPhoneActivity.this, "请求异常，请稍后重试");
                        dismissLoading();
                    }
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

    }
}

/*
 * User profile screen that shows the signed-in state from stored preferences and refreshes it from
 * the server on every resume and whenever the fragment becomes visible again. requestUserInfo
 * calls ApiRequests.login, writes the returned user and membership data to preferences as JSON,
 * and then calls initData. initData rebuilds the labels, avatar and membership badge from the
 * stored values. When the user is not logged in, initData resets the screen to a sign-in prompt
 * without any network call. One Disposable tracks the request in flight: a new request disposes
 * the previous one, and onDestroyView disposes it as well.
 */
package app.audio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.LoginResponse;

import java.util.concurrent.ExecutorService;

import app.base.BaseFragment;
import app.binding.UserCenterBinding;
import app.net.ApiRequests;
import app.util.FileUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * @Description: M-我的
 */
public class UserCenterFragment extends BaseFragment<UserCenterBinding> {

  /**
   * The one in-flight login request: it is replaced in requestUserInfo and disposed in
   * onDestroyView.
   */
  public Disposable disposable;
  public ExecutorService executor;
  /**
   * Copied from FileUtils.dubbingDir when the fragment is constructed, so a later reassignment of
   * that static is not seen here.
   */
  public String cacheDir = FileUtils.dubbingDir;

  @Override
  public View createView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept in presenter, which the other methods use to reach views; false leaves
    // attaching the root to the fragment framework.
    presenter = UserCenterBinding.inflate(inflater, container, false);
    return presenter.getRoot();
  }

  @Override
  public void initListener() {
    //登录按钮
    presenter.mUserCenterTvLogin.setOnClickListener(new RefreshClick(this));

    //个人头像
    presenter.mUserCenterAvatar.setOnClickListener(new UserInfoClickListener(this));

    //刷新按钮
    presenter.mUserCenterLoginRefresh.setOnClickListener(new LogoutClick(this));

    //微信公众号
    presenter.mUserCenterGzh.setOnClickListener(new OpenServiceClick(this));

    //清除缓存
    presenter.mUserCenterCache.setOnClickListener(new ClearCacheClick(this));

    //关于我们
    presenter.mUserCenterAbout.setOnClickListener(new OpenAboutClick(this));

    //版本信息
    presenter.mUserCenterVersion.setOnClickListener(new OpenVersionClick(this));

    presenter.mUserCenterVipEntry.setOnClickListener(new OpenVipClickListener(this));

    //立即开通/续费
    presenter.mUserCenterOpenVip.setOnClickListener(new OpenVipClick(this));
  }

  @Override
  public void initView() {
    // Sizes the placeholder bar to the status-bar height, which goes with the transparent status
    // bar set on the next line.
    AppUtils.setStatusBarHeight(presenter.mUserCenterTranslucentBar);
    AppUtils.setTransparentStatusBar(activity, true);
  }

  @Override
  public void initData() {
    // Runs again after every successful refresh, so the logged-out branch hides what the logged-in
    // branch shows and resets the texts it changed.
    if (isLoggedIn()) {
      //刷新按钮
      presenter.mUserCenterLoginRefresh.setVisibility(View.VISIBLE);
      //会员标识
      presenter.mUserCenterLabelVip.setVisibility(View.VISIBLE);
      // Either bean may be null; a null bean skips its block below and leaves those views as they
      // were.
      LoginResponse.UserInfoBean userInfoBean = PrefsUtils.getUserInfo(getContext());
      LoginResponse.UserRichBean userRichBean = PrefsUtils.getUserRich(getContext());
      if (userInfoBean != null) {
        //登录按钮
        presenter.mUserCenterTvLogin.setVisibility(View.GONE);
        //用户昵称
        presenter.mUserCenterTvUsername.setVisibility(View.VISIBLE);
        //用户ID
        presenter.mUserCenterTvUserId.setVisibility(View.VISIBLE);
        //用户头像
        String image = userInfoBean.getAvatar();
        // Placeholder and error share one drawable; CircleCrop makes the avatar round, and
        // RESOURCE caches only the transformed image on disk.
        Glide.with(activity)
            .load(image)
            .placeholder(R.drawable.ic_avatar_error)
            .error(R.drawable.ic_avatar_error)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(presenter.mUserCenterAvatar);
        //用户昵称
        String nickname = userInfoBean.getNickname();
        presenter.mUserCenterTvUsername.setText(nickname);
        //用户ID
        String id = String.valueOf(userInfoBean.getId());
        presenter.mUserCenterTvUserId.setText("我的ID : " + id);
      }
      // Membership is checked in order: super VIP first, then regular VIP, else the non-member
      // prompt. The badge is made visible in all three cases.
      if (userRichBean != null) {
        //超级会员
        if (PrefsUtils.isValidSvip(getContext())) {
          //会员标识
          presenter.mUserCenterLabelVip.setVisibility(View.VISIBLE);
          Glide.with(this)
              .load(R.drawable.ic_super_sign)
              .centerCrop()
              .into(presenter.mUserCenterLabelVip);
          //会员时间
          String sviptime = userRichBean.getSviptime();
          // Keeps only the first 10 characters, so a 19-character value is cut to 10; a string of
          // 10 or fewer characters passes unchanged.
          if (sviptime.length() > 10) {
            sviptime = sviptime.substring(0, 10);
          }
          presenter.mUserCenterTvVipTip.setText("超级会员有效期至" + sviptime);
          presenter.mUserCenterOpenVip.setText("立即续费");
        } else {
          //普通会员或者非会员
          if (PrefsUtils.isValidVip(getContext())) {
            //会员标识
            presenter.mUserCenterLabelVip.setVisibility(View.VISIBLE);
            Glide.with(this)
                .load(R.drawable.ic_super_sign)
                .centerCrop()
                .into(presenter.mUserCenterLabelVip);
            //会员类型
            String vipType = userRichBean.getViptype();
            //会员时间或永久免费
            String vipTime = userRichBean.getViptime();
            if (vipTime.length() > 10) {
              vipTime = vipTime.substring(0, 10);
            }
            presenter.mUserCenterTvVipTip.setText("会员有效期至" + vipTime);
            presenter.mUserCenterOpenVip.setText("立即续费");
            // viptype "4" overwrites the expiry text and button label set just above, so this
            // check must stay after them.
            if ("4".equals(vipType)) {
              presenter.mUserCenterTvVipTip.setText("终身vip");
              presenter.mUserCenterOpenVip.setText("永久免费");
            }
          } else {
            //会员标识
            presenter.mUserCenterLabelVip.setVisibility(View.VISIBLE);
            Glide.with(this)
                .load(R.drawable.ic_normal_sign)
                .centerCrop()
                .into(presenter.mUserCenterLabelVip);
            presenter.mUserCenterTvVipTip.setText("开通配音会员尊享无限免费试听导出");
            presenter.mUserCenterOpenVip.setText("立即开通");
          }
        }
      }
    } else {
      //刷新按钮
      presenter.mUserCenterLoginRefresh.setVisibility(View.GONE);
      //默认头像
      if (Util.isOnMainThread()) {
        // Loaded with the application context and only on the main thread; on any other thread the
        // default avatar is not loaded at all.
        Glide.with(BaseApplication.context)
            .load(R.drawable.ic_avatar_placeholder)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(presenter.mUserCenterAvatar);
      }
      //会员标识
      presenter.mUserCenterLabelVip.setVisibility(View.GONE);
      //登录按钮
      presenter.mUserCenterTvLogin.setVisibility(View.VISIBLE);
      presenter.mUserCenterTvLogin.setText("点击登录");
      //用户昵称
      presenter.mUserCenterTvUsername.setVisibility(View.GONE);
      //用户ID
      presenter.mUserCenterTvUserId.setVisibility(View.GONE);
      //会员时间或开通会员
      presenter.mUserCenterTvVipTip.setText("开通配音会员尊享无限免费试听导出");
      presenter.mUserCenterOpenVip.setText("立即开通");
    }
  }

  /**
   * 获取用户信息
   */
  public final void requestUserInfo() {
    if (isLoggedIn()) {
      // A request still pending is replaced by this one.
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
      // The subscription takes an onNext, an onError, an empty completion action and an empty
      // subscribe callback, and returns a Disposable that is kept so it can be cancelled later.
      disposable = ApiRequests.login().subscribe(new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          BaseResponse baseResponse = (BaseResponse) o;
          // A null model on rc "0" is ignored without a message, and the screen keeps what it last
          // showed.
          if ("0".equals(baseResponse.getRc())) {
            LoginResponse model = ((LoginResponse) baseResponse.getModel());
            if (model != null) {
              // user_active is reset to "0" on each successful response that carries a model.
              PrefsUtils.putString(getContext(), "user_active", "0");

              String uid = model.getUserinfo().getUid();
              String did = model.getUserinfo().getDid();
              String userInfo = new Gson().toJson(model.getUserinfo());
              String userRich = new Gson().toJson(model.getUserrich());
              // Each value is written only when non-empty, so a blank uid or did leaves the
              // previously stored value in place.
              if (!TextUtils.isEmpty(uid)) {
                PrefsUtils.putString(getContext(), "uid", uid);
              }
              if (!TextUtils.isEmpty(did)) {
                PrefsUtils.putString(getContext(), "did", did);
              }
              if (!TextUtils.isEmpty(userInfo)) {
                PrefsUtils.putString(getContext(), "user_info", userInfo);
              }
              if (!TextUtils.isEmpty(userRich)) {
                PrefsUtils.putString(getContext(), "user_rich", userRich);
              }
              // Redraws from the preferences just written, so this call must come after the writes
              // above.
              initData();
            }
          } else {
            String rc = baseResponse.getRc();
            //101/102/103: 登录失效，清除本地登录信息
            boolean loginExpired;
            // Example: rc "102" clears the stored user data, shows the timeout toast and opens
            // login. rc "7" with a non-empty rd shows rd, and with an empty rd shows the generic
            // failure toast.
            if (!"101".equals(rc) && !"102".equals(rc) && !"103".equals(rc)) {
              loginExpired = false;
            } else {
              PrefsUtils.clearUserData(activity);
              loginExpired = true;
            }
            if (loginExpired) {
              ToastUtils.show(getActivity(), "登录超时, 请重新登录");
              jumpToLogin();
            } else if (!TextUtils.isEmpty(baseResponse.getRd())) {
              showToast(baseResponse.getRd());
            } else {
              ToastUtils.show(getActivity(), "请求失败");
            }
          }
        }
      }, new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          // Network or parse errors only toast, and the screen keeps what initData last drew.
          Throwable throwable = (Throwable) o;
          throwable.printStackTrace();
          ToastUtils.show(getActivity(), "请求异常");
        }
      }, Functions.EMPTY_ACTION,
          Functions.emptyConsumer());
    } else {
      // Without a login there is nothing to refresh, so initData shows the logged-out layout
      // directly.
      initData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume and onHiddenChanged can both trigger this; the dispose in requestUserInfo keeps only
    // the newest request running.
    requestUserInfo();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // isVisible() needs the fragment added, not hidden and its view attached and shown, so a hide
    // call never triggers a refresh.
    if (isVisible()) {
      requestUserInfo();
    }
  }

  @Override
  public void onDestroyView() {
    // Disposed before the view goes away so a late response cannot update a released presenter.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroyView();
  }
}

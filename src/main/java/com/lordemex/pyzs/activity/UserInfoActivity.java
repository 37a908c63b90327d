/*
 * Shows the stored user's nickname and whether a phone number and a WeChat account are bound, all
 * read from PrefsUtils. Because initData runs again in every onResume, changes made on other
 * screens appear when the user returns. The results are kept in the nickname, hasPhone and
 * wechatBound fields. initListener wires the back control, the save text, the phone row and the
 * WeChat row to listener objects built with this activity.
 */
package com.lordemex.pyzs.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import app.binding.ActivitySearchBinding;
import app.listener.BindPhoneClickListener;
import app.listener.BindWxClickListener;
import app.listener.NicknameClickListener;
import app.listener.UserInfoClickListener;
import app.util.PrefsUtils;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.LoginResponse;

import io.reactivex.disposables.Disposable;

public class UserInfoActivity
        extends BaseActivity<ActivitySearchBinding>
{
    public Disposable disposable;
    public String nickname;
    public boolean hasPhone;
    public boolean wechatBound;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-reading preferences on each resume refreshes the bindings after the user comes back
        // from a bind or edit screen.
        initData();
    }

    @Override
    public View getLayoutView()
    {
        model = ActivitySearchBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initData()
    {
        LoginResponse.UserInfoBean u = PrefsUtils.getUserInfo(context);
        // A null user or an empty nickname yields "", which then skips setting the input text.
        nickname = null != u && !TextUtils.isEmpty(u.getNickname()) ? u.getNickname() : "";
        u = PrefsUtils.getUserInfo(context);
        String phone = null != u && !TextUtils.isEmpty(u.getPhone()) ? u.getPhone() : "";
        LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(context);
        // The default "0" means unbound: a missing user, an empty open id or a literal "0" all
        // make wechatBound false.
        String wechatId = null != userInfo && !TextUtils.isEmpty(userInfo.getWechatopenid()) ? userInfo.getWechatopenid() : "0";
        if (!TextUtils.isEmpty(nickname)) {
            model.keywordInput.setText(nickname);
        }
        // hasPhone is true only for a non-empty stored phone; in that case the number itself
        // replaces the unbound label.
        hasPhone = !TextUtils.isEmpty(phone);
        wechatBound = !"0".equals(wechatId);
        if (hasPhone) {
            model.hintText.setText(phone);
            model.hintText.setTextColor(getResources().getColor(R.color.text_bound));
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_phone_bound);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic minimum size or nothing would be drawn.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            model.hintText.setCompoundDrawables(null, null, rightDrawable, null);
        }
        else {
            model.hintText.setText("未绑定");
            model.hintText.setTextColor(getResources().getColor(R.color.text_unbound));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            model.hintText.setCompoundDrawables(null, null, drawable, null);
        }
        if (wechatBound) {
            model.resultText.setText("已绑定");
            model.resultText.setTextColor(getResources().getColor(R.color.text_bound));
            // A bound WeChat account shows plain text with the arrow removed; the listener stays
            // attached either way.
            model.resultText.setCompoundDrawables(null, null, null, null);
        }
        else {
            model.resultText.setText("未绑定");
            model.resultText.setTextColor(getResources().getColor(R.color.text_unbound));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            model.resultText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void initListener()
    {
        model.titleBar.backContainer.setOnClickListener(new UserInfoClickListener(this));
        model.titleBar.rightText.setOnClickListener(new NicknameClickListener(this));
        model.searchContainer.setOnClickListener(new BindPhoneClickListener(this));
        // The phone listener sits on the whole searchContainer row, while the WeChat listener is
        // only on resultText.
        model.resultText.setOnClickListener(new BindWxClickListener(this));
    }

    @Override
    public void initView()
    {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        model.titleBar.titleText.setText("用户资料");
        model.titleBar.moreContainer.setVisibility(View.VISIBLE);
        model.titleBar.rightText.setVisibility(View.VISIBLE);
        model.titleBar.rightText.setText("保存");
    }
}

/*
 * Looks up the login layout's child views once, in the constructor, and keeps them in final
 * fields. inflate creates the layout without a parent and hands its root to that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.pyzs.R;

/**
 * The login screen's views: close, one-click login, phone login, WeChat login and the agreement.
 */
public final class ActivityLoginBinding {
    public final LinearLayout rootLayout;
    public final View tvLoginRight;
    public final ImageView iconLoginClose;
    public final TextView loginCode;
    public final TextView btnLogin;
    public final ImageView etAgree;
    public final CheckBox agreementCheck;
    public final TextView userAgreement;
    public final TextView privacy;

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. An id not found under
     * it leaves that field null, since no lookup is checked.
     */
    public ActivityLoginBinding(View root) {
        rootLayout = (LinearLayout) root;
        tvLoginRight = root.findViewById(R.id.tv_login_right);
        iconLoginClose = root.findViewById(R.id.icon_login_close);
        loginCode = root.findViewById(R.id.login_code);
        btnLogin = root.findViewById(R.id.btn_login);
        etAgree = root.findViewById(R.id.et_agree);
        agreementCheck = root.findViewById(R.id.agreement_check);
        userAgreement = root.findViewById(R.id.user_agreement);
        privacy = root.findViewById(R.id.privacy);
    }

    /**
     * The returned root is detached, so the caller must set it as content or add it to a parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Caches the Me tab's views from the fragment_user_center layout in public final fields, so screen
 * code can read and update the avatar, name, ID, VIP badge and entry rows without repeated
 * lookups. inflate builds and wraps the layout, while the constructor alone can wrap an existing
 * hierarchy. getRoot returns the view to use as the fragment's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.pyzs.R;

/**
 * The Me tab: the user's avatar, name, ID and VIP state, and the entries below them.
 */
public final class UserCenterBinding {
    public final LinearLayout rootLayout;
    public final View mUserCenterTranslucentBar;
    public final ImageView mUserCenterAvatar;
    public final TextView mUserCenterTvLogin;
    public final TextView mUserCenterTvUsername;
    public final TextView mUserCenterTvUserId;
    public final ImageView mUserCenterLabelVip;
    public final View mUserCenterVipEntry;
    public final TextView mUserCenterTvVipTip;
    public final TextView mUserCenterOpenVip;
    public final View mUserCenterGzh;
    public final View mUserCenterCache;
    public final View mUserCenterAbout;
    public final View mUserCenterVersion;
    public final TextView mUserCenterLoginRefresh;

    /**
     * The layout's root must be a LinearLayout or the cast throws ClassCastException. Any id not
     * present leaves its field null, which only shows up when that field is used.
     */
    public UserCenterBinding(View root) {
        rootLayout = (LinearLayout) root;
        mUserCenterTranslucentBar = root.findViewById(R.id.m_user_center_translucent_bar);
        mUserCenterAvatar = root.findViewById(R.id.m_user_center_avatar);
        mUserCenterTvLogin = root.findViewById(R.id.m_user_center_tv_login);
        mUserCenterTvUsername = root.findViewById(R.id.m_user_center_tv_username);
        mUserCenterTvUserId = root.findViewById(R.id.m_user_center_tv_user_id);
        mUserCenterLabelVip = root.findViewById(R.id.m_user_center_label_vip);
        mUserCenterVipEntry = root.findViewById(R.id.m_user_center_vip_entry);
        mUserCenterTvVipTip = root.findViewById(R.id.m_user_center_tv_vip_tip);
        mUserCenterOpenVip = root.findViewById(R.id.m_user_center_open_vip);
        mUserCenterGzh = root.findViewById(R.id.m_user_center_gzh);
        mUserCenterCache = root.findViewById(R.id.m_user_center_cache);
        mUserCenterAbout = root.findViewById(R.id.m_user_center_about);
        mUserCenterVersion = root.findViewById(R.id.m_user_center_version);
        mUserCenterLoginRefresh = root.findViewById(R.id.m_user_center_login_refresh);
    }

    /**
     * Hands parent and attachToParent unchanged to LayoutInflater.inflate and binds the view it
     * returns.
     */
    public static UserCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new UserCenterBinding(inflater.inflate(R.layout.fragment_user_center, parent, attachToParent));
    }

    /**
     * The same object the constructor cast.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

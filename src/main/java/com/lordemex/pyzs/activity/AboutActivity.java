/*
 * Shows the about screen. getLayoutView inflates the layout, looks up each required view and wraps
 * them in an ItemHeaderBinding stored in model, or throws if one is absent. The other three
 * overrides read model, so they depend on getLayoutView having run first. initView sets up the
 * status bar area and the title, initData fills a fixed version label, and initListener wires the
 * back container and two text views to listeners that each receive this activity.
 */
package com.lordemex.pyzs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.binding.IncludeTitleBarBinding;
import app.binding.ItemHeaderBinding;
import app.listener.AboutActionListener;
import app.listener.AboutBackListener;
import app.listener.AboutSubtitleListener;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;

public class AboutActivity extends BaseActivity<ItemHeaderBinding> {
    @Override
    public View getLayoutView() {
        // Inflated with no parent and not attached; the root must be a LinearLayout for the cast
        // when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Views are bound one by one; the id of the first missing one is reported.
        int missingId = R.id.ll_about_header;
        LinearLayout contentLayout = view.findViewById(R.id.ll_about_header);
        if (contentLayout != null) {
            missingId = R.id.iv_about_logo;
            ImageView logoImage = view.findViewById(R.id.iv_about_logo);
            if (logoImage != null) {
                missingId = R.id.include_title;
                View titleBarView = view.findViewById(R.id.include_title);
                if (titleBarView != null) {
                    IncludeTitleBarBinding titleBar = IncludeTitleBarBinding.bind(titleBarView);
                    missingId = R.id.tv_about_version;
                    TextView firstText = view.findViewById(R.id.tv_about_version);
                    if (firstText != null) {
                        missingId = R.id.tv_about_link;
                        TextView secondText = view.findViewById(R.id.tv_about_link);
                        if (secondText != null) {
                            missingId = R.id.tv_about_link_text;
                            TextView thirdText = view.findViewById(R.id.tv_about_link_text);
                            if (thirdText != null) {
                                missingId = R.id.tv_about_privacy;
                                TextView fourthText = view.findViewById(R.id.tv_about_privacy);
                                if (fourthText != null) {
                                    missingId = R.id.tv_about_user_agreement;
                                    TextView fifthText = view.findViewById(R.id.tv_about_user_agreement);
                                    if (fifthText != null) {
                                        // Assigning model here is what the init methods rely on;
                                        // the binding's rootLayout is what gets returned.
                                        return (model = new ItemHeaderBinding((LinearLayout) view, contentLayout,
                                                logoImage, titleBar, firstText, secondText, thirdText, fourthText,
                                                fifthText)).rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_about_link is absent, missingId already holds that id from the step
        // before its lookup, so the message names that resource in the full package:type/name form
        // that getResourceName returns.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        model.titleText.setText("版本号V1.0.0");
    }

    @Override
    public void initListener() {
        // Each listener is given this activity so it can act on it when clicked.
        model.titleBar.backContainer.setOnClickListener(new AboutBackListener(this));
        model.actionText.setOnClickListener(new AboutActionListener(this));
        model.subtitleText.setOnClickListener(new AboutSubtitleListener(this));
    }

    @Override
    public void initView() {
        // The titleBar divider is passed to AppUtils for the status bar height before the status
        // bar is made transparent.
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        model.titleBar.titleText.setText("关于");
    }
}

/*
 * Shows a web page in an embedded WebView under a title bar, with a progress bar and a frame that
 * takes over while a page shows fullscreen video. Callers launch it through start, which puts the
 * page address and title into the Intent extras. getLayoutView must run before the other overrides
 * because it assigns model, which they all dereference. initData then reads the extras, configures
 * the WebView and its two clients, and loads the page. The Chrome client swaps visibility between
 * the WebView and the frame, and onConfigurationChanged toggles the window's fullscreen flags by
 * orientation.
 */
package com.lordemex.pyzs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.util.AppUtils;

import app.listener.WebViewClickListener;
import app.binding.ActivityWebBinding;
import app.binding.IncludeTitleBarBinding;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.weight.CustomWebView;

public class WebViewActivity extends BaseActivity<ActivityWebBinding> {
    public static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Defaults that initData overwrites from the launch Intent whenever one is present.
     */
    public String url = "https://mp.weixin.qq.com/s/-T3VLpsuFfsSRSnQoU4H-Q";
    public String titleText = "新手教程";

    /**
     * The extras are keyed "url" and "titleText", the same keys initData reads back;
     * context.startActivity is called directly with no extra flags.
     */
    public static void start(Context context, String url, String titleText) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleText", titleText);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent, so the root's layout params come only from the XML; the root is
        // later cast to LinearLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int missingId = R.id.fl_web_fullscreen;
        FrameLayout progressContainer = view.findViewById(R.id.fl_web_fullscreen);
        // Lookups run in nesting order, and each success moves missingId on to the next ID, so the
        // exception names the first view not found; e.g. if fl_web_fullscreen and pb_web exist but
        // include_title does not, the message ends with include_title's resource name.
        if (progressContainer != null) {
            missingId = R.id.pb_web;
            ProgressBar progressBar = view.findViewById(R.id.pb_web);
            if (progressBar != null) {
                missingId = R.id.include_title;
                View titleView = view.findViewById(R.id.include_title);
                if (titleView != null) {
                    IncludeTitleBarBinding titleBar = IncludeTitleBarBinding.bind(titleView);
                    missingId = R.id.web_view;
                    CustomWebView webView = view.findViewById(R.id.web_view);
                    if (webView != null) {
                        // The binding is stored in model before its root is returned; every later
                        // lifecycle method reaches its views through it.
                        model = new ActivityWebBinding((LinearLayout) view, progressContainer, progressBar, titleBar, webView);
                        return model.rootLayout;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the integer ID
        // into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        model.titleBar.backContainer.setOnClickListener(new WebViewClickListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extras written by start replace the field defaults.
            url = intent.getStringExtra("url");
            titleText = intent.getStringExtra("titleText");
        }
        model.titleBar.titleText.setText(titleText);
        WebSettings settings = model.webView.getSettings();
        //开启JavaScript交互
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Pages are always fetched from the network rather than the WebView cache, so each visit
        // reloads the content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // then zooms out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        //允许加载http
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Loading the URL into the same view and returning true keeps every navigation inside this
        // WebView instead of handing it to another app.
        model.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        model.webView.setWebChromeClient(new WebChromeClient() {
            //进度发生变化  
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; any lower value, say 40, shows it and sets
                // its progress to 40.
                if (newProgress == 100) {
                    model.progressBar.setVisibility(View.GONE);
                } else {
                    model.progressBar.setVisibility(View.VISIBLE);
                    model.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // 视频全屏播放时显示自定义视图
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The supplied video view goes into progressContainer (the fl_web_fullscreen
                // frame) while the WebView is hidden, so the video takes the space the page used.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                model.webView.setVisibility(View.GONE);
                model.progressContainer.setVisibility(View.VISIBLE);
                model.progressContainer.addView(view);
                super.onShowCustomView(view, callback);
            }

            //视频播放结束后调用改方法，处理清理等，让退出视频时是竖屏
            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView: the page becomes visible again, and removeAllViews
                // detaches the video view so the next fullscreen request starts from an empty
                // frame.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                model.webView.setVisibility(View.VISIBLE);
                model.progressContainer.setVisibility(View.GONE);
                model.progressContainer.removeAllViews();
                super.onHideCustomView();
            }

        });
        model.webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView before the Activity's own teardown in super.onDestroy.
        if (model.webView != null) {
            model.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Landscape swaps FORCE_NOT_FULLSCREEN for FULLSCREEN to hide the status bar, and portrait
        // does the reverse; any other orientation value changes nothing.
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


}

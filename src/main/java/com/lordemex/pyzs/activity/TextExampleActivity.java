/*
 * Shows sample texts: a four-column grid of category tabs above a vertical list of texts. initData
 * sets up both RecyclerViews and their adapters, restores the last selected position and requests
 * all sample texts. The reply and any error are passed to TextSampleListConsumer and
 * TextSampleErrorConsumer, each built with this activity. initListener then connects tab clicks
 * and text clicks to listener classes that also hold this activity. The public fields are the
 * state those helpers can reach.
 */
package com.lordemex.pyzs.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.callback.TextSampleListConsumer;
import app.common.core.callback.TextSampleErrorConsumer;
import app.listener.TextExampleGroupListener;
import app.listener.TextExampleChildClickListener;
import app.listener.TextExampleSelectListener;
import app.binding.IncludeTitleBarBinding;
import app.binding.ItemRecommendBinding;
import app.net.TextSampleParser;
import app.net.RetrofitProvider;
import app.util.PrefsUtils;
import app.widget.GridSpacingDecoration;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.TextExampleAdapter;
import com.lordemex.pyzs.adapter.TextSampleTabAdapter;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.TextSampleBean;
import com.lordemex.pyzs.bean.TextSampleClassifyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TextExampleActivity extends BaseActivity<ItemRecommendBinding> {
    public String className = TextExampleActivity.class.getSimpleName();

    public io.reactivex.disposables.Disposable requestDisposable;

    public TextSampleTabAdapter tabAdapter;
    public TextExampleAdapter exampleAdapter;
    public View emptyView;

    public String currentType;

    public List<TextSampleClassifyBean> classifyList = new ArrayList<>();
    public List<TextSampleBean> sampleList = new ArrayList<>();
    /**
     * Replaced in initData by the value stored under "selected_text_example_position", which
     * defaults to 0.
     */
    public int selectedPosition = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops the consumers from running against a destroyed activity; the null check
        // covers a request that was never created.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public View getLayoutView() {
        // Each required view is checked in order, and id tracks the one being checked so the
        // exception names the first missing view. The title bar include is bound with
        // IncludeTitleBarBinding before the lists are looked up. The root must be a LinearLayout
        // for the cast to succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_text_example, null, false);
        int id = R.id.iv_example_banner;
        ImageView imageView = view.findViewById(R.id.iv_example_banner);
        if (imageView != null) {
            id = R.id.ll_example_content;
            LinearLayout firstLayout = view.findViewById(R.id.ll_example_content);
            if (firstLayout != null) {
                id = R.id.ll_example_footer;
                LinearLayout secondLayout = view.findViewById(R.id.ll_example_footer);
                if (secondLayout != null) {
                    id = R.id.include_title_vip;
                    View titleBarView = view.findViewById(R.id.include_title_vip);
                    if (titleBarView != null) {
                        IncludeTitleBarBinding titleBarBinding = IncludeTitleBarBinding.bind(titleBarView);
                        id = R.id.rv_example_tabs;
                        RecyclerView firstList = view.findViewById(R.id.rv_example_tabs);
                        if (firstList != null) {
                            id = R.id.rv_example_texts;
                            RecyclerView secondList = view.findViewById(R.id.rv_example_texts);
                            if (secondList != null) {
                                id = R.id.tv_example_hint;
                                TextView textView = view.findViewById(R.id.tv_example_hint);
                                if (textView != null) {
                                    return (model = new ItemRecommendBinding((LinearLayout) view, imageView, firstLayout,
                                            secondLayout, titleBarBinding, firstList, secondList, textView)).rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // The title bar's divider takes the status-bar height, and the status bar is made
        // transparent so the layout can extend beneath it.
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(activity, true);
        model.titleBar.titleText.setText("配同款");
    }

    @Override
    public void initData() {
        // Spacing values are given in dp and converted to pixels: 9 and 8 for the tab grid, and 0
        // and 4 for the text list, which has no horizontal gap.
        model.firstList.setLayoutManager(new GridLayoutManager(context, 4));
        model.firstList.setHasFixedSize(true);
        model.firstList.addItemDecoration(new GridSpacingDecoration(AutoSizeUtils.dp2px(context, 9.0F), AutoSizeUtils.dp2px(context, 8.0F)));
        model.secondList.setLayoutManager(new LinearLayoutManager(context));
        model.secondList.setHasFixedSize(true);
        model.secondList.addItemDecoration(new GridSpacingDecoration(0, AutoSizeUtils.dp2px(context, 4.0F)));

        tabAdapter = new TextSampleTabAdapter();
        model.firstList.setAdapter(tabAdapter);

        // The loading layout uses secondList only for its layout parameters and is not attached;
        // the adapter shows it while it has no items.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_loading_h, model.secondList, false);
        exampleAdapter = new TextExampleAdapter();
        exampleAdapter.setEmptyView(emptyView);
        model.secondList.setAdapter(exampleAdapter);

        selectedPosition = PrefsUtils.getInt(context, "selected_text_example_position", 0);

        showLoading(true);

        HashMap<String, Object> params = new HashMap<>();
        // Both filter parameters are sent as empty strings. Parsing runs on the io scheduler, and
        // the consumers run on the main thread.
        params.put("smptxstype", "");
        params.put("smptxsubtype", "");
        requestDisposable = RetrofitProvider.getApiService().querySampleText(params)
                .map(TextSampleParser.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TextSampleListConsumer(this), new TextSampleErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public void initListener() {
        // Uses the adapters created in initData, so this method must run after initData; otherwise
        // the adapters are still null.
        tabAdapter.setOnItemClickListener(new TextExampleGroupListener(this));
        exampleAdapter.setOnItemClickListener(new TextExampleSelectListener(this));
        exampleAdapter.setOnItemChildClickListener(new TextExampleChildClickListener(this));
    }
}

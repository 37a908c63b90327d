/*
 * Binds customer-service chat messages to four row layouts in a multi-type list, choosing the
 * layout from each row's item type (0 text, 1 image, 2 problem list, 3 user text). The constructor
 * registers the layouts. convert casts every item to ServiceMessageResponse and fills the views
 * for the holder's type. Text rows that carry a "kfurl" JSON payload become a contact prompt wired
 * to WeChatServiceClickListener. Other text rows get a copy button wired to
 * CopyWeChatClickListener. Problem rows nest a ProblemListAdapter, and user rows add an avatar
 * read from stored login info.
 */
package com.lordemex.pyzs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.service.CopyWeChatClickListener;
import app.ui.service.ProblemListAdapter;
import app.ui.service.ProblemSelectListener;
import app.ui.service.WeChatServiceClickListener;
import app.util.LinkTextHelper;
import app.util.PrefsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.bean.LoginResponse;
import com.lordemex.pyzs.bean.ServiceInfoModel;
import com.lordemex.pyzs.bean.ServiceMessageResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Elements of the raw list must all be ServiceMessageResponse, because convert casts each one
     * without checking.
     */
    public ServiceMessageAdapter(List data) {
        super(data);
        // 文本消息
        addItemType(0, R.layout.item_service_message_txt);
        // 图片消息
        addItemType(1, R.layout.item_service_message_image);
        // 问题列表
        addItemType(2, R.layout.item_service_message_problems);
        // 用户消息
        addItemType(3, R.layout.item_service_message_usertxt);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Any other element type throws ClassCastException here.
        ServiceMessageResponse serviceMessageResponse = (ServiceMessageResponse) item;
        switch (helper.getItemViewType()) {
            case 0:
                List<Integer> selectIndexList = new ArrayList<>();
                selectIndexList.clear();

                final String msgText = serviceMessageResponse.getMsgText();
                // Null or empty text sets nothing, so a recycled holder keeps whatever text and
                // button state it last showed.
                if (!TextUtils.isEmpty(msgText)) {
                    // Text containing "kfurl" anywhere is handed to Gson as JSON, so it must parse
                    // as an object matching ServiceInfoModel; Gson throws on malformed input.
                    if (msgText.contains("kfurl")) {
                        final ServiceInfoModel msgData = new Gson().fromJson(msgText, ServiceInfoModel.class);
                        // When Gson yields null, the row is left unbound instead of showing the
                        // raw JSON.
                        if(null != msgData){
                            final String qyid = msgData.getQyid();
                            final String kfurl = msgData.getKfurl();
                            final String desText = "联系人工客服？\n客服工作时间（工作日9:00-18:00）";

                            // The JSON itself is never displayed; a fixed prompt with working
                            // hours replaces it, and the button is relabelled and shown.
                            helper.setText(R.id.tv_tips_context, desText);
                            helper.setText(R.id.btn_wxjh, "确定");
                            helper.getView(R.id.btn_wxjh).setVisibility(View.VISIBLE);

                            LinkTextHelper tv = new LinkTextHelper(mContext);
                            tv.applyTo((TextView) helper.getView(R.id.tv_tips_context));

                            // The listener is replaced on every bind, so a recycled row never
                            // keeps the previous message's qyid and kfurl.
                            helper.getView(R.id.btn_wxjh).setOnClickListener(new WeChatServiceClickListener(this, qyid, kfurl));
                        }

                    } else {
                        helper.setText(R.id.tv_tips_context, serviceMessageResponse.getMsgText());
                        // Exactly "客服微信号：" with nothing after it hides the button, while a longer
                        // text containing it, such as "客服微信号：abc", shows it; any other text hides
                        // it.
                        if("客服微信号：".equals(serviceMessageResponse.getMsgText())){
                            helper.getView(R.id.btn_wxjh).setVisibility(View.GONE);
                        } else if(serviceMessageResponse.getMsgText().contains("客服微信号：")){
                            helper.getView(R.id.btn_wxjh).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.btn_wxjh).setVisibility(View.GONE);
                        }
                        LinkTextHelper tv = new LinkTextHelper(mContext);
                        tv.applyTo((TextView) helper.getView(R.id.tv_tips_context));
                        // This listener is attached even when the button is hidden and receives
                        // the whole message.
                        helper.getView(R.id.btn_wxjh).setOnClickListener(new CopyWeChatClickListener(this, serviceMessageResponse));
                    }
                }

                break;
            case 1:
                // Glide's into cancels any earlier request on the same recycled ImageView before
                // loading the new image URL.
                Glide.with(helper.getView(R.id.iv_photo))
                        .load(serviceMessageResponse.getMsgImage())
                        .into(((ImageView) helper.getView(R.id.iv_photo)));
                break;
            case 2:
                ((RecyclerView) helper.getView(R.id.rv_problem))
                        .setLayoutManager(new GridLayoutManager(mContext, 1));
                // A fresh nested adapter is built on every bind, and the one-column grid set above
                // makes it a vertical list; ProblemSelectListener keeps the parent message for
                // handling picks.
                ProblemListAdapter problemListAdapter = new ProblemListAdapter(mContext, serviceMessageResponse.getMsgProblemList());
                problemListAdapter.listener = new ProblemSelectListener(serviceMessageResponse);
                ((RecyclerView) helper.getView(R.id.rv_problem)).setAdapter(problemListAdapter);
                break;
            case 3:
                helper.setText(R.id.tv_tips_context, serviceMessageResponse.getMsgText());
                // Avatar data comes from locally stored login info, not from the message, so every
                // user row shows the same picture.
                LoginResponse.UserInfoBean info = PrefsUtils.getUserInfo(mContext);
                if (info != null) {
                    String url = info.getAvatar();
                    // The load only runs on the main thread; otherwise the ImageView keeps its
                    // previous image.
                    if (Util.isOnMainThread()) {
                        // The placeholder and error images are both the default photo, the result
                        // is cropped to a circle, and RESOURCE caches the transformed bitmap on
                        // disk.
                        Glide.with(helper.getView(R.id.iv_service))
                                .load(url)
                                .centerCrop()
                                .placeholder(R.drawable.mine_photo)
                                .error(R.drawable.mine_photo)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) helper.getView(R.id.iv_service));
                    }
                } else {
                    // With no stored user, the default photo goes through Glide as well, so it
                    // also replaces any pending avatar request on this view.
                    if (Util.isOnMainThread()) {
                        Glide.with(helper.getView(R.id.iv_service))
                                .load(R.drawable.mine_photo)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) helper.getView(R.id.iv_service));
                    }
                }

                break;
            default:
                break;
        }
    }
}

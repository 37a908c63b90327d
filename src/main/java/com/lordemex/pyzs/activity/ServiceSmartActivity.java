/*
 * Runs a customer-service chat screen. At start it reads every stored message from the greenDAO
 * table and posts them to the view model's live data, which an observer attached to this activity
 * receives. sendMessage posts a type and text to the service API. On a non-empty successful reply
 * it appends the user's own text (for type "1") and each recognised reply entry to the in-memory
 * list, saves each one through the view model, refreshes the adapter and scrolls to the last item.
 * A sticky ServiceMessageProSelectEvent on the main thread triggers a send of type "1". onDestroy
 * clears all sticky events on the default bus and disposes the latest request.
 */
package com.lordemex.pyzs.activity;

import android.view.View;

import app.util.AppUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentCommentBinding;
import app.listener.ServiceMessageObserver;
import app.listener.ServiceSendClickListener;
import app.listener.ServiceSmartClickListener;
import app.net.RetrofitProvider;
import app.net.RxSchedulersHelper;
import app.util.ToastUtils;
import app.viewmodel.ServiceSmartViewModel;


import com.google.gson.Gson;
import com.lordemex.pyzs.adapter.ServiceMessageAdapter;
import com.lordemex.pyzs.base.BaseActivity;
import com.lordemex.pyzs.bean.BaseResponse;
import com.lordemex.pyzs.bean.ServiceMessageResponse;
import com.lordemex.pyzs.event.ServiceMessageProSelectEvent;
import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;
import com.lordemex.pyzs.greendao.gen.ServiceMessageEntityDao;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceSmartActivity extends BaseActivity<FragmentCommentBinding> {

    public ServiceSmartViewModel viewModel;
    /**
     * The adapter is built on this same list object, so items appended by the send callback appear
     * after notifyDataSetChanged without building a new adapter.
     */
    public List<ServiceMessageResponse> messages = new ArrayList<>();
    public ServiceMessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    public Disposable disposable;
    /**
     * Always holds the most recent send's type; the response callback reads its captured
     * parameters instead.
     */
    public String messageType;
    public String messageText;

    @Override
    public View getLayoutView() {
        model = FragmentCommentBinding.inflate(getLayoutInflater());
        return model.getRoot();
    }

    @Override
    public void initData() {
        // NewInstanceFactory creates the view model through its no-argument constructor. The
        // provider returns the same instance for this activity while its ViewModelStore lives.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ServiceSmartViewModel.class);

        layoutManager = new LinearLayoutManager(this);
        model.commentList.setLayoutManager(layoutManager);
        messageAdapter = new ServiceMessageAdapter(messages);
        model.commentList.setAdapter(messageAdapter);

        //初始化消息数据
        ServiceMessageEntityDao messageDao = viewModel.dbManager.daoSession.serviceMessageEntityDao;
        // An unfiltered query with no ordering or limit, run synchronously on the calling thread,
        // so every stored row is loaded before the screen finishes initialising.
        List storedMessages = messageDao.queryBuilder().list();
        // Post the stored messages to the live data on the main thread
        viewModel.messagesLiveData.postValue(storedMessages);
    }

    @Override
    public void initListener() {
        // LiveData keeps the last posted value, so this observer still receives the stored
        // messages even if it attaches after the post, once the activity is at least started.
        viewModel.messagesLiveData.observe(this , new ServiceMessageObserver(this));
        model.titleBar.backContainer.setOnClickListener(new ServiceSmartClickListener(this));
         //发送消息
        model.sendButton.setOnClickListener(new ServiceSendClickListener(this));
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarHeight(model.titleBar.divider);
        AppUtils.setTransparentStatusBar(this, true);
        model.titleBar.titleText.setText("智能客服");
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public void onDestroy() {
        // This removes every sticky event on the default bus, not only
        // ServiceMessageProSelectEvent, so any other sticky event posted for other screens is
        // cleared too.
        EventBus.getDefault().removeAllStickyEvents();
        // Each sendMessage call overwrites this field, so only the most recent request can be
        // disposed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, an event posted before this activity registers with the
     * bus is still delivered once registration happens, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onServiceMessageProSelect(ServiceMessageProSelectEvent event){
        sendMessage("1" , event.getSelectProString());
    }

    public final void sendMessage(String type , String message) {
        // The response callback echoes this send's own type and text, even when a newer send
        // has overwritten the fields before this reply arrives.
        this.messageType = type ;
        this.messageText = message ;
        // Only the two keys "type" and "message" are sent as the request parameters.
        HashMap parameters = new HashMap();
        parameters.put("type", type);
        parameters.put("message", message);
        // The call is mapped through RxSchedulersHelper.INSTANCE, runs on the io scheduler and
        // delivers on the main thread, so the adapter and toasts below are touched only from the
        // UI thread. Completion and subscription hooks are empty.
        disposable = RetrofitProvider.getApiService().customerService(parameters).map(RxSchedulersHelper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse response = (BaseResponse) o;
                // A reply counts as successful only when its rc is exactly "0" and it has a
                // non-null model. Anything else falls to the failure toast.
                if ("0".equals(response.getRc()) && response.getModel() != null) {
                    List<ServiceMessageResponse> list = (List<ServiceMessageResponse>) response.getModel() ;
                    if(list != null && list.size() > 0){

                        // The user's own text is added only after a successful non-empty reply, so
                        // a failed send leaves no trace in the list or the database. Example:
                        // sending ("1", "hello") with a reply holding one "text" entry "hi"
                        // appends my_text "hello" and then text "hi", and saves both.
                        if("1".equals(type)){
                            ServiceMessageResponse serviceMessageResponse = new ServiceMessageResponse("my_text", message, "", null);
                            messages.add(serviceMessageResponse) ;
                            ServiceMessageEntity serviceMessageEntity = new ServiceMessageEntity() ;
                            serviceMessageEntity.setMsgType("my_text");
                            serviceMessageEntity.setMsgText(message);
                            serviceMessageEntity.setIsMyMessage(true);
                            viewModel.saveMessage(serviceMessageEntity);
                        }
                        // Entries whose type is not "problemList", "text" or "img" are skipped:
                        // they are neither shown nor saved.
                        for (int i = 0 ; i < list.size() ; i++){
                            ServiceMessageResponse serviceMessageResponse = list.get(i) ;
                            if("problemList".equals(serviceMessageResponse.getType())){

                                ServiceMessageResponse newServiceMessageResponse = new ServiceMessageResponse("problemList", "", "", serviceMessageResponse.getMsgProblemList());
                                messages.add(newServiceMessageResponse);

                                ServiceMessageEntity newServiceMessageEntity = new ServiceMessageEntity() ;
                                newServiceMessageEntity.setMsgType("problemList");
                                // The problem list is kept as an object in the in-memory item but
                                // stored on the entity as a Gson JSON string.
                                newServiceMessageEntity.setMsgProblemList(new Gson().toJson(serviceMessageResponse.getMsgProblemList()));
                                newServiceMessageEntity.setIsMyMessage(false);
                                viewModel.saveMessage(newServiceMessageEntity);

                            }else if("text".equals(serviceMessageResponse.getType())){

                                ServiceMessageResponse newServiceMessageResponse = new ServiceMessageResponse("text", serviceMessageResponse.getMsgText(), "", null);
                                messages.add(newServiceMessageResponse) ;

                                ServiceMessageEntity newServiceMessageEntity = new ServiceMessageEntity() ;
                                newServiceMessageEntity.setMsgType("text");
                                newServiceMessageEntity.setMsgText(serviceMessageResponse.getMsgText());
                                newServiceMessageEntity.setIsMyMessage(false);
                                viewModel.saveMessage(newServiceMessageEntity);

                            }else if("img".equals(serviceMessageResponse.getType())){

                                ServiceMessageResponse newServiceMessageResponse = new ServiceMessageResponse("img", "", serviceMessageResponse.getMsgImage(), null);
                                messages.add(newServiceMessageResponse) ;

                                ServiceMessageEntity newServiceMessageEntity = new ServiceMessageEntity() ;
                                newServiceMessageEntity.setIsMyMessage(false);
                                newServiceMessageEntity.setMsgType("img");
                                newServiceMessageEntity.setMsgImage(serviceMessageResponse.getMsgImage());
                                viewModel.saveMessage(newServiceMessageEntity);
                            }
                        }

                        messageAdapter.notifyDataSetChanged();
                        // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset value, so this
                        // behaves like a plain scroll that just brings the last item into view.
                        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() -1, Integer.MIN_VALUE);
                    }else{
                        // A successful reply with an empty list gets the same failure toast as a
                        // bad rc or a network error.
                        ToastUtils.show(ServiceSmartActivity.this , "访问失败");
                    }
                } else {
                    ToastUtils.show(ServiceSmartActivity.this , "访问失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or mapping errors end here; the list and database are left unchanged.
                throwable.printStackTrace();
                ToastUtils.show(ServiceSmartActivity.this , "访问失败");
            }
        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
}

/*
 * LiveData observer that loads the stored chat history into the customer-service screen. Each
 * stored entity becomes a ServiceMessageResponse appended to the activity's message list, and the
 * list is then redrawn and scrolled to the newest item.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.activity.ServiceSmartActivity;
import com.lordemex.pyzs.bean.ServiceMessageResponse;
import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;

import java.util.List;

/**
 * Shows the stored conversation; with none stored yet, asks the service for its greeting.
 */
public class ServiceMessageObserver implements Observer<List<ServiceMessageEntity>> {
    public final ServiceSmartActivity activity;

    public ServiceMessageObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ServiceMessageEntity> entities) {
        // A null or empty history triggers the greeting request, sent with type "0" and empty text
        // rather than the "1" the send button uses.
        if (entities == null || entities.isEmpty()) {
            activity.sendMessage("0", "");
            return;
        }
        for (ServiceMessageEntity entity : entities) {
            // The problem list is stored as a JSON string. TypeToken keeps the List<String>
            // element type that Gson needs, and a null column stays null.
            List<String> problems = entity.getMsgProblemList() == null ? null
                    : new Gson().fromJson(entity.getMsgProblemList(), new TypeToken<List<String>>() { }.getType());
            activity.messages.add(new ServiceMessageResponse(entity.getMsgType(), entity.getMsgText(), entity.getMsgImage(), problems));
        }
        activity.messageAdapter.notifyDataSetChanged();
        // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so no offset is
        // applied and the last item is simply scrolled into view.
        activity.layoutManager.scrollToPositionWithOffset(activity.messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }
}

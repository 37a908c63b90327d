/*
 * Keeps the customer-service chat's messages in LiveData for observers, and writes each new
 * message straight to the database through the shared DbManager's session.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.db.manager.DbManager;

import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;

import java.util.List;

/**
 * The customer-service chat's stored conversation.
 */
public class ServiceSmartViewModel extends ViewModel {
    public DbManager dbManager = DbManager.getInstance();
    public MutableLiveData<List<ServiceMessageEntity>> messagesLiveData = new MutableLiveData<>();

    public void saveMessage(ServiceMessageEntity entity) {
        // The insert runs on the calling thread, and nothing is posted to messagesLiveData here.
        dbManager.daoSession.serviceMessageEntityDao.insert(entity);
    }
}

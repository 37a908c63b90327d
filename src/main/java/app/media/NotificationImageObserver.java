/*
 * Receives an HTTP response body as an RxJava Observer and shows it in the service's notification.
 * onNext decodes the body into a bitmap, sets it on the service's remote views and posts the
 * notification again. Errors and completion are ignored.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.service.MediaService;

import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class NotificationImageObserver implements Observer {

    public final MediaService service;

    public NotificationImageObserver(MediaService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Keeps the subscription on the service, replacing whatever Disposable it held before.
        service.disposable = disposable;
    }

    @Override
    public void onNext(Object response) {
        if (response != null) {
            ResponseBody responseBody = (ResponseBody) response;
            InputStream is = responseBody.byteStream();
            Bitmap od = BitmapFactory.decodeStream(is);
            responseBody.close();
            service.remoteViews.setImageViewBitmap(R.id.iv_icon, od);
            // Posting again under the same id 1 is what makes the changed remote views appear in
            // the notification already shown.
            service.notificationManager.notify(1, service.notification);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

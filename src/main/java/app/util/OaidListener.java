/*
 * Receives the identifier supplier's callback and, when the device reports support, stores the
 * OAID in preferences under "oaid". A null supplier ends the callback without storing anything.
 */
package app.util;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.lordemex.pyzs.base.BaseApplication;

public class OaidListener implements IIdentifierListener {


    public interface OaidCallback {
    }

    public OaidListener(OaidCallback oaidCallback) {
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        String oaid = supplier.getOAID();
        supplier.getVAID();
        supplier.getAAID();
        if (isSupport) {
            PrefsUtils.putString(BaseApplication.appContext, "oaid", oaid);
        }
    }

}

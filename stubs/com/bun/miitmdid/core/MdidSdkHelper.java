// Stand-in for the MSA OAID SDK (not on Maven Central), a device service: this host has no
// advertising identifiers, so it answers "not supported" with empty ids, as such a phone does.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /** The SDK's code for a device that does not support the identifiers. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            public String getOAID() { return ""; }
            public String getVAID() { return ""; }
            public String getAAID() { return ""; }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

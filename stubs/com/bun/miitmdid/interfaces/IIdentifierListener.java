// Stand-in for the MSA OAID SDK (not on Maven Central): the listener the SDK answers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

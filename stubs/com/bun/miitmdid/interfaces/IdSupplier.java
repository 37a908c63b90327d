// Stand-in for the MSA OAID SDK (not on Maven Central): the device identifiers it hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}

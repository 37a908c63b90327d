/*
 * Gson type token that captures ArrayList of InvoiceBean so the invoice_list form field
 * deserializes into a typed list.
 */
package app.network.request;

import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.bean.InvoiceBean;

import java.util.ArrayList;

/** 发票列表类型 */
public class InvoiceListType extends TypeToken<ArrayList<InvoiceBean>> {
    public InvoiceListType(EncryptingInterceptor interceptor) {
    }
}

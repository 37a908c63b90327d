/*
 * A WebView that only adds the constructor taking XML attributes, so layouts can inflate it.
 */
package com.lordemex.pyzs.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}

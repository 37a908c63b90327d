package app.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes the web addresses and phone numbers in a message tappable.
 */
public class LinkTextHelper {
    public final Context context;

    public LinkTextHelper(Context context) {
        this.context = context;
    }

    public void applyTo(TextView textView) {
        // Links are found in the current text, so text set later needs applyTo again; the movement
        // method makes them tappable.
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

package app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable part of a text, drawn in the link colour without an underline.
 */
public abstract class ClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(0xFF2F6FDF);
        // Subclasses supply onClick; with no underline, only the colour marks the span.
        paint.setUnderlineText(false);
    }
}

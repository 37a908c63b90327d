/*
 * Drives a verification-code button's countdown. Each tick disables the TextView and shows the
 * whole seconds left on a grey background. onFinish restores the label, clickability and gradient
 * background.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lordemex.pyzs.R;

public class SmsCountDownTimer extends CountDownTimer {

    public Context context;
    public TextView textView;

    public SmsCountDownTimer(Context context, TextView textView, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("验证码");
        // Clickability returns only here, so the button stays disabled for the whole countdown.
        textView.setClickable(true);
        textView.setBackground(context.getDrawable(R.drawable.sms_btn_gradient_bg));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59500 ms left shows "59 s".
        textView.setText(millisUntilFinished / 1000 + " s");
        textView.setBackground(context.getDrawable(R.drawable.sms_btn_gradient_bg_grey));
    }

}

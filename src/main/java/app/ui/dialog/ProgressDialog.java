package app.ui.dialog;

import android.content.Context;

/**
 * 进度窗口: a horizontal bar from 0 to 100 with a message; the back key cancels it.
 */
public class ProgressDialog extends android.app.ProgressDialog {
    public String message;

    public ProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setMessage("处理中...");
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // A message set on the field replaces the default "处理中..." each time the dialog is shown.
        if (message != null) {
            setMessage(message);
        }
        super.show();
    }
}

/*
 * A centred, full-width dialog with a title, an edit box and cancel and confirm buttons. Its text
 * fields must be set before show, so that onCreate can apply them. Clicks go to the InputCallback
 * set through setOnClickBottomListener. Cancel notifies the callback and then closes the dialog,
 * while confirm hands over the typed text and leaves the dialog open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.pyzs.R;

/**
 * 输入窗口
 */
public class InputDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;          //标题
    public EditText inputView;          //输入框
    public TextView cancelView;           //取消按钮
    public TextView confirmView;          //确定按钮
    /**
     * title, hint and content are applied to the views in onCreate; changing them after the dialog
     * is created does not update what is shown.
     */
    public String title;                //标题内容
    public String hint;                 //输入提示
    public String content;              //文本内容

    /**
     * May stay null. Both buttons then act without a callback, so confirm has no visible effect.
     */
    public InputCallback listener;

    public interface InputCallback {
        void onCancel();
        void onConfirm(String content);      //确定回调
    }

    public InputDialog(Context context) {
        super(context, R.style.NoticeDialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                // The dialog is dismissed after the callback, so onCancel runs while the dialog is
                // still showing.
                dismiss();

                break;

            case R.id.dialog_confirm:
                // This branch never dismisses the dialog; the callback decides whether to close
                // it.
                String content = inputView.getText().toString();
                if (listener != null) {
                    listener.onConfirm(content);
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subw_myduihua_mius);
        titleView = findViewById(R.id.dialog_title);
        inputView = findViewById(R.id.dialog_input);
        confirmView = findViewById(R.id.dialog_confirm);
        confirmView.setOnClickListener(this);
        cancelView = findViewById(R.id.dialog_cancel);
        cancelView.setOnClickListener(this);

        //设置标题
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        //设置输入提示
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }

        //设置文本内容
        if (!TextUtils.isEmpty(content)) {
            // Dots and slashes are removed from the preset text; for example, "a.b/c" shows as
            // "abc", with the cursor placed after the last character.
            content = content.replace(".", "");
            content = content.replace("/", "");
            inputView.setText(content);
            inputView.setSelection(content.length());
        }

        //设置确定按钮文本
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }

        //设置取消按钮文本
        if (!TextUtils.isEmpty(null)) {
            cancelView.setText(null);
        }

        // The window attributes centre the dialog and make it span the full width of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setOnClickBottomListener(InputCallback listener) {
        this.listener = listener;
    }
}

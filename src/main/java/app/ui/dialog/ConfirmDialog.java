/*
 * Custom dialog whose texts are set through setters before it is shown and applied once in
 * onCreate. There the layout is inflated, both buttons are wired to this object's onClick, and the
 * window is centred at full width. Button presses are forwarded to a ConfirmDialogListener when
 * one is set.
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
import android.widget.TextView;

import com.lordemex.pyzs.R;

/**
 * 确认窗口: a title, a message and confirm / cancel buttons.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;          //标题
    public TextView contentView;        //内容
    public TextView cancelView;         //取消按钮
    public TextView confirmView;        //确定按钮
    public String title;                //标题内容
    public String content;              //文本内容
    public String confirmText;          //确定按钮文本
    public String cancelText;           //取消按钮文本
    /**
     * May stay null, since onClick checks it before each call.
     */
    public ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.NoticeDialog);
    }

    /**
     * This is an overload taking String, so a call with a String argument lands here. It only
     * stores the value instead of setting the window title as Dialog.setTitle(CharSequence) would.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Like the other setters, this only stores the text. The text reaches the view if set before
     * onCreate runs, and a later call does not update a dialog already created.
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setOnClickBottomListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the dialog; confirm leaves closing to the listener.
        if (view.getId() == R.id.dialog_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (listener != null) {
            // Any click other than cancel is handled as confirm, though only the two buttons have
            // this listener.
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        confirmView = findViewById(R.id.dialog_confirm);
        confirmView.setOnClickListener(this);
        cancelView = findViewById(R.id.dialog_cancel);
        cancelView.setOnClickListener(this);
        // Null or empty values keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // Window attributes are changed after setContentView so the dialog spans the screen width
        // and sits centred.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}

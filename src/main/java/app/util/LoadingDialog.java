/*
 * Shows a single loading dialog, held in a static field, that can't be cancelled. While that field
 * is non-null, later calls return at once, so the first call's text stays on screen.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lordemex.pyzs.R;

public class LoadingDialog {

    public static Dialog dialog;


    public static void showLoading(Context context, String text) {
        if (dialog != null) return;

        dialog = new Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_dialog_layout);

        dialog.show();

        TextView textView = dialog.findViewById(R.id.progress_dialog_layout_text);
        if (textView != null) {
            textView.setText(text);
        }

    }

}

/*
 * Builds the export choice dialog from its arguments and forwards the user's pick to a listener.
 * The arguments bundle must hold "export_format" for the title and "show_text" for the body. Each
 * of the three buttons first dismisses the dialog and then calls its own listener method, so
 * setOnClickExportListener must be called before any tap, because the handlers call the listener
 * without a null check.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lordemex.pyzs.R;

/**
 * The ways to export a work: open VIP, pay for this export, or follow; each closes the dialog.
 */
public class ExportDialogFragment extends DialogFragment {
    public interface OnClickExportListener {
        void onVip();

        void onPay();

        void onFollow();
    }

    public OnClickExportListener listener;

    public void setOnClickExportListener(OnClickExportListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_export, container, false);
        ((TextView) view.findViewById(R.id.tv_export_title)).setText("导出" + getArguments().getString("export_format"));
        ((TextView) view.findViewById(R.id.tv_export_text)).setText(getArguments().getString("show_text"));
        view.findViewById(R.id.tv_export_vip).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so a listener that opens another
            // screen or dialog does not have this one still on top.
            dismiss();
            listener.onVip();
        });
        view.findViewById(R.id.tv_export_pay).setOnClickListener(v -> {
            dismiss();
            listener.onPay();
        });
        view.findViewById(R.id.tv_export_follow).setOnClickListener(v -> {
            dismiss();
            listener.onFollow();
        });
        return view;
    }
}

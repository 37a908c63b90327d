/*
 * Dialog fragment that offers only an acknowledge button, which records the acknowledgement as a
 * true preference before closing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.util.PrefsUtils;

import com.lordemex.pyzs.R;

/**
 * The statement on the background music's use; acknowledging it stores "bg_statement".
 */
public class BgStatementDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bg_statement, container, false);
        // The flag is written before dismiss, while the fragment is attached, so requireContext
        // has a context to return.
        view.findViewById(R.id.tv_bg_statement_ok).setOnClickListener(v -> {
            PrefsUtils.putBoolean(requireContext(), "bg_statement", true);
            dismiss();
        });
        return view;
    }
}

/*
 * Dialog fragment that forces an explicit answer. Each button closes it and then reports agree or
 * disagree to the SplashCallback set beforehand.
 */
package app.common.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.module.splash.SplashCallback;

import com.lordemex.pyzs.R;

/**
 * The user agreement and privacy policy, to be agreed to before the app goes on.
 */
public class AgreementDialog extends DialogFragment {
    public SplashCallback listener;

    public void setOnClickAgreementListener(SplashCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, back or an outside tap would close the dialog with neither callback fired.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        // listener is called without a null check, so setOnClickAgreementListener must run before
        // a button is tapped.
        view.findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        view.findViewById(R.id.agreement_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        return view;
    }
}

/*
 * Holds final references to the views of one screen's layout. The constructor fills them once, and
 * the code that shows the screen then reads them directly; the class has no behaviour of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A plain holder with public final fields; it neither inflates nor looks up views itself.
 */
public final class ActivityBindPhoneBinding {
    public final ConstraintLayout rootLayout;
    public final Button loginButton;
    public final CheckBox agreementCheck;
    public final View divider;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final EditText passwordInput;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so they can be shown or hidden together.
     */
    public final Group passwordGroup;
    public final ImageView avatarImage;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ImageView closeImage;
    public final LinearLayout formLayout;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView subtitleText;

    /**
     * Each field is assigned once here and is final, so the references never change after
     * construction. Callers must pass the views in exactly this parameter order, since several
     * share a type and a swapped argument would still compile.
     */
    public ActivityBindPhoneBinding(
        ConstraintLayout rootLayout,
        Button loginButton,
        CheckBox agreementCheck,
        View divider,
        EditText phoneInput,
        EditText codeInput,
        EditText passwordInput,
        Group passwordGroup,
        ImageView avatarImage,
        ImageView logoImage,
        ImageView iconImage,
        ImageView closeImage,
        LinearLayout formLayout,
        LinearLayout footerLayout,
        TextView captchaText,
        TextView refreshText,
        TextView captchaHintText,
        TextView registerText,
        TextView titleText,
        TextView agreementText,
        TextView hintText,
        View bottomDivider
    ) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.agreementCheck = agreementCheck;
        this.divider = divider;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.passwordGroup = passwordGroup;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.formLayout = footerLayout;
        this.titleText = captchaText;
        this.hintText = registerText;
        this.subtitleText = titleText;
    }
}

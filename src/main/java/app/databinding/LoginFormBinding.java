/*
 * Gives direct access to the views of a login form through final public fields, with a protected
 * FormProgressViewModel slot. The class only stores references and holds no logic of its own. A
 * concrete subclass resolves each view from the inflated layout and passes all of them to the
 * constructor in one call, which fixes every field for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final Button loginButton;

    public final CheckBox rememberCheckBox;

    public final ConstraintLayout formLayout;

    /**
     * The three divider fields are typed as plain View, so any view class the layout uses for them
     * can be passed.
     */
    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    /**
     * The two EditText fields have the same type, so only their position in the constructor tells
     * them apart.
     */
    public final EditText phoneInput;

    public final EditText passwordInput;

    public final ImageView clearPhoneIcon;

    public final ImageView togglePasswordIcon;

    public final ImageView closeIcon;

    public final ConstraintLayout bottomLayout;

    public final LinearLayout socialLayout;

    public final LinearLayout thirdPartyLayout;

    public final LinearLayout agreementLayout;

    public final RelativeLayout overlayLayout;

    public final ProgressBar progressBar;

    /**
     * The seven TextView fields from here through errorText sit next to each other in the
     * constructor as well.
     */
    public final TextView sendCodeText;

    public final TextView forgotPasswordText;

    public final TextView registerText;

    public final TextView agreementText;

    public final TextView tipText;

    public final TextView titleText;

    public final TextView errorText;

    public final ImageView logoImage;

    /**
     * Nothing in this class reads or sets it; it stays null until a subclass or same-package code
     * assigns it.
     */
    protected com.dorrotra.maiganapp.viewmodel.FormProgressViewModel mViewModel;

    /**
     * Parameters run in the same order as the fields. Long same-type runs occur here: three Views,
     * two EditTexts, three ImageViews, three LinearLayouts and seven TextViews. Within such a run
     * the compiler accepts any order, so a swapped argument silently binds the wrong view.
     * logoImage comes last, after the TextViews, even though it is an ImageView.
     */
    protected LoginFormBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            Button loginButton,
            CheckBox rememberCheckBox,
            ConstraintLayout formLayout,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            EditText phoneInput,
            EditText passwordInput,
            ImageView clearPhoneIcon,
            ImageView togglePasswordIcon,
            ImageView closeIcon,
            ConstraintLayout bottomLayout,
            LinearLayout socialLayout,
            LinearLayout thirdPartyLayout,
            LinearLayout agreementLayout,
            RelativeLayout overlayLayout,
            ProgressBar progressBar,
            TextView sendCodeText,
            TextView forgotPasswordText,
            TextView registerText,
            TextView agreementText,
            TextView tipText,
            TextView titleText,
            TextView errorText,
            ImageView logoImage) {
        // Must run before any field assignment; localFieldCount is the number of observable fields
        // the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.formLayout = formLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.clearPhoneIcon = clearPhoneIcon;
        this.togglePasswordIcon = togglePasswordIcon;
        this.closeIcon = closeIcon;
        this.bottomLayout = bottomLayout;
        this.socialLayout = socialLayout;
        this.thirdPartyLayout = thirdPartyLayout;
        this.agreementLayout = agreementLayout;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.sendCodeText = sendCodeText;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        this.agreementText = agreementText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.errorText = errorText;
        this.logoImage = logoImage;
    }
}

/*
 * Abstract binding for a password form whose views are public final fields. They are phone, code,
 * password and confirmation EditTexts in a form layout, a submit button, a progress bar, title,
 * hint, error and countdown text views, and the root ConstraintLayout. A LoginViewModel4 reference
 * is kept for subclasses, and the constructor only assigns the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LoginViewModel4;

public abstract class PasswordFormBinding extends ViewDataBinding {

    protected LoginViewModel4 mViewModel;

    /**
     * Four EditText arguments sit side by side (phone, code, password, confirmation), and three
     * TextViews follow at the end. A call site that swaps two of the same type compiles but binds
     * the wrong fields.
     */
    protected PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, Button btnSubmit, ConstraintLayout rootLayout, EditText etPhone, EditText etCode, EditText etPassword,
        EditText etPasswordConfirm, LinearLayout layoutForm, ProgressBar progressBar,
        TextView tvHint, TextView tvError, TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.btnSubmit = btnSubmit;
        this.rootLayout = rootLayout;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.layoutForm = layoutForm;
        this.progressBar = progressBar;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.tvCountdown = tvCountdown;
    }

    public final TextView tvTitle;

    public final Button btnSubmit;

    public final ConstraintLayout rootLayout;

    public final EditText etPhone;

    public final EditText etCode;

    public final TextView tvCountdown;
    public final EditText etPassword;

    public final EditText etPasswordConfirm;

    public final LinearLayout layoutForm;

    public final ProgressBar progressBar;

    public final TextView tvHint;

    public final TextView tvError;
}

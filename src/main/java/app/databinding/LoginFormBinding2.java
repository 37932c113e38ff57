/*
 * Abstract binding for a form with account and password EditTexts inside their own LinearLayouts,
 * login and register buttons, forgot and agreement text views and a toolbar, all held as public
 * final fields. A FormProgressViewModel reference is kept for subclasses to bind. The constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;

public abstract class LoginFormBinding2 extends ViewDataBinding {

    protected FormProgressViewModel mViewModel;

    /**
     * tvAgreement comes before tvForgot in the arguments but after it in the fields. Since both
     * are TextViews, callers must follow the argument order.
     */
    protected LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, View rootView,
        Button btnLogin, Button btnRegister, EditText etAccount, EditText etPassword,
        LinearLayout layoutAccount, LinearLayout layoutPassword, Toolbar toolbar,
        TextView tvAgreement, TextView tvForgot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.layoutAccount = layoutAccount;
        this.layoutPassword = layoutPassword;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvForgot = tvForgot;
    }

    public final View rootView;

    public final Button btnLogin;

    public final Button btnRegister;

    public final EditText etAccount;

    public final EditText etPassword;

    public final LinearLayout layoutAccount;

    public final LinearLayout layoutPassword;

    public final Toolbar toolbar;

    public final TextView tvForgot;

    public final TextView tvAgreement;
}

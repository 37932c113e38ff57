/*
 * Abstract data binding for a form layout with three EditText inputs, a submit button, four
 * dividers, two icons, four labels and a toolbar, tied to a ResetPasswordViewModel. The
 * constructor gives the binding component, root view and observable count to ViewDataBinding. It
 * then stores each view in a final public field, so callers reach views without lookups. The view
 * model field is left for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ResetPasswordViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
    /**
     * Never assigned or read here; a subclass sets it.
     */
    protected ResetPasswordViewModel viewModel;
    public final View root;
    public final TextView titleText;
    public final Button submitButton;
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final View dividerD;
    /**
     * The three inputs share one type, so the constructor's argument order alone decides which
     * on-screen field each name refers to.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ConstraintLayout formLayout;
    public final RelativeLayout buttonLayout;
    public final Toolbar toolbar;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;

    /**
     * Arguments are stored as passed. The inputs, the four dividers and the four labels each share
     * a type, so swapping any of them compiles but wires the wrong views.
     */
    protected EditFormBinding(Object bindingComponent, View rootView, int localFieldCount, View root, TextView titleText, Button submitButton, View dividerA, View dividerB, View dividerC, View dividerD, EditText firstInput, EditText secondInput, EditText thirdInput, ImageView iconA, ImageView iconB, ConstraintLayout formLayout, RelativeLayout buttonLayout, Toolbar toolbar, TextView labelA, TextView labelB, TextView labelC, TextView labelD) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.iconA = iconA;
        this.iconB = iconB;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }
}

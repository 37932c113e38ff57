/*
 * Holds typed references to a panel's views: a root layout, cancel and confirm buttons, close and
 * icon images, two progress bars each inside its own layout, and message and hint texts. A
 * concrete subclass finds the views and passes them to the constructor, and it must implement
 * setViewModel to bind a VisibilityStateHolder.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ProgressBar pbA;
    @NonNull
    public final ProgressBar pbB;
    @NonNull
    public final RelativeLayout rlProgressA;
    @NonNull
    public final RelativeLayout rlProgressB;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvMessage;
    @Bindable
    protected VisibilityStateHolder mViewModel;

    /**
     * Parameters are matched by position; pbA and pbB share a type, as do rlProgressA and
     * rlProgressB, so swapping either pair compiles but wires the wrong views.
     */
    protected ProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llRoot, Button btnCancel, Button btnConfirm, ImageView ivClose,
            ImageView ivIcon, RelativeLayout rlProgressA, RelativeLayout rlProgressB,
            ProgressBar pbA, ProgressBar pbB, TextView tvMessage, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.rlProgressA = rlProgressA;
        this.rlProgressB = rlProgressB;
        this.pbA = pbA;
        this.pbB = pbB;
        this.tvMessage = tvMessage;
        this.tvHint = tvHint;
    }
    /**
     * Declared abstract here so that callers can set the view model through this type.
     */
    public abstract void setViewModel(@Nullable VisibilityStateHolder viewModel);
}

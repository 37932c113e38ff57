/*
 * Abstract binding exposing a status bar spacer, a FrameLayout container, the root
 * ConstraintLayout, a toolbar and its title as public final fields, plus a GuideViewModel
 * reference for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.GuideViewModel;

public abstract class OneKeyLoginBinding extends ViewDataBinding {

    protected GuideViewModel mViewModel;

    /**
     * rootLayout is passed like any other view; OneKeyLoginBindingImpl supplies slot 0 of its
     * bindings array for it.
     */
    protected OneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBarSpace, FrameLayout container, ConstraintLayout rootLayout, Toolbar toolbar,
        TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarSpace = statusBarSpace;
        this.container = container;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public final View statusBarSpace;

    public final FrameLayout container;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    public final TextView tvToolbarTitle;
}

/*
 * Holds typed references to the views of a layout with a toolbar, a title, a tip, content text, a
 * divider and two buttons, plus the view model to bind. A concrete subclass looks the views up and
 * passes them to the constructor, which fills the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

/**
 * Binding for a two-button bar under a toolbar, bound to PageViewModel.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    @Bindable
    protected PageViewModel mViewModel;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View viewDivider, Button btnLeft, Button btnRight, Toolbar toolbar, TextView tvContent,
            TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}

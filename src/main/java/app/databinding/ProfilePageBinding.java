/*
 * Base binding for a profile-style page. It stores an icon, toolbar and three text views from a
 * subclass and keeps a protected PageViewModel slot, which this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class ProfilePageBinding extends ViewDataBinding {
    public final View root;
    public final ImageView ivIcon;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvAction;
    protected PageViewModel mViewModel;

    /**
     * The three TextView parameters are told apart only by position: title, subtitle, then action.
     */
    protected ProfilePageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, ImageView ivIcon, Toolbar toolbar, TextView tvTitle, TextView tvSubtitle, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.ivIcon = ivIcon;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAction = tvAction;
    }
}

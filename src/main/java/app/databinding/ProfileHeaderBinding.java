/*
 * Holds typed references to the views of a header layout: a toolbar, an icon, a divider, and text
 * views for title, subtitle, name, value, hint, extra, action and footer, plus an
 * AppVersionViewModel to bind. A concrete subclass finds the views and passes them to the
 * constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.AppVersionViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final TextView tvFooter;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected AppVersionViewModel mViewModel;

    /**
     * Parameters are matched by position, and their order differs from the field order, so a
     * subclass must follow this list; swapping two TextViews would still compile but wire the
     * wrong views.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAction, View viewDivider, TextView tvExtra, TextView tvFooter,
            TextView tvHint, ImageView ivIcon, TextView tvName, Toolbar toolbar,
            TextView tvSubtitle, TextView tvTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.viewDivider = viewDivider;
        this.tvExtra = tvExtra;
        this.tvFooter = tvFooter;
        this.tvHint = tvHint;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}

/*
 * Holds a layout's header, title, content and footer views, a toolbar and an image view, plus a
 * protected BloodGlucoseViewModel2 slot. TitleContentFragmentBinding fills it and supplies the
 * rebind logic; this constructor only forwards the binding plumbing and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;

public abstract class TitleContentBindingBase extends ViewDataBinding {

    public final android.view.View headerView;
    protected BloodGlucoseViewModel2 viewModel;
    public final TextView titleView;
    public final TextView contentView;
    public final Toolbar toolbar;
    public final ImageView imageView;
    public final TextView footerView;

    /**
     * titleView, contentView and footerView are all TextViews, so their argument order alone
     * decides which field gets which view.
     */
    protected TitleContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View headerView, TextView titleView, TextView contentView, Toolbar toolbar, ImageView imageView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.footerView = footerView;
    }

}

/*
 * Types the views of a screen that shows an animated GIF under a toolbar with a title. A subclass
 * supplies the root, the GifImageView, the toolbar and the title label to the constructor, which
 * first hands the component, root and count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen showing a GIF under a toolbar. The fields are final; mViewModel is protected.
 */
public abstract class GifBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.PageViewModel mViewModel;

    public final android.view.View root;
    public final pl.droidsonroids.gif.GifImageView gifView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleView;

    protected GifBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, pl.droidsonroids.gif.GifImageView gifView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.gifView = gifView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}

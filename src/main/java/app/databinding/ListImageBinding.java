package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a list screen with a header image. It has no root or container field. viewModel is protected
 * for the subclass.
 */
public abstract class ListImageBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.AlertViewModel viewModel;

    public final android.widget.ImageView imageView;
    public final android.view.View dividerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameter order matches the field order. dividerView is a plain View, so any view type
     * passed there compiles.
     */
    protected ListImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.view.View dividerView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

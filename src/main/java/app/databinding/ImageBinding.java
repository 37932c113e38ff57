/*
 * Holds the root, ImageView, ConstraintLayout container, toolbar and two text labels that a
 * generated binding passes up. The constructor first forwards the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view it was given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an image screen with a title and subtitle. The view fields are final; mViewModel is protected
 * for the subclass.
 */
public abstract class ImageBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.PageViewModel mViewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View root;
    public final android.widget.ImageView imageView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * Container is the third argument though it is declared first among the fields, so subclasses
     * must follow this parameter order.
     */
    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

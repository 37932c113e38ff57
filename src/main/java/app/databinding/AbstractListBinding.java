package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a list screen's binding. Each view field is final and set once from the constructor; mViewModel
 * is protected so the subclass holds the bound view model.
 */
public abstract class AbstractListBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.ContactSearchViewModel mViewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View root;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views are taken as root, progressBar, recyclerView, container, toolbar, which is not the
     * field order. Subclasses must pass them in this parameter order.
     */
    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
    }
}

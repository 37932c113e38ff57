/*
 * Holds the views of an edit screen's generated binding: a title, an EditText, a counter label, a
 * bottom bar, a container and a toolbar. A subclass supplies them to the constructor, which first
 * gives the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an editing screen with a text field and counter. The view fields are final; mViewModel is
 * protected for the subclass.
 */
public abstract class EditBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.CommentViewModel mViewModel;

    public final android.widget.TextView titleView;
    public final android.widget.EditText editText;
    public final android.widget.LinearLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View root;
    public final android.widget.TextView counterView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations, with toolbar coming
     * before counterView. Each argument is stored by name, so callers must follow this parameter
     * list.
     */
    protected EditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.TextView titleView, android.widget.EditText editText, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.LinearLayout bottomLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView counterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.editText = editText;
        this.container = container;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.counterView = counterView;
    }
}

/*
 * Base binding for a result page. It exposes a close button, icon, toolbar and three text views,
 * plus a protected PageViewModel slot that a subclass fills. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class ResultPageBinding extends ViewDataBinding {
    public final Button btnClose;
    public final ImageView ivIcon;
    public final Toolbar toolbar;
    public final TextView tvResult;
    public final TextView tvSuccess;
    public final TextView tvTitle;
    public final View root;
    protected PageViewModel mViewModel;

    /**
     * The parameter order (root first, then button, icon, toolbar and the three texts) differs
     * from the field declaration order, and subclasses must follow this constructor's order.
     */
    protected ResultPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, Button btnClose, ImageView ivIcon, Toolbar toolbar, TextView tvResult, TextView tvSuccess, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.btnClose = btnClose;
        this.ivIcon = ivIcon;
        this.toolbar = toolbar;
        this.tvResult = tvResult;
        this.tvSuccess = tvSuccess;
        this.tvTitle = tvTitle;
    }
}

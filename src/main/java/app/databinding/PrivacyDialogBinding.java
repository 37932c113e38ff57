/*
 * Declares the views of a privacy dialog: two TextViews used as buttons, an ImageView, the root
 * ConstraintLayout and a content TextView. They are stored as final fields set once by the
 * constructor. PrivacyDialogBindingImpl is the concrete subclass that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyDialogBinding extends ViewDataBinding {

    public final TextView agreeButton;

    public final TextView disagreeButton;

    public final ImageView backgroundImage;

    public final ConstraintLayout rootLayout;

    public final TextView contentText;

    /**
     * Named viewModel rather than mViewModel as in the sibling bindings;
     * PrivacyDialogBindingImpl.setViewModel writes this field.
     */
    protected com.dorrotra.maiganapp.viewmodel.PageViewModel viewModel;

    protected PrivacyDialogBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView agreeButton,
            TextView disagreeButton,
            ImageView backgroundImage,
            ConstraintLayout rootLayout,
            TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }
}

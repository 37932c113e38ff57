/*
 * Abstract data binding for a layout with two images, two ConstraintLayout sections, a toolbar and
 * three text views. Each view is exposed as a final public field so callers need no lookups, and a
 * concrete subclass maps the views and supplies the PageViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class CardGridBinding extends ViewDataBinding {
    /**
     * Not assigned or read in this class; a subclass owns both.
     */
    protected PageViewModel viewModel;
    public final View root;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ConstraintLayout cardA;
    public final ConstraintLayout cardB;
    public final Toolbar toolbar;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * Arguments after localFieldCount are stored exactly as passed; textA to textC share a type,
     * so swapping them compiles but wires the wrong views.
     */
    protected CardGridBinding(Object bindingComponent, View rootView, int localFieldCount, View root, ImageView imageA, ImageView imageB, ConstraintLayout cardA, ConstraintLayout cardB, Toolbar toolbar, TextView textA, TextView textB, TextView textC) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.cardA = cardA;
        this.cardB = cardB;
        this.toolbar = toolbar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}

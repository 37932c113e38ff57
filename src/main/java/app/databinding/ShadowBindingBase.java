/*
 * Keeps typed references to a layout built from a ShadowButton, ten image views, five
 * ConstraintLayout sections, six text views, a toolbar and a root-level view. A concrete subclass
 * gathers the views and passes them in one long positional call. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view once
 * in a public final field. No listener, image or text is set on any view here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.AmbulatoryBpPlanViewModel;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

/**
 * View holder for an AmbulatoryBpPlanViewModel layout. viewModel is not passed in and stays null until a
 * subclass sets it.
 */
public abstract class ShadowBindingBase extends ViewDataBinding {

    /**
     * A separate argument from the _root passed to ViewDataBinding; this constructor does not
     * require the two to be the same view.
     */
    public final View rootView;
    public final ShadowButton shadowButton;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    protected AmbulatoryBpPlanViewModel viewModel;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final ConstraintLayout layout5;
    public final Toolbar toolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * Of the 24 view arguments, ten are ImageViews, five are ConstraintLayouts and six are
     * TextViews. A reordering inside any of these groups compiles but binds the wrong view, so
     * each numbered argument must carry the view meant for the field of the same number.
     */
    protected ShadowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View rootView, com.xuexiang.xui.widget.button.shadowbutton.ShadowButton shadowButton, android.widget.ImageView imageView1, android.widget.ImageView imageView2, android.widget.ImageView imageView3, android.widget.ImageView imageView4, android.widget.ImageView imageView5, android.widget.ImageView imageView6, android.widget.ImageView imageView7, android.widget.ImageView imageView8, android.widget.ImageView imageView9, android.widget.ImageView imageView10, androidx.constraintlayout.widget.ConstraintLayout layout1, androidx.constraintlayout.widget.ConstraintLayout layout2, androidx.constraintlayout.widget.ConstraintLayout layout3, androidx.constraintlayout.widget.ConstraintLayout layout4, androidx.constraintlayout.widget.ConstraintLayout layout5, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so whatever view, or null, arrives here stays for the binding's
        // lifetime.
        this.rootView = rootView;
        this.shadowButton = shadowButton;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}

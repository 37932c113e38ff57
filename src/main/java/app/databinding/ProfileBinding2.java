/*
 * Keeps typed references to the views of a profile layout, together with the PageViewModel bound
 * to it. The layout holds two images, two linear layouts, three text views and a toolbar. A
 * subclass supplies the views through the constructor and implements the abstract binding hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final View backgroundView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final Toolbar toolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * Left null by the constructor; only a subclass setter assigns it.
     */
    protected PageViewModel viewModel;
    /**
     * Same-typed arguments, such as the three TextViews, are told apart only by position, so a
     * subclass must keep this exact order or the fields point at the wrong views.
     */
    protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, ImageView imageView1, ImageView imageView2
        , LinearLayout layout1, LinearLayout layout2, Toolbar toolbar, TextView textView1
        , TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}

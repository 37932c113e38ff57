/*
 * Holds typed references to the views of a settings form, together with the TitleViewModel bound
 * to it. The form has four check boxes, a text input, an action button, layouts, nine text views
 * and a toolbar. All view fields are public and final and are filled once by the constructor, from
 * arguments a subclass passes in declared order. The abstract ViewDataBinding methods are left to
 * that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.TitleViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {
    public final View backgroundView;
    public final Button actionButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    /**
     * An EditText, so its current contents are read through getText on this field.
     */
    public final EditText inputText;
    public final ImageView imageView;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    /**
     * rootLayout is a constructor argument like the other views, separate from the _root passed to
     * the base class, so it need not be the same view.
     */
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    /**
     * Protected and left null by the constructor; only a subclass can assign it.
     */
    protected TitleViewModel viewModel;
    /**
     * Nine TextViews and four CheckBoxes arrive by position alone, so swapping two of the same
     * type still compiles but stores the wrong view in a field.
     */
    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, Button actionButton, CheckBox checkBox1, CheckBox checkBox2
        , CheckBox checkBox3, CheckBox checkBox4, EditText inputText, ImageView imageView
        , LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4
        , ConstraintLayout rootLayout, Toolbar toolbar, TextView textView1, TextView textView2
        , TextView textView3, TextView textView4, TextView textView5, TextView textView6
        , TextView textView7, TextView textView8, TextView textView9) {
        // ViewDataBinding receives the component, root and local field count before any view field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.actionButton = actionButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.inputText = inputText;
        this.imageView = imageView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}

/*
 * Gathers the views of a form binding: three EditText fields, a CheckBox, a submit Button, an
 * ImageView, five labels beside the title, four dividers, six nested layouts and a toolbar. A
 * generated subclass resolves these views from the inflated layout and passes all of them to the
 * constructor. The constructor forwards the first three arguments to ViewDataBinding and then
 * stores each view. The class only gives typed access to the views; nothing here reads or changes
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a form screen with three edit fields, an agreement checkbox and a submit button. Every
 * view field is final and set once; mViewModel is protected for the subclass.
 */
public abstract class FormBinding extends ViewDataBinding {

    /**
     * No code in this class assigns it, so it holds null until a subclass writes to it.
     */
    protected com.dorrotra.maiganapp.viewmodel.RegisterViewModel mViewModel;

    public final android.widget.TextView titleView;
    public final android.widget.Button submitButton;
    public final android.widget.CheckBox agreeCheckBox;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final android.view.View root;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.widget.EditText editText1;
    public final android.widget.EditText editText2;
    public final android.widget.EditText editText3;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.RelativeLayout layoutThree;
    public final android.widget.LinearLayout layoutFour;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFive;
    public final android.widget.RelativeLayout layoutSix;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textFour;
    public final android.widget.TextView textFive;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Twenty-five view arguments follow the three ViewDataBinding ones, and toolbar sits between
     * textOne and textTwo, unlike in the field list. Several arguments share a type, such as the
     * four dividers or the three EditTexts. A swap in a caller therefore still compiles and simply
     * stores the wrong view.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.TextView titleView, android.widget.Button submitButton, android.widget.CheckBox agreeCheckBox, androidx.constraintlayout.widget.ConstraintLayout formLayout, android.view.View divider1, android.view.View divider2, android.view.View divider3, android.view.View divider4, android.widget.EditText editText1, android.widget.EditText editText2, android.widget.EditText editText3, android.widget.ImageView imageView, android.widget.LinearLayout layoutOne, android.widget.LinearLayout layoutTwo, android.widget.RelativeLayout layoutThree, android.widget.LinearLayout layoutFour, androidx.constraintlayout.widget.ConstraintLayout layoutFive, android.widget.RelativeLayout layoutSix, android.widget.TextView textOne, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView textTwo, android.widget.TextView textThree, android.widget.TextView textFour, android.widget.TextView textFive) {
        // This call must come first in a Java constructor. It gives ViewDataBinding the component,
        // root and count of observed fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.formLayout = formLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.textOne = textOne;
        this.toolbar = toolbar;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}

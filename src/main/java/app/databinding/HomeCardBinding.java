/*
 * Holds typed references to the views of a card layout made of icons, dividers, labels and value
 * texts. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each view once. Unlike most bindings in this package it declares no
 * view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final View divider1;
    public final View divider2;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;

    public final ConstraintLayout layoutCard;
    public final ImageView ivIcon4;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvValue1;
    public final TextView tvValue2;
    public final TextView tvValue3;
    public final TextView tvValue4;
    public final ImageView ivIcon5;
    public final TextView tvValue5;
    public final TextView tvValue6;
    /**
     * Its fourteen ImageView and TextView parameters are assigned by position alone, so a subclass
     * must pass them in exactly this order.
     */
    protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View divider1, View divider2, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ConstraintLayout layoutCard, ImageView ivIcon4, TextView tvLabel1, TextView tvLabel2, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, ImageView ivIcon5, TextView tvValue5, TextView tvValue6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.layoutCard = layoutCard;
        this.ivIcon4 = ivIcon4;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.ivIcon5 = ivIcon5;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
    }
}

/*
 * Declares typed view fields for a device-settings style screen, with eight item layouts, one list
 * container and eleven labels, plus a protected slot for its DeviceSettingsViewModel. A concrete
 * subclass maps the inflated views and passes them in. The constructor only forwards the binding
 * component, root view and observed-field count to ViewDataBinding and stores each view reference
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.DeviceSettingsViewModel;

public abstract class DashboardBinding3 extends ViewDataBinding {
    /**
     * A view the subclass supplies. It is separate from the _root given to the superclass.
     */
    public final View root;
    public final Button btnAction;
    public final ImageView ivIcon;
    public final View divider;

    public final ConstraintLayout layoutItem1;
    public final ConstraintLayout layoutItem2;
    public final ConstraintLayout layoutItem3;
    public final ConstraintLayout layoutItem4;
    public final ConstraintLayout layoutItem5;
    public final ConstraintLayout layoutItem6;
    public final ConstraintLayout layoutItem7;
    public final ConstraintLayout layoutItem8;
    public final LinearLayout layoutList;
    public final Toolbar toolbar;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;
    public final TextView tvLabel4;
    public final TextView tvLabel5;
    public final TextView tvLabel6;
    public final TextView tvLabel7;
    public final TextView tvLabel8;
    public final TextView tvLabel9;
    public final TextView tvLabel10;
    public final TextView tvLabel11;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets a view model.
     */
    protected DeviceSettingsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass will register. The many
     * same-typed view parameters are matched purely by position, so a swapped argument still
     * compiles but puts the wrong view in a field.
     */
    protected DashboardBinding3(Object _bindingComponent, View _root, int _localFieldCount, View root, Button btnAction, ImageView ivIcon, View divider, ConstraintLayout layoutItem1, ConstraintLayout layoutItem2, ConstraintLayout layoutItem3, ConstraintLayout layoutItem4, ConstraintLayout layoutItem5, ConstraintLayout layoutItem6, ConstraintLayout layoutItem7, ConstraintLayout layoutItem8, LinearLayout layoutList, Toolbar toolbar, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6, TextView tvLabel7, TextView tvLabel8, TextView tvLabel9, TextView tvLabel10, TextView tvLabel11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.divider = divider;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.layoutItem4 = layoutItem4;
        this.layoutItem5 = layoutItem5;
        this.layoutItem6 = layoutItem6;
        this.layoutItem7 = layoutItem7;
        this.layoutItem8 = layoutItem8;
        this.layoutList = layoutList;
        this.toolbar = toolbar;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLabel10 = tvLabel10;
        this.tvLabel11 = tvLabel11;
    }
}

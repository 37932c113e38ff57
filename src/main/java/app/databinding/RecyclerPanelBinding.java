/*
 * Abstract data binding exposing a title text, two dividers, a RecyclerView and a footer text,
 * with a PersonalInfoViewModel slot. It keeps no separate root field, only the rootView given to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    protected PersonalInfoViewModel viewModel;
    public final TextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView recyclerView;
    public final TextView footerText;

    /**
     * topDivider and bottomDivider are both View, so their order must match the caller's.
     */
    protected RecyclerPanelBinding(Object bindingComponent, View rootView, int localFieldCount, TextView titleText, View topDivider, View bottomDivider, RecyclerView recyclerView, TextView footerText) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }
}

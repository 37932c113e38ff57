/*
 * Holds the views of a layout with a title, two dividers, a list and a description as public final
 * fields, plus a view model slot. The constructor forwards the root and the observable slot count
 * to ViewDataBinding and stores the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View dividerTop;
    public final View dividerBottom;
    public final RecyclerView recyclerView;
    public final TextView descText;
    /**
     * This field starts as null and stays writable for a subclass.
     */
    protected PersonalInfoViewModel viewModel;

    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , View dividerTop
            , View dividerBottom
            , RecyclerView recyclerView
            , TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.recyclerView = recyclerView;
        this.descText = descText;
    }
}

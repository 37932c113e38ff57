/*
 * Holds the views of a layout with a header, title, list, side bar and toolbar as public final
 * fields, plus a view model slot. The constructor only forwards the root and the observable slot
 * count to ViewDataBinding and stores each view. A subclass must therefore pass the views in this
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

public abstract class ContactsBinding extends ViewDataBinding {

    public final View headerView;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final SideBarView sideBar;
    public final Toolbar toolbar;
    /**
     * This field is protected and not final, so a subclass can assign it after construction; it
     * starts as null.
     */
    protected PageViewModel viewModel;

    protected ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , TextView titleText
            , RecyclerView recyclerView
            , SideBarView sideBar
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }
}

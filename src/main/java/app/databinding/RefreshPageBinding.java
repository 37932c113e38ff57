/*
 * Keeps eight views of a refreshable list screen in final fields, including two
 * SwipeRefreshLayouts and a SideBarView. It also has a protected MedicineViewModel slot. A
 * subclass passes the views to the constructor once, and the references stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.widget.SideBarView;

public abstract class RefreshPageBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final View divider;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout secondRefreshLayout;

    public final TextView hintText;

    public final RecyclerView recyclerView;

    public final SideBarView sideBar;

    public final Toolbar toolbar;

    protected com.dorrotra.maiganapp.viewmodel.MedicineViewModel mViewModel;

    /**
     * refreshLayout and secondRefreshLayout are adjacent parameters of the same type, as are
     * emptyText and divider only by position. Swapping the two SwipeRefreshLayouts compiles but
     * binds each field to the other layout.
     */
    protected RefreshPageBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView emptyText,
            View divider,
            SwipeRefreshLayout refreshLayout,
            SwipeRefreshLayout secondRefreshLayout,
            TextView hintText,
            RecyclerView recyclerView,
            SideBarView sideBar,
            Toolbar toolbar) {
        // Runs before the assignments, as Java requires; localFieldCount is the count of
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.hintText = hintText;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }
}

/*
 * Abstract binding for a list screen with a SideBarView beside a RecyclerView, two
 * SwipeRefreshLayouts, an empty-text view, a status bar spacer and a toolbar, all public final
 * fields. It keeps a RegionCodeViewModel reference, the same view model type ContainerBinding
 * holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

public abstract class SideBarListBinding2 extends ViewDataBinding {

    protected RegionCodeViewModel mViewModel;

    /**
     * The constructor only assigns. As in RefreshListBinding, the two SwipeRefreshLayout arguments
     * are told apart solely by position.
     */
    protected SideBarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBarSpace, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout refreshLayout2,
        TextView tvEmpty, RecyclerView recyclerView, SideBarView sideBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarSpace = statusBarSpace;
        this.refreshLayout = refreshLayout;
        this.refreshLayout2 = refreshLayout2;
        this.tvEmpty = tvEmpty;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    public final View statusBarSpace;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout refreshLayout2;

    public final TextView tvEmpty;

    public final RecyclerView recyclerView;

    public final SideBarView sideBar;

    public final Toolbar toolbar;
}

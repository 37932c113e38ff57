/*
 * Abstract binding exposing a status bar spacer, two SwipeRefreshLayouts, a RecyclerView and a
 * toolbar as public final fields, with a MedicationViewModel reference left for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MedicationViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    protected MedicationViewModel mViewModel;

    /**
     * refreshLayout and refreshLayout2 share a type, so their order in the call alone decides
     * which field gets which view.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBarSpace, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout refreshLayout2,
        RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarSpace = statusBarSpace;
        this.refreshLayout = refreshLayout;
        this.refreshLayout2 = refreshLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public final View statusBarSpace;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout refreshLayout2;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;
}

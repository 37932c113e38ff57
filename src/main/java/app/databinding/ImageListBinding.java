/*
 * Abstract binding exposing a status bar spacer, a cover ImageView, a header layout, a
 * SwipeRefreshLayout around a RecyclerView, a footer layout, a toolbar and a title as public final
 * fields. A subclass supplies the views from the inflated layout. The PlanViewModel is held in a
 * field named viewModel, not mViewModel as in the other bindings here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.PlanViewModel;

public abstract class ImageListBinding extends ViewDataBinding {

    protected PlanViewModel viewModel;

    /**
     * Each view argument is stored as given in its matching final field, with no null check.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBarSpace, ImageView ivCover, LinearLayout layoutHeader,
        SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout layoutFooter,
        Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarSpace = statusBarSpace;
        this.ivCover = ivCover;
        this.layoutHeader = layoutHeader;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.layoutFooter = layoutFooter;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public final View statusBarSpace;

    public final ImageView ivCover;

    public final LinearLayout layoutHeader;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout layoutFooter;

    public final Toolbar toolbar;

    public final TextView tvTitle;
}

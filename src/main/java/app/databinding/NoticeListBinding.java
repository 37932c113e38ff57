/*
 * Abstract binding exposing a status bar spacer view, a RecyclerView, a toolbar and its title text
 * as public final fields, with a BloodGlucoseViewModel2 reference for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;

public abstract class NoticeListBinding extends ViewDataBinding {

    protected BloodGlucoseViewModel2 mViewModel;

    /**
     * NoticeListBindingImpl passes the toolbar from slot 1 and finds the other three views by id.
     */
    protected NoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBarSpace, RecyclerView recyclerView, Toolbar toolbar, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarSpace = statusBarSpace;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public final View statusBarSpace;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView tvToolbarTitle;
}

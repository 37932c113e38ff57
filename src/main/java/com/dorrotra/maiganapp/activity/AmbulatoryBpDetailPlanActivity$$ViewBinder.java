/*
 * Connects AmbulatoryBpDetailPlanActivity to its layout. bind stores the list, the layout_root
 * container, the refresh layout and the error view in the activity's fields, casting the first
 * three to the field types. It routes back-button clicks through a debounced listener to
 * onBackClick, passing the clicked view. unbind nulls the four fields but leaves the listener in
 * place.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class AmbulatoryBpDetailPlanActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.AmbulatoryBpDetailPlanActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        (target).recyclerView = (finder.castView(view, R.id.recycler_view, "field 'recyclerView'"));
        // The field is named root but is filled from the layout_root id; the quoted text names the
        // field in failure messages.
        view = finder.findRequiredView(source, R.id.layout_root, "field 'root'");
        (target).root = (finder.castView(view, R.id.layout_root, "field 'root'"));
        view = finder.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout'");
        (target).refreshLayout = (finder.castView(view, R.id.layout_refresh, "field 'refreshLayout'"));
        view = finder.findRequiredView(source, R.id.error, "field 'errorView'");
        (target).errorView = (view);
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        (target).onBackClick(v);
                    }
                }
        );
    }


    @Override
    public void unbind(T target) {
        (target).recyclerView = null;
        (target).root = null;
        (target).refreshLayout = null;
        (target).errorView = null;
    }


}

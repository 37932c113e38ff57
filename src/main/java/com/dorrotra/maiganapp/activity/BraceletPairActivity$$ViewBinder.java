/*
 * Fills the activity's view fields from the layout source and attaches a click handler that calls
 * the activity's back(). bind has to run before any of those fields are used. unbind sets the
 * fields back to null so the activity stops holding those views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class BraceletPairActivity$$ViewBinder<T extends BraceletPairActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView uses the description string in the error ButterKnife reports when a
        // required view is absent. castView then narrows the result to the field's type.
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131297395, "field 'recyclerView'"), 2131297395, "field 'recyclerView'");
        target.ivGuide = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.sdv_guide, "field 'ivGuide'"), R.id.sdv_guide, "field 'ivGuide'");
        target.root = (View)finder.findRequiredView(source, R.id.root, "field 'root'");
        ((View)finder.findRequiredView(source, 2131296460, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener suppresses repeat clicks in quick succession before it
                // calls back(), so a double tap does not close the screen twice.
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ivGuide = null;
        target.root = null;
    }
}

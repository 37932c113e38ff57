/*
 * Keeps typed references to the views of a guide layout that has a button, together with the
 * PageViewModel bound to it. A subclass supplies the views through the constructor and implements
 * the binding hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class GuideBinding2 extends ViewDataBinding {
    public final View backgroundView;
    public final Button goButton;
    public final Toolbar toolbar;
    public final TextView guideText;
    /**
     * Left null by the constructor; a subclass setter assigns it.
     */
    protected PageViewModel viewModel;
    protected GuideBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, Button goButton, Toolbar toolbar, TextView guideText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.goButton = goButton;
        this.toolbar = toolbar;
        this.guideText = guideText;
    }
}

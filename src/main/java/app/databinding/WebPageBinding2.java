/*
 * Keeps typed references to the views of a web page layout, together with the PageViewModel bound
 * to it. The layout has a web view, a progress bar, a content layout and a toolbar. A subclass
 * supplies the views through the constructor and implements the binding hooks.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public final View backgroundView;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    /**
     * Exposed as a WebView, so callers load pages and change its settings directly through this
     * field.
     */
    public final WebView webView;
    /**
     * Left null by the constructor; a subclass setter assigns it.
     */
    protected PageViewModel viewModel;
    protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, ProgressBar progressBar, LinearLayout contentLayout, Toolbar toolbar
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

/*
 * Types the views of a screen built around a WebView: a root, a ProgressBar, a LinearLayout
 * container, a toolbar and a title label. A subclass resolves the views and hands them to the
 * constructor, which forwards the component, root and observed-field count to ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a web page screen. The view fields are final; mViewModel is protected for the subclass.
 */
public abstract class WebBinding2 extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.PageViewModel mViewModel;

    public final android.view.View root;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout container;
    public final android.webkit.WebView webView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleView;

    /**
     * webView comes last among the parameters although it is declared before toolbar, so callers
     * must follow this order.
     */
    protected WebBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.ProgressBar progressBar, android.widget.LinearLayout container, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.webView = webView;
    }
}

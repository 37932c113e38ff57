/*
 * Keeps the views of a web page screen, including a WebView, a ProgressBar and the Toolbar, as
 * final fields. It also has a protected PageViewModel slot. A subclass supplies every view once
 * through the constructor, and none can be replaced afterward.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    public final View headerView;

    public final RelativeLayout contentLayout;

    public final ProgressBar progressBar;

    public final LinearLayout bottomLayout;

    public final Toolbar toolbar;

    public final WebView webView;

    protected com.dorrotra.maiganapp.viewmodel.PageViewModel mViewModel;

    /**
     * Each parameter has a different view type except headerView, which is a plain View and so
     * accepts any view. The compiler therefore catches most argument swaps here.
     */
    protected WebPageBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View headerView,
            RelativeLayout contentLayout,
            ProgressBar progressBar,
            LinearLayout bottomLayout,
            Toolbar toolbar,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the web layout binding. Each view reference is fixed once in the constructor;
 * viewModel is left for a subclass setter to assign.
 */
public abstract class BaseWebBinding extends ViewDataBinding {
    protected com.dorrotra.maiganapp.viewmodel.BaseViewModel3 viewModel;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
  /**
   * _localFieldCount is how many observables a subclass may register. Each view argument lands in
   * the field of the same name.
   */
  protected BaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}

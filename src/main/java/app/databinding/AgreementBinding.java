/*
 * Keeps typed, non-null references to one layout's views and a view-model slot for a subclass to
 * fill. The constructor passes the binding component, root and observable-slot count to
 * ViewDataBinding, then stores each view it is given in its field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;

public abstract class AgreementBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Left for subclasses to assign; this class reads nothing from it.
   */
  protected BloodGlucoseViewModel2 viewModel;

  /**
   * Arguments must come in the declared order: swapping the two TextViews in a caller would still
   * compile but would bind each field to the wrong widget.
   */
  protected AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, View root,
      TextView statusText, Button submitButton, CheckBox checkBox, ProgressBar progressBar,
      Toolbar toolbar, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.webView = webView;
  }
}

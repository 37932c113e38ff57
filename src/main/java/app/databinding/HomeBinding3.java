/*
 * Keeps typed, non-null references to the views of one scrolling, refreshable screen and a
 * protected MeasureViewModel3 slot for a subclass to fill. The constructor forwards the binding
 * component, root and observable-slot count to ViewDataBinding, then assigns each view argument to
 * the field of the same name. The class itself reads or changes none of them. Because many
 * arguments share a type, the caller's argument order alone decides which widget each field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MeasureViewModel3;
import com.dorrotra.maiganapp.widget.EmergencyCallButton;
import com.dorrotra.maiganapp.widget.UnreadImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class HomeBinding3 extends ViewDataBinding {
  @NonNull
  public final View root;

  /**
   * Typed as its own widget class rather than a plain Button, so that class's methods are
   * reachable without a cast.
   */
  @NonNull
  public final EmergencyCallButton emergencyCallButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * cardOne to cardFive are five CardViews that differ only by their place in the constructor.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardFive;

  /**
   * Four fields use UnreadImageView, unreadBadgeOne to unreadBadgeFour, and they are spread
   * through the constructor rather than placed together.
   */
  @NonNull
  public final UnreadImageView unreadBadgeOne;

  @NonNull
  public final UnreadImageView unreadBadgeTwo;

  @NonNull
  public final TextView titleText;

  /**
   * The only RecyclerView here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textOne to textSeven each sit beside the image with the same number in the constructor,
   * alternating TextView and ImageView.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final ImageView imageSeven;

  /**
   * imageEight and imageNine follow imageSeven directly and have no TextView partner.
   */
  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final UnreadImageView unreadBadgeThree;

  /**
   * layoutTop, layoutBottom, contentLayout and constraintLayout are all ConstraintLayouts.
   * Swapping any two in a caller compiles but binds the wrong container.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The SwipeRefreshLayout; this class sets no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final UnreadImageView unreadBadgeFour;

  /**
   * Typed as the UI library's LinearLayout subclass, separate from the plain linearLayout field
   * above.
   */
  @NonNull
  public final XUILinearLayout xuiLinearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * textEight to textFourteen close the constructor as seven TextViews in a row.
   */
  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  /**
   * Not assigned by this class.
   */
  protected MeasureViewModel3 viewModel;

  protected HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount, View root,
      EmergencyCallButton emergencyCallButton, ConstraintLayout contentLayout, CardView cardOne,
      CardView cardTwo, CardView cardThree, CardView cardFour, CardView cardFive,
      UnreadImageView unreadBadgeOne, UnreadImageView unreadBadgeTwo, TextView titleText,
      RecyclerView recyclerView, TextView textOne, ImageView imageOne, TextView textTwo,
      ImageView imageTwo, TextView textThree, ImageView imageThree, TextView textFour,
      ImageView imageFour, TextView textFive, ImageView imageFive, TextView textSix,
      ImageView imageSix, TextView textSeven, ImageView imageSeven, ImageView imageEight,
      ImageView imageNine, UnreadImageView unreadBadgeThree, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, SwipeRefreshLayout refreshLayout, LinearLayout linearLayout,
      UnreadImageView unreadBadgeFour, XUILinearLayout xuiLinearLayout,
      ConstraintLayout constraintLayout, NestedScrollView scrollView, TextView textEight,
      TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve,
      TextView textThirteen, TextView textFourteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.emergencyCallButton = emergencyCallButton;
    this.contentLayout = contentLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.unreadBadgeOne = unreadBadgeOne;
    this.unreadBadgeTwo = unreadBadgeTwo;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.imageOne = imageOne;
    this.textTwo = textTwo;
    this.imageTwo = imageTwo;
    this.textThree = textThree;
    this.imageThree = imageThree;
    this.textFour = textFour;
    this.imageFour = imageFour;
    this.textFive = textFive;
    this.imageFive = imageFive;
    this.textSix = textSix;
    this.imageSix = imageSix;
    this.textSeven = textSeven;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.unreadBadgeThree = unreadBadgeThree;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
    this.unreadBadgeFour = unreadBadgeFour;
    this.xuiLinearLayout = xuiLinearLayout;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
  }
}

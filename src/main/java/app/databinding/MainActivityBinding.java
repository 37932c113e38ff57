/*
 * Holds the two views of the main screen, a MainBottomView and a FrameLayout, as final fields,
 * plus a protected MainBottomViewModel slot. Both are fixed once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.widget.MainBottomView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final MainBottomView bottomView;

    public final FrameLayout contentFrame;

    protected com.dorrotra.maiganapp.viewmodel.MainBottomViewModel mViewModel;

    protected MainActivityBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            MainBottomView bottomView,
            FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.contentFrame = contentFrame;
    }
}

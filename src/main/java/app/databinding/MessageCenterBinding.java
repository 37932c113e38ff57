/*
 * Abstract binding for a screen with header and content RelativeLayouts, two UnreadImageView
 * badges, two dividers, a SwipeRefreshLayout with a RecyclerView, a LinearLayout named layoutEmpty
 * and a toolbar, each held as a public final field. Subclasses resolve these views and pass them
 * to the constructor, and keep a FriendViewModel in mViewModel for their binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.FriendViewModel;
import com.dorrotra.maiganapp.widget.UnreadImageView;

public abstract class MessageCenterBinding extends ViewDataBinding {

    protected FriendViewModel mViewModel;

    /**
     * Views are stored in argument order. ivUnreadNotice and ivUnreadMessage share a type, as do
     * divider and divider2, so swapping either pair at the call site compiles but binds the wrong
     * views.
     */
    protected MessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout headerLayout, RelativeLayout contentLayout, UnreadImageView ivUnreadNotice,
        UnreadImageView ivUnreadMessage, View divider, View divider2,
        SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout layoutEmpty,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.ivUnreadNotice = ivUnreadNotice;
        this.ivUnreadMessage = ivUnreadMessage;
        this.divider = divider;
        this.divider2 = divider2;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.toolbar = toolbar;
    }

    public final RelativeLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final UnreadImageView ivUnreadNotice;

    public final UnreadImageView ivUnreadMessage;

    public final View divider;

    public final View divider2;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout layoutEmpty;

    public final Toolbar toolbar;
}

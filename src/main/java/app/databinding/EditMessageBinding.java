/*
 * Abstract data binding for a layout with a send text, an EditText, avatar and clear images, a
 * toolbar, a title and a content text, plus an EditMessageViewModel slot. EditMessageBindingImpl
 * maps the views and passes them here. It also assigns the view model and keeps sendText's enabled
 * state and contentText's text in step with it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.EditMessageViewModel;

public abstract class EditMessageBinding extends ViewDataBinding {
    /**
     * Written by EditMessageBindingImpl.setViewModel and read in its executeBindings.
     */
    protected EditMessageViewModel viewModel;
    public final View root;
    public final TextView sendText;
    public final EditText messageInput;
    public final ImageView avatarImage;
    public final ImageView clearImage;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView contentText;

    protected EditMessageBinding(Object bindingComponent, View rootView, int localFieldCount, View root, TextView sendText,
                                 EditText messageInput, ImageView avatarImage, ImageView clearImage,
                                 Toolbar toolbar, TextView titleText, TextView contentText) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.sendText = sendText;
        this.messageInput = messageInput;
        this.avatarImage = avatarImage;
        this.clearImage = clearImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}

/*
 * Holds fixed references to four views of one layout, plus a slot for a PersonalInfoViewModel. A
 * concrete subclass looks the views up and passes them to the constructor, which stores each in a
 * final field so none can be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

    public final TextView titleText;

    public final View divider;

    public final RecyclerView listView;

    public final TextView countText;

    /**
     * Stays null until code in a subclass or in this package assigns it; nothing in this class
     * reads or writes it.
     */
    protected com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel mViewModel;

    protected CardListBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            View divider,
            RecyclerView listView,
            TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.listView = listView;
        this.countText = countText;
    }
}

/*
 * Keeps sendText's enabled state and contentText's text in step with an EditMessageViewModel.
 * Changes arrive in three ways: through setViewModel, through invalidateAll, or through the
 * sending, sendEnabled or content observable reporting via onFieldChange. Each of these only ORs
 * bits into dirtyFlags under the object lock. executeBindings later snapshots and clears the
 * flags, re-registers the observables those bits require, and writes only the views they affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.EditMessageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditMessageBindingImpl extends EditMessageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 8 come from these ids; slots 0 to 3 are the tagged views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    // bits 0-2: observed fields, bit 3: view model, bit 4: everything invalidated,
    // bits 5/6: branch taken on the send-enabled flag
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_background, 4);
        viewIdMap.put(R.id.iv_avatar, 5);
        viewIdMap.put(R.id.tv_message_title, 6);
        viewIdMap.put(R.id.et_message, 7);
        viewIdMap.put(R.id.iv_clear, 8);
    }

    public EditMessageBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, includes, viewIdMap));
    }

    /**
     * Only fieldId 0, the whole-value change an ObservableBoolean reports, sets bit 0; returning
     * false means no rebind is requested.
     */
    private boolean onChangeViewModelSending(ObservableBoolean sending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for bit 1, which feeds the send enabled state.
     */
    private boolean onChangeViewModelSendEnabled(ObservableBoolean sendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 falls only in mask 28, so a content change rewrites contentText and never touches
     * sendText.
     */
    private boolean onChangeViewModelContent(ObservableField<String> content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: bit 4 is in every mask executeBindings tests (31, 27, 28), so
            // it alone re-runs every branch.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 sending, 1 sendEnabled, 2
        // content.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSendEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean isConnected = false;
        String contentValue = null;
        long dirtyFlags;
        EditMessageViewModel viewModelVal;
        boolean isEmpty;
        ObservableBoolean observableFlag;
        ObservableField<String> contentField;
        // Clearing under the lock means a change arriving mid-pass sets fresh bits and triggers
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModelVal = this.viewModel;
        if ((dirtyFlags & 31L) != 0L) {
            // 27 is bits 0, 1, 3 and 4; each of these can change the send state, so sendEnabled is
            // re-read and re-registered in slot 1.
            if ((dirtyFlags & 27L) != 0L) {
                if (viewModelVal != null) {
                    observableFlag = viewModelVal.sendEnabled;
                } else {
                    observableFlag = null;
                }
                // Passing null drops the previous registration, so replacing the view model stops
                // updates from the old observable.
                updateRegistration(1, observableFlag);

                // isEmpty holds the sendEnabled value, or false without an observable.
                isEmpty = observableFlag != null ? observableFlag.get() : false;
                if ((dirtyFlags & 27L) != 0L) {
                    if (isEmpty) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            } else {
                isEmpty = false;
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModelVal != null) {
                    contentField = viewModelVal.content;
                } else {
                    contentField = null;
                }

                updateRegistration(2, contentField);

                // With no view model, contentValue stays null and null is written to contentText.
                if (contentField != null) {
                    contentValue = contentField.get();
                }
            }
        } else {
            isEmpty = false;
        }


        // sending is read only when bit 6 records sendEnabled as true.
        if ((dirtyFlags & 64L) != 0L) {
            if (viewModelVal != null) {
                observableFlag = viewModelVal.sending;
            } else {
                observableFlag = null;
            }
            updateRegistration(0, observableFlag);

            isConnected = !(observableFlag != null ? observableFlag.get() : false);
        }

        // Here enabled equals sendEnabled and not sending. For example, sendEnabled true with
        // sending false gives true, and sending true gives false. With sendEnabled false, the
        // result is false without reading sending.
        boolean enabled = false;
        if ((dirtyFlags & 27L) != 0L) {
            if (isEmpty) {
                enabled = isConnected;
            }
        }

        if ((dirtyFlags & 27L) != 0L) {
            this.sendText.setEnabled(enabled);
        }

        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, contentValue);
        }

    }

    /**
     * Sets bit 3 and notifies on variable id 1, the id setVariable accepts, then schedules
     * executeBindings.
     */
    public void setViewModel(EditMessageViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            setViewModel((EditMessageViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * 3 matches the three observable slots used by updateRegistration.
     */
    private EditMessageBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 3, (View) bindings[4], (TextView) bindings[3], (EditText) bindings[7], (ImageView) bindings[5], (ImageView) bindings[8], (Toolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[2]);
        // Clearing these tags removes the markers mapBindings used to find slots 0 to 3.
        this.sendText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.contentText.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }
}

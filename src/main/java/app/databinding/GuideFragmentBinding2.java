/*
 * Binds a screen with a toolbar, a guide panel and three pull-to-refresh containers to a
 * WeeklyReportViewModel, and picks which container is visible from the view model's error and
 * empty flags. Two observable slots feed dirtyFlags: bit 1 for error and bit 2 for empty. Bit 4
 * marks a new view model and bit 8 a full refresh. executeBindings clears the flags under the lock
 * and derives three visibilities. With an error only refreshBottom is shown; without one,
 * refreshMiddle is shown for an empty list and refreshTop otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.WeeklyReportViewModel;

public class GuideFragmentBinding2 extends DashboardBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 with every bit set until the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    public GuideFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent,
                        root,
                        10,
                        sIncludes,
                        sViewsWithIds
                ));

    }

    private GuideFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 2 is the count of observable slots: slot 0 watches error and slot 1 watches empty,
        // matching the updateRegistration calls in executeBindings.
        super(
                bindingComponent,
                root,
                2,
                ((View) objects[5]),//屏幕的分割线
                ((ImageView) objects[7]),
                ((ConstraintLayout) objects[6]),
                ((SwipeRefreshLayout) objects[2]),// 下拉刷新
                ((SwipeRefreshLayout) objects[3]),// 下拉刷新 （无内容的时候显示）
                ((SwipeRefreshLayout) objects[4]),// 出错的时候显示
                ((RecyclerView) objects[9]),
                ((Toolbar) objects[1]),// 标题栏
                ((TextView) objects[8])
        );
        // The three refresh containers, the root and the toolbar are found by binding tag rather
        // than through sViewsWithIds, so their tags are cleared here.
        this.refreshTop.setTag(null);
        this.refreshMiddle.setTag(null);
        this.refreshBottom.setTag(null);
        this.rootLayout = ((LinearLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(WeeklyReportViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        // 1 is the id that setVariable accepts for the view model.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copy and clear under the lock so that changes arriving mid-pass set new bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WeeklyReportViewModel viewModel = this.viewModel;
        int middle = 0;
        int bottom;
        boolean empty;
        boolean notEmpty;
        int bottomDraw;
        boolean noError;

        // Any of bits 1, 2, 4 or 8 means the error flag must be read; registering slot 0 again on
        // every pass makes it follow a swapped view model.
        if ((dirtyFlags & 0xfL) != 0L) {//15 有改变
            ObservableBoolean error = viewModel != null ? viewModel.error : null;
            this.updateRegistration(0, error);           // 设置 观察
            boolean errorGet = (error != null) ? error.get() : false;// 有错误？
            // 0xd covers every bit except the empty change. The bits ORed in here and below go
            // only into the local copy and record which branch was taken.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (errorGet) {
                    dirtyFlags = dirtyFlags | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L;
                }
            }

            // 8 and 0 are View.GONE and View.VISIBLE, so refreshBottom is shown only on error.
            // Example: with flags 0x4 and error false, bottomDraw is 8.
            bottomDraw = ((dirtyFlags & 0xdL) != 0L && !errorGet) ? 8 : 0;
            noError = !errorGet;

            // 0x200 and 0x800 mark the no-error path, and 0x200 gates reading the empty flag
            // below; 0x100 and 0x400 mark the error path.
            if ((dirtyFlags & 0xfL) != 0L) {
                if (noError) {
                    dirtyFlags = dirtyFlags | 0x200L;
                    dirtyFlags = dirtyFlags | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L;
                    dirtyFlags = dirtyFlags | 0x400L;
                }
            }
        } else {
            noError = false;
            bottomDraw = 0;
        }

        // 0xa00 is set on this pass only on the no-error path, so while there is an error the
        // empty flag is neither read nor registered.
        if ((dirtyFlags & 0xa00L) != 0L) {//2560
            ObservableBoolean empty2 = viewModel != null ? viewModel.empty : null;
            this.updateRegistration(1, empty2);
            empty = (empty2 != null) ? empty2.get() : false;
            // notEmpty also needs the no-error bit, so it is false whenever an error was seen.
            notEmpty = (dirtyFlags & 0x200L) != 0L && !empty;
        } else {
            empty = false;
            notEmpty = false;
        }

        if ((dirtyFlags & 0xfL) != 0L) {//15
            // 出错的时候两个列表都隐藏
            if (!noError) {
                notEmpty = false;
                empty = false;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                if (notEmpty) {
                    dirtyFlags = dirtyFlags | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L;
                }
            }

            // Worked case: no error and empty true give middle 8 and bottom 0, which hides
            // refreshTop and shows refreshMiddle; empty false flips them to 0 and 8. With an error
            // both are 8.
            middle = notEmpty ? 0 : 8;
            bottom = empty ? 0 : 8;
        } else {
            bottom = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            this.refreshTop.setVisibility(middle);
            this.refreshMiddle.setVisibility(bottom);
        }

        // Skipped when only the empty flag changed, because on such a pass bottomDraw comes out 0
        // regardless of the error flag and must not be applied.
        if ((dirtyFlags & 0xdL) != 0L) {//13
            this.refreshBottom.setVisibility(bottomDraw);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((WeeklyReportViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone drives every branch in executeBindings, since each mask there includes
            // it.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelField0((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelField1((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelField0(ObservableBoolean ViewModelError, int fieldId) {//错误
        // ObservableBoolean reports value changes with BR._all; other ids return false and trigger
        // no rebind.
        if (fieldId == com.dorrotra.maiganapp.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelField1(ObservableBoolean ViewModelEmpty, int fieldId) {//空白
        if (fieldId == com.dorrotra.maiganapp.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.imageView5, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_guide, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_guide, 8);
    }
}

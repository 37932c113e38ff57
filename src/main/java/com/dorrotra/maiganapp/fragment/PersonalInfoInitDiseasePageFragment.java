/*
 * Shows a two-column grid of every item in the shared view model except those with type 3, and
 * advances the paged flow by setting its page value. initData creates the adapter, installs a
 * swipe listener on the activity content view, and sets the grid. It then subscribes to items and
 * finished for the lifetime of the view. Next sets page to 3, and a rightward swipe longer than
 * half the screen width calls back, which lowers page by one.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

import app.model.NamedItemModel;
import app.share.ScreenUtils;
import app.ui.adapter.ToggleGridAdapter;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class PersonalInfoInitDiseasePageFragment extends BaseFragment<PersonalInfoViewModel> {

    @Bind(R.id.recyclerView_bp) RecyclerView recyclerViewBp;

    private ToggleGridAdapter adapter;

    private void observeItems() {
        viewModel.items.observe(getViewLifecycleOwner(), new Observer<List<NamedItemModel>>() {
            @Override
            public void onChanged(List<NamedItemModel> namedItemModels) {
                // Each emission is filtered into a new list that keeps the original order. For
                // example, types 2, 3, 99 give 2, 99. The habit page's filter keeps exactly the
                // type 3 items dropped here.
                List<NamedItemModel> items = namedItemModels.stream().filter(namedItemModel -> isNotTypeThree(namedItemModel)).collect(Collectors.toList());
                adapter.setItems(items);
            }

            private static boolean isNotTypeThree(NamedItemModel namedItemModel){
                return namedItemModel.type != 3;
            };
        });

        viewModel.finished.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // Null is tested before the negation, so the Boolean is never unboxed while null.
                if (aBoolean == null || !aBoolean){
                    return;
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_page_disease;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created before observeItems. The observer can fire at once with a value
        // items already holds, and it needs the adapter to be non-null.
        adapter = new ToggleGridAdapter(recyclerViewBp);

        setupSwipeBack();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerViewBp.setLayoutManager(gridLayoutManager);
        recyclerViewBp.setAdapter(adapter);

        observeItems();
    }


    /**
     * Reached through the ViewBinder's debounced btn_next listener.
     */
    @OnClick(R.id.btn_next)
    void nextStep() {
        // Passes 3 to viewModel.page when next is pressed.
        viewModel.page.setValue(3);
    }

    public void setupSwipeBack() {
        // Replaces any touch listener on the activity content view and returns true for every
        // event. With a width of 720 the half is 360: a drag from x 50 to x 500 gives deltaX 450
        // and calls back, while a drag to x 300 gives 250 and does nothing.
        getActivity().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {

            // x where the current touch began
            private float startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取屏宽
                final int screenWidth = ScreenUtils.getScreenWidth();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float deltaX = event.getX() - startX;
                        if(deltaX > 0) {
                            if(deltaX  > screenWidth / 2) {
                                back();
                            }
                        }else if(deltaX < 0){
                            if ((screenWidth / 2) < Math.abs(deltaX)){

                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected PersonalInfoViewModel createViewModel() {
        return ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PersonalInfoViewModel.class);
    }

    void back() {
        // Returns early when no page is set, because unboxing null in the subtraction would throw.
        if (viewModel.page.getValue() == null) {
            return;
        }

        viewModel.page.setValue(viewModel.page.getValue()-1);
    }

}

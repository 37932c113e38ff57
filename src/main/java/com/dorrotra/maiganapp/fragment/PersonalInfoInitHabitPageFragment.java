/*
 * Shows only the type 3 items from the shared view model in a one-column grid and hands submission
 * to the view model. initData creates the adapter, sets the layout, installs a swipe listener on
 * the activity content view, then subscribes to items for the lifetime of the view. A rightward
 * swipe longer than half the screen width calls back, which lowers the shared page value by one.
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
import app.ui.adapter.WideToggleAdapter;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class PersonalInfoInitHabitPageFragment extends BaseFragment<PersonalInfoViewModel> {

    @Bind(R.id.recyclerView_bp) RecyclerView recyclerViewBp;

    private WideToggleAdapter adapter;

    private void observeItems() {
        viewModel.items.observe(getViewLifecycleOwner(), new Observer<List<NamedItemModel>>() {
            @Override
            public void onChanged(List<NamedItemModel> namedItemModels) {
                // This test is the exact complement of the disease page's type != 3 test, so each
                // item of the shared list appears on exactly one of the two pages. Order is kept;
                // for example, types 3, 2, 3 give two items.
                List<NamedItemModel> items = namedItemModels.stream().filter(namedItemModel -> isTypeThree(namedItemModel)).collect(Collectors.toList());
                adapter.setItems(items);
            }

            private static boolean isTypeThree(NamedItemModel namedItemModel){
                return namedItemModel.type == 3;
            };
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_page_habit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter must be set before observeItems, because a value items already holds is
        // delivered to the new observer at once.
        adapter = new WideToggleAdapter(recyclerViewBp);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

        recyclerViewBp.setLayoutManager(gridLayoutManager);
        recyclerViewBp.setAdapter(adapter);

        setupSwipeBack();

        observeItems();
    }


    /**
     * Wired through the ViewBinder's debounced btn_submit listener. What submission does is up to
     * viewModel.submit.
     */
    @OnClick(R.id.btn_submit)
    void submit() {
        viewModel.submit();
    }

    public void setupSwipeBack() {
        // Replaces the content view's single touch listener and consumes every event. Only a
        // rightward drag longer than screenWidth / 2, using integer division, triggers back.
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
        // With no page set there is nothing to step back from, and unboxing null in the
        // subtraction would throw.
        if (viewModel.page.getValue() == null) {
            return;
        }

        viewModel.page.setValue(viewModel.page.getValue()-1);
    }
}

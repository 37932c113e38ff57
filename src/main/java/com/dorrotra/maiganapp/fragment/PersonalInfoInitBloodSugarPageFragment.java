/*
 * Shows a fixed three-item list on one page of a paged personal info flow and moves through that
 * flow by writing the shared view model's page value. initData builds the adapter and list,
 * installs a swipe listener on the activity content view, then subscribes to viewModel.items. Next
 * sets page to 4, and a long rightward swipe calls back, which lowers page by one. The view model
 * is scoped to the activity, so every page that uses it sees the same page and items.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

import app.model.NamedItemModel;
import app.share.ScreenUtils;
import app.ui.adapter.ToggleItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalInfoInitBloodSugarPageFragment extends BaseFragment<PersonalInfoViewModel> {

    @Bind(R.id.recyclerView_bp) RecyclerView recyclerViewBp;

    private ToggleItemAdapter adapter;

    private void observeItems() {
        viewModel.items.observe(getViewLifecycleOwner(), new Observer<List<NamedItemModel>>() {
            @Override
            public void onChanged(List<NamedItemModel> namedItemModels) {
                // The emitted list is never read. Each change to items refills the adapter with
                // the same three items built here, in key order "3", "1", "2".
                List<NamedItemModel> items = new ArrayList<>();

                // All three items are selected and disabled. item1 has type 2 and the other two
                // have type 99.
                NamedItemModel item1 = new NamedItemModel();
                item1.label = getString(R.string.fragment_personal_info_init_blood_glucose_1);
                item1.key = "3";
                item1.type = 2;
                item1.selected = true;
                item1.enabled = false;

                NamedItemModel item2= new NamedItemModel();
                item2.key = "1";
                item2.label = getString(R.string.fragment_personal_info_init_blood_glucose_2);
                item2.type = 99;
                item2.selected = true;
                item2.enabled = false;

                NamedItemModel item3 = new NamedItemModel();
                item3.key = "2";
                item3.label = getString(R.string.fragment_personal_info_init_blood_glucose_3);
                item3.type = 99;
                item3.selected = true;
                item3.enabled = false;

                items.add(item1);
                items.add(item2);
                items.add(item3);

                adapter.setItems(items);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_page_blood_sugar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setupSwipeBack();

        // The adapter has to exist before observeItems runs. LiveData hands a value it already
        // holds to a new observer right away, and onChanged calls adapter.setItems.
        adapter = new ToggleItemAdapter(recyclerViewBp);
        recyclerViewBp.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBp.setAdapter(adapter);

        observeItems();
    }


    /**
     * The next button is wired by the ViewBinder and passes 4 to viewModel.page.
     */
    @OnClick(R.id.btn_next)
    void nextStep() {
        viewModel.page.setValue(4);
    }

    public void setupSwipeBack() {
        // A View holds only one OnTouchListener, so this replaces any listener another page set on
        // the shared content view. Returning true consumes every event. Example: a screen width of
        // 1080 gives a half of 540; a press at x 100 released at x 700 gives deltaX 600, which is
        // greater than 540, so back runs.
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
        // Activity scope makes every fragment in the activity share one PersonalInfoViewModel.
        // requireNonNull throws when the fragment is not attached to an activity.
        return ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PersonalInfoViewModel.class);
    }

    void back() {
        // Null means no page has been set, and unboxing it for the subtraction would throw.
        // Otherwise the page goes down by one, for example from 4 to 3.
        if (viewModel.page.getValue() == null) {
            return;
        }

        viewModel.page.setValue(viewModel.page.getValue()-1);
    }
}

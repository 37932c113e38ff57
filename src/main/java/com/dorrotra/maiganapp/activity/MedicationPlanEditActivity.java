/*
 * Screen for creating or editing a medication plan, backed by MedicationPlanViewModel. initData
 * reads the create flag into the view model and builds the list adapter with callbacks that open
 * the medicine, repeat-time and dosage screens. It also attaches observers that refresh adapter
 * rows or finish with RESULT_OK. Medicine and date range return through onActivityResult, while
 * the plan to edit and the dosage array arrive as sticky EventBus events. The activity is
 * registered with EventBus only between onResume and onPause, so sticky events posted while it is
 * paused are delivered on the next resume.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel;

import app.ui.adapter.MedicationPlanEditAdapter;

import app.model.MedicationPlanItem;

import event.DosageResultEvent;
import event.MedicationPlanEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicationPlanEditActivity extends BaseActivity<MedicationPlanViewModel> {
    /**
     * isCreate is read back in initData with a default of false, so an intent built without this
     * extra opens with add mode off.
     */
    public static Intent createIntent(Context context, boolean isCreate) {
        Intent intent = new Intent(context, MedicationPlanEditActivity.class);

        intent.putExtra(PARAMS_NAME_IS_CREATE,isCreate);

        return intent;

    }

    private static final String PARAMS_NAME_IS_CREATE = "isCreate";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private MedicationPlanEditAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_plan_edit;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        // Add mode has to be set before the adapter is built, because the adapter's stop-row flag
        // is computed from isAddMode and repeatFlag at construction.
        viewModel.setAddMode(getIntent().getBooleanExtra(PARAMS_NAME_IS_CREATE,false));
        // The adapter receives the view model's dosageMap reference itself, so it and the dosage
        // event share one map.
        adapter = new MedicationPlanEditAdapter(recyclerView,
                new MedicationPlanEditAdapter.MedicationPlanEditListener() {
                    @Override
                    public void onDosageClick() {
                        // The current map is posted sticky before the dosage screen opens, which
                        // registers only later. Its result comes back as a sticky
                        // DosageResultEvent, not through onActivityResult.
                        EventBus.getDefault().postSticky(new MedicationPlanEvent(viewModel.dosageMap));
                        startActivityForResult(MedicationPlanEditDosageActivity.newIntent(MedicationPlanEditActivity.this, true), 120);
                    }

                    @Override
                    public void onRepeatClick() {
                        // The current range is handed over so the time screen starts from it; its
                        // answer comes back as request 130.
                        startActivityForResult(MedicationPlanEditTimeActivity.newIntent(MedicationPlanEditActivity.this,
                                viewModel.getStartTimeMillis(),
                                viewModel.getEndTimeMillis()), 130);
                    }

                    @Override
                    public void onStopClick() {
                        showDeleteDialog();
                    }

                    @Override
                    public void onNameClick() {
                        startActivityForResult(SelectMedicineActivity.newIntent(MedicationPlanEditActivity.this),110);
                    }
                },
                viewModel.dosageMap,!viewModel.isAddMode&&!viewModel.repeatFlag);

        // The observers and refreshAdapter both use adapter, so they must come after it is
        // assigned above.
        observeViewModel();
        refreshAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // selectNextMonth is called only for a new plan; in edit mode the range is left to
        // loadPlan.
        if (viewModel.isAddMode) {
            viewModel.selectNextMonth();
        }
    }
    /**
     * Because the subscription is sticky, a plan posted before this activity started is still
     * delivered on the first register in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getData(MedicationPlanItem planItem){
        // consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(planItem);
        viewModel.loadPlan(planItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones used in the listener: 110 for the medicine name and
        // 130 for the repeat range.
        switch (requestCode){
            case 110:
                if(resultCode==RESULT_OK&&data!=null){
                    viewModel.setDrugInfo(data.getStringExtra("medicineGuid"),
                            data.getStringExtra("medicineName"),
                            data.getBooleanExtra("medicineCustom",false));
                }
                break;
            case 130:
                if(resultCode==RESULT_OK&&data!=null){
                    // The defaults, now and one year from now, are used only when an extra is
                    // missing; with no "end" extra and a start of today, the range runs exactly
                    // one year.
                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();
                    endCal.add(Calendar.YEAR,1);
                    startCal.setTimeInMillis(data.getLongExtra("start",startCal.getTimeInMillis()));
                    endCal.setTimeInMillis(data.getLongExtra("end",endCal.getTimeInMillis()));
                    viewModel.setDateRange(startCal,endCal);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDosageResultReceive(DosageResultEvent event){
        EventBus.getDefault().removeStickyEvent(event);
        // A null array leaves the current dosage unchanged.
        if(event.getDosageArray()!=null){
            viewModel.setDosageArray(event.getDosageArray());
        }

    }

    private void observeViewModel() {
        viewModel.messageData.observe(this, this::showMessage);
        // The texts are refreshed first, then only position 0 is rebound.
        viewModel.dateRangeChanged.observe(this, (Boolean changed) -> {
            refreshAdapter();
            adapter.notifyItemChanged(0);
        });

        viewModel.planLoaded.observe(this, planLoaded -> {
            refreshAdapter();
            // The stop flag is recomputed here because the value given at construction was taken
            // before the plan loaded.
            adapter.setShowStop(!viewModel.isAddMode&&!viewModel.repeatFlag);
            adapter.notifyDataSetChanged();
        });

        // Save and stop both finish with RESULT_OK, so the caller receives the same result for
        // either.
        viewModel.saveSucceeded.observe(this, r -> {
            setResult(RESULT_OK);
            finish();
        });

        viewModel.stopSucceeded.observe(this, r -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void refreshAdapter() {
        adapter.setMedicineName(viewModel.getDrugName());
        adapter.setCycleText(viewModel.getCycleDaysText());
        adapter.setRangeTime(viewModel.getDateRangeText());
    }

    @OnClick(R.id.btn_done)
    public void submit() {
        viewModel.savePlan();
    }

    private void showDeleteDialog() {
        // The cancel button has no listener and only closes the dialog; stopPlan runs only from
        // the delete button.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caution)
                .setMessage(R.string.activity_medication_plan_sure_to_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.stopPlan();
                    }
                }).create();
        dialog.show();
        registerDialog(dialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

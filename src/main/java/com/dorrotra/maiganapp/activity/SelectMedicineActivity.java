/*
 * Turns MedicineViewModel's item list into a pickable list. The adapter reads viewModel.items
 * directly, and the view model's listChanged signal makes the activity redraw every row. Typing
 * refilters that list. The library row and the add button pass the trimmed search text on to be
 * added. A tap or a long press acts on the row at the adapter position. The list-change callback
 * is registered before loadMedicines is called, so the first load's signal already has a listener.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicineViewModel;

import app.model.SectionItem;
import app.ui.adapter.SelectItemAdapter;

/**
 * Picks the medicine of a plan. The name typed filters the user's own medicines and the library
 * that the server lists; the keyword's row (and the add button) adds the name as the user's own
 * medicine, and a long press deletes one of those. The pick goes back (RESULT_OK) as the extras
 * "medicineGuid", "medicineName" and "medicineCustom".
 */
public class SelectMedicineActivity extends BaseActivity<MedicineViewModel> {
    /**
     * Read by addKeyword on each add. It is assigned within initData, before any click can arrive.
     */
    private EditText searchEdit;

    /**
     * Kept as a field so onDestroy can remove exactly this callback from listChanged.
     */
    private Observable.OnPropertyChangedCallback listChangedCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectMedicineActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_medicine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter and the view model share viewModel.items, so a position handed to the
        // listener indexes the same list that select and deleteMedicine read.
        SelectItemAdapter adapter = new SelectItemAdapter(viewModel.items, recyclerView);
        adapter.setListener(new SelectItemAdapter.SelectListener() {
            @Override
            public void onLibClick() {
                addKeyword();
            }

            @Override
            public void onItemClick(int position) {
                select(position);
            }

            @Override
            public void onItemLongClick(int position) {
                // The position is captured at the long press, and that index is the one deleted if
                // the user confirms.
                AlertDialog dialog = new AlertDialog.Builder(SelectMedicineActivity.this)
                        .setMessage(R.string.delete)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete, (d, which) -> viewModel.deleteMedicine(position))
                        .create();
                dialog.show();
                registerDialog(dialog);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The signal carries no range of changed rows, so the whole adapter is redrawn.
        viewModel.listChanged.addOnPropertyChangedCallback(listChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.messageData.observe(this, this::showMessage);
        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering uses the raw text, but addKeyword trims it. With "  aspirin " in the
                // box, the list is filtered by the padded text while "aspirin" is what gets added.
                viewModel.filterItems(s.toString());
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(v -> addKeyword());
        viewModel.loadMedicines();
    }

    @Override
    protected void onDestroy() {
        viewModel.listChanged.removeOnPropertyChangedCallback(listChangedCallback);
        super.onDestroy();
    }

    /**
     * Text that is empty or only whitespace adds nothing.
     */
    private void addKeyword() {
        String name = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            viewModel.addCustomMedicine(name);
        }
    }

    /**
     * A medicine row gives its guid (title), name (subtitle) and whether it is the user's own
     * (enabled).
     */
    private void select(int position) {
        // Any row that is not a DetailItem, such as a section header, ignores the tap and the
        // screen stays open.
        SectionItem item = viewModel.items.get(position);
        if (item instanceof SectionItem.DetailItem) {
            SectionItem.DetailItem medicine = (SectionItem.DetailItem) item;
            Intent data = new Intent();
            data.putExtra("medicineGuid", medicine.title);
            data.putExtra("medicineName", medicine.subtitle);
            // Lets the caller tell the user's own medicine from a library one.
            data.putExtra("medicineCustom", medicine.enabled);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

/*
 * Lays out a single row of up to four square cards with 16dp gaps. Child i shows dataList item i,
 * and a state 2 add card follows while fewer than four items are shown. Taps on a card pass
 * through itemListener, which turns the card into its child index and calls LayoutActionListener.
 * The owner then calls removeItem, updateItem or addItem to change the list and the cards
 * together. Dosage text is the amount, written as a whole number when it has no fraction, followed
 * by the unit name from a string array.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotra.maiganapp.R;

import app.model.MedicationPlanItem;
import app.share.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品添加页：药品剂量，编辑项
 */
public class ActivityMedicationPlanEditDosageLayout extends ViewGroup {
    private static final int spacing = ScreenUtils.dp2px(16);
    /**
     * Side length of each card, computed in onMeasure from the row width.
     */
    private int itemSize;
    private LayoutActionListener listener;
    /**
     * Kept in the same order as the dosage cards, so a child index is also a data index.
     */
    private List<MedicationPlanItem.CyclePlanItem> dataList = new ArrayList<>();
    private String[] units;
    /**
     * Shared by every card; it turns card taps into index-based layout events.
     */
    private ActivityMedicationPlanEditDosageCardView.CardActionListener itemListener = new ActivityMedicationPlanEditDosageCardView.CardActionListener() {
        @Override
        public void onDeleteClick(ActivityMedicationPlanEditDosageCardView view) {
            int index = indexOfView(view);
            if (listener != null) {
                if (index != -1) {
                    listener.onItemDelete(ActivityMedicationPlanEditDosageLayout.this, index);
                }
            }
        }

        @Override
        public void onAddClick(ActivityMedicationPlanEditDosageCardView view) {
            if (listener != null) {
                listener.onAddClick(ActivityMedicationPlanEditDosageLayout.this);
            }
        }

        @Override
        public void onEditClick(ActivityMedicationPlanEditDosageCardView view) {
            // The card is shown as selected before the owner is told, even when no listener is
            // set.
            view.setState(1);
            int index = indexOfView(view);
            if (listener != null) {
                if (index != -1) {
                    // A valid index always points at a dosage card, because the add card reports
                    // add rather than edit.
                    listener.onItemEdit(ActivityMedicationPlanEditDosageLayout.this, index, dataList.get(index));
                }
            }
        }
    };

    public ActivityMedicationPlanEditDosageLayout(Context context) {
        super(context);
        loadUnits();
    }

    public ActivityMedicationPlanEditDosageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadUnits();
    }

    public ActivityMedicationPlanEditDosageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadUnits();
    }

    /**
     * Compares by identity; -1 means the card is no longer a child.
     */
    private int indexOfView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (view == getChildAt(i))
                return i;
        }
        return -1;
    }

    private String getUnitText(int unitIndex) {
        // An out-of-range unit index gives an empty unit, so only the number is shown.
        return unitIndex >= 0 && unitIndex < units.length ? units[unitIndex] : "";
    }

    private void loadUnits() {
        units = getResources().getStringArray(R.array.medicine_dosage_unit);
    }

    public void addItem(MedicationPlanItem.CyclePlanItem item) {
        // The item goes to the end of dataList, matching the position of its card.
        dataList.add(item);
        ActivityMedicationPlanEditDosageCardView view = new ActivityMedicationPlanEditDosageCardView(getContext());
        view.setTime(item.time);
        float dose = item.dosage;
        // A dose of 2.0 shows as "2" followed by the unit, while 1.5 keeps its fraction.
        if (dose == Math.round(dose)) {
            view.setDosage(Math.round(item.dosage) + getUnitText(item.dosageUnitType));
        } else {
            view.setDosage(item.dosage + getUnitText(item.dosageUnitType));
        }
        view.setState(0);
        view.setClickListener(itemListener);
        // With three entries plus the add card, the add card in the last slot is replaced by the
        // new card, which fills the row.
        boolean full = getChildCount() == 4;
        if (full) {
            super.removeViewAt(3);
            super.addView(view, 3);
        } else {
            // Inserts before the last child, the add card; this needs setDataList to have run so
            // that at least one child exists.
            super.addView(view, getChildCount() - 1);
        }
    }

    public List<MedicationPlanItem.CyclePlanItem> getDataList() {
        return dataList;
    }

    public void removeItem(int index) {
        // The data entry and its card are removed at the same index to keep them paired.
        dataList.remove(index);
        removeViewAt(index);
        int count = getChildCount();
        // If the row was full, no add card remains, so one is appended. For example, removing
        // index 1 from four dosage cards leaves three, and an add card becomes child 3.
        if (((ActivityMedicationPlanEditDosageCardView) getChildAt(count - 1)).getState() != 2) {
            // 添加卡片
            ActivityMedicationPlanEditDosageCardView view = new ActivityMedicationPlanEditDosageCardView(getContext());
            view.setState(2);
            view.setClickListener(itemListener);
            super.addView(view, count);
        }
    }

    public void updateItem(int index, MedicationPlanItem.CyclePlanItem item) {
        // An index past the end of the list is ignored.
        if (index >= dataList.size())
            return;
        dataList.set(index, item);
        ActivityMedicationPlanEditDosageCardView view = (ActivityMedicationPlanEditDosageCardView) getChildAt(index);
        float dose = item.dosage;
        // 1 为 1, 1.1 为 1.1
        if (dose == Math.round(dose)) {
            view.setDosage(Math.round(item.dosage) + getUnitText(item.dosageUnitType));
        } else {
            view.setDosage(item.dosage + getUnitText(item.dosageUnitType));
        }
        view.setTime(item.time);
        // Clears the selected look that onEditClick set.
        view.setState(0);
        view.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Example: width 1080 and spacing 48 give itemSize 234, so child 2 spans x 564 to 798.
            view.layout(i * itemSize + i * spacing, 0, i * itemSize + i * spacing + itemSize, itemSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemSize = (width - spacing * 3) / 4;
        // Every child gets an exact square size; the card's own onMeasure uses the width for both
        // sides.
        measureChildren(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY));
        // The row is exactly one card tall.
        setMeasuredDimension(width, itemSize);
    }


    public void setDataList(List<MedicationPlanItem.CyclePlanItem> dataList) {
        this.dataList.clear();
        // The cards and the list are rebuilt from scratch.
        this.removeAllViews();
        int start = 0;
        int count = 0;
        if (dataList != null) {
            // 最多只有4个
            count = Math.min(4, dataList.size());
        }
        for (int i = start; i < count; i++) {
            MedicationPlanItem.CyclePlanItem item = dataList.get(i);
            ActivityMedicationPlanEditDosageCardView view = new ActivityMedicationPlanEditDosageCardView(getContext());
            view.setTime(item.time);
            float dose = item.dosage;
            if (dose == Math.round(dose)) {
                view.setDosage(Math.round(item.dosage) + getUnitText(item.dosageUnitType));
            } else {
                view.setDosage(item.dosage + getUnitText(item.dosageUnitType));
            }
            view.setState(0);
            view.setClickListener(itemListener);
            super.addView(view);
            // The item is added only for cards that were created, so entries past the fourth are
            // dropped.
            this.dataList.add(item);
        }
        // The add card appears only while the row has a free slot.
        if (count < 4) {
            ActivityMedicationPlanEditDosageCardView view = new ActivityMedicationPlanEditDosageCardView(getContext());
            view.setState(2);
            view.setClickListener(itemListener);
            super.addView(view);
        }
    }

    public void setListener(LayoutActionListener listener) {
        this.listener = listener;
    }

    public interface LayoutActionListener {
        void onItemDelete(ActivityMedicationPlanEditDosageLayout layout, int index);

        void onAddClick(ActivityMedicationPlanEditDosageLayout layout);

        void onItemEdit(ActivityMedicationPlanEditDosageLayout layout, int index, MedicationPlanItem.CyclePlanItem item);
    }
}

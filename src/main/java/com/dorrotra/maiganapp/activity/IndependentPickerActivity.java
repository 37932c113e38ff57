/*
 * Shows a button that opens a date-time picker dialog and writes the picked text into a label.
 * onCreate binds the button and the label, fills four PickerItem lists, and wires the button to
 * showSelectDialog with the label as its target.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import picker.PickerItem;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 独立的选择器
 */
public class IndependentPickerActivity extends AppCompatActivity {

    /**
     * The four levels are filled in onCreate with 30, 7, 12 and 60 items; each name is a level
     * prefix followed by the item's index.
     */
    List<PickerItem> level1Items = new ArrayList<>();
    List<PickerItem> level2Items = new ArrayList<>();
    List<PickerItem> level3Items = new ArrayList<>();
    List<PickerItem> level4Items = new ArrayList<>();

    Button showDialogButton;
    TextView contentView;

    /**
     * Builds a new dialog on each call, so no picker state carries over between opens. Only a
     * confirmed selection changes the given view; cancel leaves its text as it was.
     */
    public void showSelectDialog(TextView currentClickView){
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, true, true, "");
        dialog.setOnSelectClickListener(new DateTimePickerDialog.OnDateTimeSelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateTimeSelected(String s) {
                currentClickView.setText(s);
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_independent_picker);
        showDialogButton = findViewById(R.id.show_dialog);
        contentView = findViewById(R.id.show_content);
        // Item i gets value i, so each item's value equals its position in its list; for example,
        // the sixth item has value 5.
        for(int i=0; i<30; i++){
            PickerItem item = new PickerItem();
            item.setName("第一级"+i);
            item.setValue(i);
            level1Items.add(item);
        }
        for(int i=0; i<7; i++){
            PickerItem item = new PickerItem();
            item.setName("第二级"+i);
            item.setValue(i);
            level2Items.add(item);
        }
        for(int i=0; i<12; i++){
            PickerItem item = new PickerItem();
            item.setName("第三级"+i);
            item.setValue(i);
            level3Items.add(item);
        }
        for(int i=0; i<60; i++){
            PickerItem item = new PickerItem();
            item.setName("第四级"+i);
            item.setValue(i);
            level4Items.add(item);
        }
        showDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog(contentView);
            }
        });
    }
}

// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options, shown as a single-choice dialog; a pick goes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final String titleText;
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();
    private int selected;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, String titleText, OnOptionsSelectListener listener) {
        this.context = context;
        this.titleText = titleText;
        this.listener = listener;
    }

    /**
     * The first option is selected.
     */
    public void setPicker(List<T> options) {
        this.options = options;
        selected = 0;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        // The library shows scrolling wheels; this stub shows an AlertDialog single-choice list
        // with OK and cancel. It reports only the first wheel's position, with 0 for the other
        // two.
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setSingleChoiceItems(items, selected, (d, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        listener.onOptionsSelect(selected, 0, 0, dialog.getButton(AlertDialog.BUTTON_POSITIVE)))
                .show();
    }
}

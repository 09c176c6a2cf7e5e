/*
 * Wraps a page's toolbar binding. It wires the left button to pop the activity's fragment back
 * stack, and lets the page hide the left button or left title and set the middle title.
 */
package com.dorvotro.iotms.common;

import android.app.Activity;
import android.view.View;

import com.dorvotro.iotms.databinding.ToolbarBinding;

/**
 * A page's title bar: the left button goes back.
 */
public class ToolBarPanel {
    private final ToolbarBinding mBinding;

    public ToolBarPanel(Activity activity, ToolbarBinding binding) {
        mBinding = binding;
        mBinding.leftButton.setOnClickListener(v -> activity.getFragmentManager().popBackStack());
    }

    public void hideLeftButton() {
        mBinding.leftButton.setVisibility(View.GONE);
    }

    public void hideLeftTitle() {
        mBinding.leftTitle.setVisibility(View.GONE);
    }

    public void setMidTitle(String title) {
        mBinding.midTitle.setText(title);
    }
}

/*
 * Adds a check box to the step with the number field and stores the number together with the box's
 * state. The flag is written only when the number parses, so an empty field leaves both data3 and
 * the earlier flag as they were.
 */
package com.example.master.appcombine.TabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.master.appcombine.CalculatedData;
import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.R;

/**
 * Step 3: the threshing loss, stored as data3. The check box tells whether it is already a
 * percentage, which CalculatedData.getData3 reads through the flag.
 */
public class Fragment3 extends Fragment1 {

    public Fragment3() {
        layoutId=R.layout.fragment_3;
    }
    /**
     * Looked up in onCreateView, so it is null until the view exists; store only runs from a
     * click, after that.
     */
    CheckBox percent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Through Fragment1 and Fragment4 this inflates fragment_3 and finds btn1, btn2 and input
        // before the box is looked up.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        percent=view.findViewById(R.id.percent);
        return view;
    }

    @Override
    void store(double value) {
        CalculatedData.getInstance().setData3(value);
        // CalculatorTest shows what the flag changes: with data4 at 120 an unflagged 30 comes back
        // from getData3 as 25 (30 / 120 × 100), a flagged one as 30.
        CalculatedData.getInstance().setFlag(percent.isChecked());
    }

    public static Fragment3 getInstance(NextBackCallback nextBackCallback) {
        Fragment3 fragment = new Fragment3();
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
}

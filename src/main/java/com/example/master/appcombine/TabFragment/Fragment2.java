/*
 * Step 2 reuses Fragment1's field, parsing and navigation and changes only the layout and the
 * store target.
 */
package com.example.master.appcombine.TabFragment;

import com.example.master.appcombine.CalculatedData;
import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.R;

/**
 * Step 2: the header loss, stored as data2.
 */
public class Fragment2 extends Fragment1 {

    public Fragment2() {
        layoutId=R.layout.fragment_2;
    }

    @Override
    void store(double value) {
        // Data stored by one step stays in the shared CalculatedData instance, which step 5 reads
        // later.
        CalculatedData.getInstance().setData2(value);
    }

    public static Fragment2 getInstance(NextBackCallback nextBackCallback) {
        Fragment2 fragment = new Fragment2();
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
}

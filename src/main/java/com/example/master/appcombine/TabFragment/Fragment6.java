/*
 * Step 6 differs from the base step only in its layout, so it moves on and back without storing
 * anything.
 */
package com.example.master.appcombine.TabFragment;

import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.R;

/**
 * Plain step, like step 4.
 */
public class Fragment6 extends Fragment4 {

    public Fragment6() {
        // The step's only difference from Fragment4 is this layout.
        layoutId=R.layout.fragment_6;
    }

    public static Fragment6 getInstance(NextBackCallback nextBackCallback) {
        Fragment6 fragment = new Fragment6();
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
}

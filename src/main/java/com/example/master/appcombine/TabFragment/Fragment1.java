/*
 * Extends the plain step with a number field whose value is passed to store when btn1 is tapped,
 * before the inherited handler moves the host on. Subclasses change only the layout, set in their
 * constructors, and the target of store, so steps 1 to 3 share the input lookup, the parsing and
 * the navigation.
 */
package com.example.master.appcombine.TabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.master.appcombine.CalculatedData;
import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.R;

/**
 * Step with one measured loss. btn1 stores the typed number through store, then moves on; an empty
 * or unreadable field stores nothing, so step 5 shows that loss as missing. Step 1 stores the
 * pre-harvest loss as data1.
 */
public class Fragment1 extends Fragment4 {

    public Fragment1() {
        // Fragment4 reads layoutId only in onCreateView, so setting it here is early enough; every
        // subclass constructor runs after this one and overwrites it.
        layoutId=R.layout.fragment_1;
    }
    EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass inflates layoutId and wires btn1 and btn2 to this onClick; every step
        // layout built on this class must therefore contain btn1, btn2 and input.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        input=view.findViewById(R.id.input);
        return view;
    }

    /**
     * Package-private hook: Fragment2 and Fragment3 override it to write data2 and data3, so the
     * parsing in onClick is written once.
     */
    void store(double value) {
        CalculatedData.getInstance().setData1(value);
    }

    // Factory method that attaches the navigation callback
    public static Fragment1 getInstance(NextBackCallback nextBackCallback) {
        // The callback is set on the new instance directly; a step the system re-creates gets its
        // host from onAttach instead.
        Fragment1 fragment = new Fragment1();
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
    @Override
    public void onClick(View v)
    {
        // Only the forward control stores. Going back with btn2 leaves the stored value unchanged.
        if (v.getId()==R.id.btn1) {
            try {
                // Double.parseDouble throws NumberFormatException for "" and for text such as "x",
                // so CalculatorTest sees data1 keep its earlier -11; surrounding blanks are
                // trimmed, so " 3 " stores 3.
                store(Double.parseDouble(input.getText().toString()));
            }catch (NumberFormatException e){
                // Nothing is stored, and the step still moves on.
            }
        }
        // This runs after store, so the value is written before the host shows the next step.
        super.onClick(v);
    }

}

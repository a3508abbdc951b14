/*
 * Base step that inflates the layout named in layoutId and sends btn1 and btn2 taps to the host as
 * next(1) and previous(1). Subclasses set layoutId in their constructors and may override onClick
 * to act before calling up. The host decides what a move means at the first or last step;
 * CalculatorTest shows it answers with a toast and stays put.
 */
package com.example.master.appcombine.TabFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.R;

/**
 * Plain step whose controls only move one step on or back through the host's callback. The
 * measured-loss steps build on it.
 */
public class Fragment4 extends Fragment implements View.OnClickListener {

    public Fragment4() {
        // Required empty public constructor
    }
    /**
     * Set by getInstance or, when the host implements NextBackCallback, by onAttach; the host
     * instance from onAttach wins because attach comes after the factory.
     */
    NextBackCallback mNextBackCallback;
    /**
     * The controls are LinearLayouts, not Buttons; any view with a click listener works here.
     */
    LinearLayout btn1,btn2;
    /**
     * Default layout for step 4 itself; subclass constructors replace it before onCreateView reads
     * it.
     */
    int layoutId=R.layout.fragment_4;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A step that the system re-creates through the empty constructor takes its host as callback.
        if (context instanceof NextBackCallback) {
            mNextBackCallback=(NextBackCallback)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(layoutId, container, false);
        btn1=view.findViewById(R.id.btn1);
        btn2=view.findViewById(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        return view;
    }

    // Factory method that attaches the navigation callback
    public static Fragment4 getInstance(NextBackCallback nextBackCallback) {
        Fragment4 fragment = new Fragment4();
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
    @Override
    public void onClick(View v)
    {
        // Both controls move by exactly one step; btn1 is forward and btn2 is back.
        switch (v.getId()) {
            case R.id.btn1:
                mNextBackCallback.next(1);
                break;
            case R.id.btn2:
                mNextBackCallback.previous(1);
                break;
        }
    }

}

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
 * Page with only a back control, which steps back one place through the host's callback.
 */
public class Fragment7 extends Fragment implements View.OnClickListener {

    public Fragment7() {
        // Required empty public constructor
    }
    NextBackCallback mNextBackCallback;
    LinearLayout btn1,btn2;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A step that the system re-creates through the empty constructor takes its host as callback.
        if (context instanceof NextBackCallback) {
            mNextBackCallback=(NextBackCallback)context;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_7, container, false);

        // Only btn2 gets a listener in this layout, so back is the only navigation action here.
        btn2=view.findViewById(R.id.btn2);
        btn2.setOnClickListener(this);

        return view;
    }

    // Factory method that attaches the navigation callback
    public static Fragment7 getInstance(NextBackCallback nextBackCallback) {
        Fragment7 fragment = new Fragment7();
        // The callback is set here, and again from the host in onAttach when the system re-creates
        // the fragment. onClick depends on it when btn2 is pressed.
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
    @Override
    public void onClick(View v)
    {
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

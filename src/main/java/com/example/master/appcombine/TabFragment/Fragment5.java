/*
 * Holds one step of a paged form. calculate1 turns input1 and input2 into a rate, shows it in
 * result1 and stores a tenth of it as data4 in the shared CalculatedData singleton. It then fills
 * input3, input4 and input6 from the stored data1 to data3; sync refills the same three fields
 * from stored values only. calculate2 adds input4 and input6 into a percentage, and above 5 it
 * shows a warning and the next button to QuestionActivity. btn1 and btn2 move forward and back
 * through NextBackCallback.
 */
package com.example.master.appcombine.TabFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.master.appcombine.CalculatedData;
import com.example.master.appcombine.NextBackCallback;
import com.example.master.appcombine.QuestionActivity;
import com.example.master.appcombine.R;

/**
 * Handles clicks for btn1 and btn2 itself; every other button gets its own anonymous listener in
 * onCreateView.
 */
public class Fragment5 extends Fragment implements View.OnClickListener{
    public Fragment5() {
        // Required empty public constructor
    }
    /**
     * onClick calls this directly, so getInstance or onAttach must have set it before btn1 or btn2
     * is pressed.
     */
    NextBackCallback mNextBackCallback;
    LinearLayout btn1,btn2;
    Button next,calculate1,calculate2,sync;
    TextView err1,err2;
    EditText result_et1,result_et2,result;
    /**
     * input1 and input2 feed calculate1; input3, input4 and input6 receive computed values, and
     * calculate2 reads input4 and input6 back.
     */
    EditText input1, input2, input3, input4,input6;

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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_5, container, false);
        btn1=view.findViewById(R.id.btn1);
        btn2=view.findViewById(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        input1 = view.findViewById(R.id.input1);
        input2 = view.findViewById(R.id.input2);
        input3 = view.findViewById(R.id.input3);
        input4 = view.findViewById(R.id.input4);
        input6 = view.findViewById(R.id.input6);
        sync = view.findViewById(R.id.sync);

        err1 = view.findViewById(R.id.error1);
        err2 = view.findViewById(R.id.error2);

        // Both error labels start hidden and appear only for a stored value of -11 or a field
        // calculate2 cannot parse.
        err1.setVisibility(View.GONE);
        err2.setVisibility(View.GONE);
        calculate1 = view.findViewById(R.id.calculate1);
        result_et1 = view.findViewById(R.id.result1);
        result = view.findViewById(R.id.result);
        next = view.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                startActivity(intent);
            }
        });
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the second half of calculate1 without reading any input; any exception
                // ends the handler with no message, leaving fields already set as they are.
                try {
                    double a1, a2, a3, f;
                    double c1, c2;
                    a1 = CalculatedData.getInstance().getData1();
                    a2 = CalculatedData.getInstance().getData2();
                    a3 = CalculatedData.getInstance().getData3();
                    f = CalculatedData.getInstance().getData4() / 100;

                    // Only a negative f stops here. An f of zero passes, and double division by
                    // zero yields Infinity or NaN rather than an exception, which is then shown as
                    // text.
                    if (f < 0) {
                        return;
                    }
                    // A value of -11 leaves input3 unchanged without an error label. Worked: a1 =
                    // 1 and f = 3 give 0.333…, times 100 is 33.3…, floor 33, so input3 shows 0.33.
                    if (a1 != -11) {
                        a1 = a1 / (f);
                        a1 = Math.floor(a1 * 100);
                        c1 = a1 / 100;
                        input3.setText(c1+"");
                    }
                    if(CalculatedData.getInstance().getData2()==-11){
                        err2.setVisibility(View.VISIBLE);
                    }
                    else {
                        err2.setVisibility(View.GONE);
                        a2 = a2 / f;
                        a2 = Math.floor(a2 * 100);
                        c2 = a2 / 100;
                        input4.setText(c2+"");
                    }
                    // data3 is only cut to two decimals, not divided by f. Worked: 4.567 becomes
                    // 456.7, floor 456, shown as 4.56.
                    if(CalculatedData.getInstance().getData3()==-11){
                        err1.setVisibility(View.VISIBLE);
                    }
                    else {
                        err1.setVisibility(View.GONE);
                        a3 = Math.floor(a3 * 100);
                        c1 = a3 / 100;
                        input6.setText(c1+"");
                    }

                }catch (Exception e){

                }
            }
        });
        // next stays hidden until calculate2 finds a total above 5.
        next.setVisibility(View.GONE);
        calculate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-numeric input1 or input2 makes parseDouble throw, and the catch shows the
                // toast.
                hideKeyboard(getActivity());
                try {
                    double a = Double.parseDouble(input1.getText().toString());
                    double b = Double.parseDouble(input2.getText().toString());
                    // Worked: input1 = 5 and input2 = 2 give 5000 / 2 = 2500, then / 25 = 100,
                    // then * 10 = 1000.
                    double c = a * 1000;
                    c = c / b;
                    c = c / 25;
                    c = c * 10;
                    double c1 = 0;
                    // data4 gets c / 10, here 100, while result1 shows c rounded to two decimals,
                    // here 1000.0, so the shown figure is ten times the stored one.
                    CalculatedData.getInstance().setData4(c/10);
                    c1 = Math.round(c * 100);
                    c1 = c1 / 100;
                    result_et1.setText(c1 + "");
                    a = CalculatedData.getInstance().getData1();
                    b = CalculatedData.getInstance().getData2();
                    c = CalculatedData.getInstance().getData3();
                    // f is read back from CalculatedData and divided by 100. If data4 returns the
                    // 100 just stored, f is 1.
                    double f = CalculatedData.getInstance().getData4() / 100;

                    if (f < 0) {
                        Toast.makeText(getActivity(), "اطلاعات مربوط به عملکرد محصول بایستی وارد شود", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // From here on each value is truncated with floor, not rounded, to two
                    // decimals, as in sync.
                    if (a != -11) {
                        a = a / (f);
                        a = Math.floor(a * 100);
                        c1 = a / 100;
                        input3.setText(c1+"");
                    }
                    if(CalculatedData.getInstance().getData2()==-11){
                        err2.setVisibility(View.VISIBLE);
                    }
                    else {
                        err2.setVisibility(View.GONE);
                        b = b / f;
                        b = Math.floor(b * 100);
                        c1 = b / 100;
                        input4.setText(c1+"");
                    }
                    if(CalculatedData.getInstance().getData3()==-11){
                        err1.setVisibility(View.VISIBLE);
                    }
                    else {
                        err1.setVisibility(View.GONE);
                        c = Math.floor(c * 100);
                        c1 = c / 100;
                        input6.setText(c1+"");
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "اطلاعات به درستی وارد نشده است", Toast.LENGTH_LONG).show();
                }

            }
        });
        calculate2=view.findViewById(R.id.calculate2);
        result_et2 = view.findViewById(R.id.result2);

        calculate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                // Both fields are still parsed after one fails, so both error labels can show at
                // once; key then blocks the total.
                boolean key=true;
                double b = 0, c = 0, d = 0;
                try {
                    b = Double.parseDouble(input4.getText().toString());
                }catch (Exception E){
                    // A successful parse never hides an error label shown earlier.
                    err2.setVisibility(View.VISIBLE);
                    key=false;
                }
                try {
                    c=Double.parseDouble(input6.getText().toString());
                }catch (Exception E){
                    err1.setVisibility(View.VISIBLE);
                    key=false;
                }

                if(key) {
                    d = b + c;
                    // Worked: 2.502 + 2.502 = 5.004 shows as 5.0%, yet d is above 5, so the
                    // warning branch runs.
                    double rounded = Math.round(d * 100);
                    rounded = rounded / 100;
                    result_et2.setText(rounded + "%");
                    // The threshold is checked against the unrounded total
                    if(d>5) {
                        next.setVisibility(View.VISIBLE);
                        result.setText("کمباین نیاز به بررسی دارد");
                    }
                    else{
                        next.setVisibility(View.GONE);
                        result.setText("تلفات کمباین قابل قبول است");
                    }
                }
            }

        });
        return view;
    }

    // Factory method that attaches the navigation callback
    public static Fragment5 getInstance(NextBackCallback nextBackCallback) {
        Fragment5 fragment = new Fragment5();
        // mNextBackCallback is set here, and again from the host in onAttach when the system
        // re-creates the fragment through the empty constructor.
        fragment.mNextBackCallback=nextBackCallback;
        return fragment;
    }
    @Override
    public void onClick(View v)
    {
        // Each button moves the host one step; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn1:
                mNextBackCallback.next(1);
                break;
            case R.id.btn2:
                mNextBackCallback.previous(1);
                break;
        }
    }
    /**
     * Static, so the activity is passed in; the click handlers pass getActivity().
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

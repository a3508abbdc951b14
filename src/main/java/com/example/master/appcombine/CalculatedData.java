/*
 * Process-wide holder of four calculated values, created lazily by getInstance and shared by every
 * caller that reads or writes it. Each value starts at -11, which marks it as not yet set.
 */
package com.example.master.appcombine;

public class CalculatedData {
    private static CalculatedData ourInstance ;

    public static CalculatedData getInstance() {
        if (ourInstance==null){
            ourInstance=new CalculatedData();
        }
        return ourInstance;
    }

    double data1 =-11,data2=-11,data3=-11,data4=-11;
    boolean flag=false;

    private CalculatedData() {
    }
    public double getData1() {
        return data1;
    }

    public void setData1(double data1) {
        this.data1 = data1;
    }

    public double getData2() {
        return data2;
    }

    public void setData2(double data2) {
        this.data2 = data2;
    }

    public double getData3() {
        if (this.data3==-11)
            return data3;
        if (flag)return data3;
       // Unless data3 is unset or flag is true, returns data3 as a percentage of data4. For
       // example, 30 and 120 give 25.
       return ((data3/data4)*100);

    }

    public void setData3(double data3) {
        this.data3 = data3;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public double getData4() {
        return data4;
    }

    public void setData4(double data4) {
        this.data4 = data4;
    }
}

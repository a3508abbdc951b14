/*
 * Step navigation calls, each moving itemNumber steps forward or back.
 */
package com.example.master.appcombine;

public interface NextBackCallback  {
    public void next(int itemNumber);
    public void previous(int itemNumber);

}

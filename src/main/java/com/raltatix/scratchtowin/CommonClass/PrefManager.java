/*
 * Resets the app's daily counters when the calendar day changes, and reports whether today's
 * check-in flag is set. The date, check-in and ads flags live in the "polyspintowin" preferences
 * file, while the counters it resets live in Preference's separate file.
 */
package com.raltatix.scratchtowin.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PrefManager {

    SharedPreferences sharedPreferences;
    Context context;
    /**
     * Static, so each new PrefManager replaces the editor that all instances share.
     */
    public static SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences("polyspintowin", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Builds today's key as yyMMdd. Both strings are interned, so the != reference test behaves
     * like a content comparison, and a first run compares against the "0" default and resets.
     * Every value it restores equals the matching Preference getter default, for example 36 spins
     * and 5 seconds.
     */
    public void CheckDate() {
        String date = GetDate();
        if (sharedPreferences.getString("date", "0").intern() != date.intern()) {
            editor.putString("date", date);
            editor.putBoolean("IsCheckin", false);
            editor.putBoolean("IsViewAds", false);
            editor.commit();

            Preference.setCountViewAds(0);
            Preference.setSecondClear("");
            Preference.setSecond(5);

            Preference.setSpinCount(36);
            Preference.setSpin(-1);

            Preference.setCompleteScratch("");
            Preference.setScratchPosition(0);
            Preference.setTotalScratch(36);
        }
    }

    /**
     * Returns false until the flag is written as true; CheckDate clears it whenever the day
     * changes.
     */
    public boolean IsCheckin() {
        if (sharedPreferences.getBoolean("IsCheckin", false)) {
            return true;
        } else
            return false;
    }

    private String GetDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        return df.format(Calendar.getInstance().getTime());
    }
}

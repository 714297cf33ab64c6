/*
 * Callback that reports a saved date as an int year plus a String.
 */
package com.melriza.lib_base.dialog.alertdialog;

public interface DialogUIDateTimeSaveListener {

    void onSaveSelectedDate(int selectedYear, String selectedDate);

}

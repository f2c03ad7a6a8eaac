/* Stand-in for android-pickers' DatePicker (cn.addapp.pickers), not served by Maven. The app only uses
   its listener type (its own PickerUtils shows the system date dialog), so only that is here. */
package cn.addapp.pickers.picker;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        /** Year as four digits, month and day as two ("1990", "01", "05"). */
        void onDatePicked(String year, String month, String day);
    }
}

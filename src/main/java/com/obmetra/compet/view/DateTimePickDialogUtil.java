package com.obmetra.compet.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a date for a filter button: the date picker opens on the given date (today
 * when none), and the picked date goes into the button's text as yyyy.MM.dd (no hyphen, since two
 * dates are joined with one into a range) and checks the button.
 */
public class DateTimePickDialogUtil {

    private static final String FORMAT = "yyyy.MM.dd";

    private final Context context;
    private final String initDateTime;

    public DateTimePickDialogUtil(Context context, String initDateTime) {
        this.context = context;
        this.initDateTime = initDateTime;
    }

    public void dateTimePicKDialog(final RadioButton button) {
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(initDateTime)) {
            try {
                calendar.setTime(format.parse(initDateTime));
            } catch (ParseException e) {
                // an unreadable start date opens the picker on today
            }
        }
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            button.setText(format.format(picked.getTime()));
            button.setChecked(true);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

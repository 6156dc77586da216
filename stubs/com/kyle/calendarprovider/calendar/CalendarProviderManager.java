// Stand-in for CalendarProviderManager (com.kyle.calendarprovider.calendar.CalendarProviderManager), which
// no registry serves: adds an event with its reminder to the phone's calendar through Android's
// CalendarContract (into the first calendar there is, or a local one it creates), and looks events up.
package com.kyle.calendarprovider.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

public class CalendarProviderManager {

    private static final String ACCOUNT_NAME = "calendarprovider";

    private CalendarProviderManager() {
    }

    /** Whether an event with this title starts and ends at these times (ms) already. */
    public static boolean isEventAlreadyExist(Context context, long begin, long end, String title) {
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return false;
        }
        String selection = CalendarContract.Events.DTSTART + "=? AND " + CalendarContract.Events.DTEND
                + "=? AND " + CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DELETED + "=0";
        String[] args = {String.valueOf(begin), String.valueOf(end), title};
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, selection, args, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 0 when the event and its reminder are added, -1 when adding fails, -2 without calendar permission. */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)
                || !hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return -2;
        }
        try {
            long calendarId = obtainCalendarId(context);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, event.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
            values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
            values.put(CalendarContract.Events.DTSTART, event.getStart());
            values.put(CalendarContract.Events.DTEND, event.getEnd());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            if (event.getRRule() != null) {
                values.put(CalendarContract.Events.RRULE, event.getRRule());
            }
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return -1;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                return -1;
            }
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The first calendar on the phone, or a local calendar added for this app; -1 when none can be had. */
    private static long obtainCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }
}

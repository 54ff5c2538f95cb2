/*
 * Keeps event records in a local SQLite database behind one lazily created shared instance, and
 * answers threshold questions about the stored rows. Callers get the instance with getInstance and
 * add rows with insert, which turns each record into column values plus the capture time and
 * install data. They then ask shouldSendByWindow, shouldSendByCount or shouldSendByTime whether
 * the matching rows have reached a count and total, read an aggregate with queryDoubleValue, or
 * run deleteRecords for a key. The reads and deleteRecords build their SQL text with
 * String.format. Database failures are logged and become false, zero or no change.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ExperimentStore {

    /**
     * Shared by every call, but SimpleDateFormat keeps mutable state, so each user clones it
     * before formatting and never formats with this object directly.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);
    /**
     * Set once by createInstance under the class lock and never cleared, so every later caller
     * gets the same store and the same helper.
     */
    private static ExperimentStore instance;
    /**
     * Kept only to reach AdIdentity when building rows.
     */
    private Context context;
    /**
     * Gives every method its database handle.
     */
    private DatabaseHelper dbHelper;


    private ExperimentStore(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * The context from the first successful call is the one kept; contexts passed later are
     * ignored. The lock here and the lock in createInstance are on the same class object, and Java
     * monitors are reentrant, so the nested lock does not block.
     */
    public static ExperimentStore getInstance(Context context) {
        synchronized (ExperimentStore.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    /**
     * Fills twelve columns from the record, then adds the current time as formatted text and as
     * epoch milliseconds, the install date and time from AdIdentity, and a final column set to 0.
     * Returns null for a null record or if any step throws. That exception is dropped without
     * logging.
     */
    private ContentValues buildValues(EventRecord value) {
        if (value == null) {
            return null;
        }

        try {
            ContentValues values = new ContentValues();

            values.put(StringDecoder.decode(""), value.getRecordId());
            values.put(StringDecoder.decode(""), value.getSeriesGroup());
            values.put(StringDecoder.decode(""), value.getSeriesId());
            values.put(StringDecoder.decode(""), value.getCount());
            values.put(StringDecoder.decode(""), value.getEventParam());
            values.put(StringDecoder.decode(""), value.getAndroidId());
            // Boxing as Double selects the Double overload of ContentValues.put, so the value is
            // stored as a floating-point number.
            values.put(StringDecoder.decode(""), Double.valueOf(value.getValue()));
            values.put(StringDecoder.decode(""), value.getPlatform());
            values.put(StringDecoder.decode(""), value.getAppVersion());
            values.put(StringDecoder.decode(""), value.getAppVersionCode());
            values.put(StringDecoder.decode(""), value.getOsVersion());
            values.put(StringDecoder.decode(""), value.getEventName());

            // The time is read once so the formatted column and the millisecond column describe
            // the same instant.
            long current_time = System.currentTimeMillis();
            // Cloning gives this call its own formatter, so setting the time zone here cannot
            // change the shared dateFormat.
            DateFormat dateFormatTime = (DateFormat) dateFormat.clone();
            dateFormatTime.setTimeZone(TimeZone.getDefault());

            values.put(StringDecoder.decode(""), dateFormatTime.format(new Date(current_time)));
            values.put(StringDecoder.decode(""), current_time);
            values.put(StringDecoder.decode(""), AdIdentity.getInstance(context).getInstallDate());
            values.put(StringDecoder.decode(""), AdIdentity.getInstance(context).getInstallTime());
            // Every new row starts with 0 in this column.
            values.put(StringDecoder.decode(""), 0);

            return values;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Checks for null again inside the lock, so two threads can never both construct a store.
     */
    private static void createInstance(Context context) {
        synchronized (ExperimentStore.class) {
            if (instance == null) {
                instance = new ExperimentStore(context);
            }
        }
    }

    /**
     * Returns true only when insertOrThrow succeeded and the transaction was marked successful. A
     * null record returns false without opening the database. Any exception is logged and leaves
     * the result false.
     */
    public boolean insert(EventRecord value) {
        boolean result = false;
        if (value == null) {
            return result;
        }
        ContentValues values = buildValues(value);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; after an exception the insert is rolled back.
            db.beginTransaction();
            db.insertOrThrow(StringDecoder.decode(""), StringDecoder.decode(""), values);
            db.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * The key is formatted straight into the SQL text. The method returns true when the query
     * yields at least one row. If the query throws, or the cursor is null, count stays 0 and the
     * result is false.
     */
    public boolean hasEntries(String key) {
        String selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), key, StringDecoder.decode(""));
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    /**
     * Divides interval and sum by 1000 before use, so 60000 becomes 60.0. The query is filtered by
     * the event keys and a cutoff, and it yields a total and a count. Example: interval 60000, num
     * 5, result row total 75.0 and count 6 gives 75 ≥ 60 and 6 ≥ 5, so true; a count of 4 gives
     * false. Any num ≤ 0 or interval ≤ 0 always gives false.
     */
    public boolean shouldSendByWindow(double interval, int num, List<String> valueSet,
                                      boolean autoDelete, long endTime, String key, double sum) {
        double interval1 = interval / 1000.0;
        double sum1 = sum / 1000.0;
        StringBuilder eventCondition = new StringBuilder(StringDecoder.decode(""));
        // A null or empty valueSet falls back to Defaults.DEFAULT_EVENT_KEYS. Each key is appended
        // between the same fixed pieces, so the condition grows with the number of keys.
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(eventKey).append(StringDecoder.decode(""));
        }

        String selection;
        // With autoDelete, the cutoff is the current time formatted by a cloned dateFormat.
        // Without it, the caller's endTime is used as a number.
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), eventCondition.toString(),
                    StringDecoder.decode(""), sum1, StringDecoder.decode(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), eventCondition.toString(),
                    StringDecoder.decode(""), sum1, StringDecoder.decode(""), endTime);
        }
        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH, StringDecoder.decode(""),
                key, selection));

        double dataSum = 0;
        int dataCount = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);

            // moveToFirst is false for an empty result, which leaves the total and count at 0 and
            // makes the check below fail.
            if (cursor != null && cursor.moveToFirst()) {
                // Column order follows the built SELECT: the total is read from column 0 and the
                // count from column 1.
                dataSum = cursor.getDouble(0);
                dataCount = cursor.getInt(1);
            }
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Both thresholds must be met together; a large total with too few rows still gives false.
        boolean shouldSend = (num > 0 && interval1 > 0)
                && (dataCount >= num && dataSum >= interval1);

        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH,
                StringDecoder.decode(""),
                key, dataCount, num, dataSum, interval1, shouldSend));
        return shouldSend;
    }

    /**
     * Builds its query like shouldSendByWindow, but puts the interval in seconds into the SQL and
     * reads only a count. Example: num 3 with a count of 3 gives true, and a count of 2 gives
     * false. A failed query leaves the count at 0, so the result is false.
     */
    public boolean shouldSendByCount(double interval, int num, List<String> valueSet,
                                     boolean autoDelete, long endTime, String key) {
        double interval1 = interval / 1000.0;

        StringBuilder eventCondition = new StringBuilder(StringDecoder.decode(""));
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(eventKey).append(StringDecoder.decode(""));
        }

        String selection;
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), eventCondition.toString(), StringDecoder.decode(""),
                    interval1, StringDecoder.decode(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), eventCondition.toString(), StringDecoder.decode(""),
                    interval1, StringDecoder.decode(""), endTime);
        }
        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH, StringDecoder.decode(""),
                key, selection));

        int dataCount = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Only column 0 is read here, as the count.
                dataCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Unlike the other two checks, the interval takes no part in this test; a num of 0 or less
        // always gives false.
        boolean shouldSend = num > 0 && dataCount >= num;

        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH,
                StringDecoder.decode(""),
                key, dataCount, num, shouldSend));
        return shouldSend;
    }

    /**
     * Follows the same steps as shouldSendByWindow: it converts milliseconds to seconds, falls
     * back to the default event keys, chooses the cutoff from autoDelete, reads a total and a
     * count, and applies the same combined test.
     */
    public boolean shouldSendByTime(double interval, int num, List<String> valueSet,
                                    boolean autoDelete, long endTime, String key, double sum) {
        double interval1 = interval / 1000.0;
        double sum1 = sum / 1000.0;
        StringBuilder eventCondition = new StringBuilder(StringDecoder.decode(""));
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(eventKey).append(StringDecoder.decode(""));
        }

        String selection;
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), eventCondition.toString(),
                    StringDecoder.decode(""), sum1, StringDecoder.decode(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), eventCondition.toString(),
                    StringDecoder.decode(""), sum1, StringDecoder.decode(""), endTime);
        }
        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH, StringDecoder.decode(""),
                key, selection));

        double dataSum = 0;
        int dataCount = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);

            if (cursor != null && cursor.moveToFirst()) {
                dataSum = cursor.getDouble(0);
                dataCount = cursor.getInt(1);
            }
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        boolean shouldSend = (num > 0 && interval1 > 0)
                && (dataCount >= num && dataSum >= interval1);

        Logger.log(StringDecoder.decode(""), String.format(Locale.ENGLISH,
                StringDecoder.decode(""),
                key, dataCount, num, dataSum, interval1, shouldSend));
        return shouldSend;
    }

    /**
     * Reads an aggregate value and a row count for the key. It returns the value only when the
     * count reaches minKeyNum, and 0.0 otherwise. Example: minKeyNum 3 with count 2 and value 4.5
     * returns 0.0, while count 3 returns 4.5. With minKeyNum ≤ 0, a failed or empty query still
     * returns 0.0, because seriesNum stays 0.0.
     */
    public double queryDoubleValue(String key, int minKeyNum) {
        String selectQuery = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), key);
        double defVal = 0.0;
        double seriesNum = 0.0;
        int dataNum = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.moveToFirst()) {
                seriesNum = cursor.getDouble(0);
                dataNum = cursor.getInt(1);
            }
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // defVal keeps its starting 0.0 unless the count is large enough.
        defVal = dataNum >= minKeyNum ? seriesNum : defVal;

        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("")
                + seriesNum + StringDecoder.decode("") + defVal
                + StringDecoder.decode("") + dataNum + StringDecoder.decode("") + minKeyNum);

        return defVal;
    }

    /**
     * Builds two statements for the key; the second also embeds the current time in milliseconds.
     * Both run in order inside one transaction. No result is returned, so callers cannot tell
     * whether they took effect.
     */
    public void deleteRecords(String key) {
        String deleteQuery = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), key);
        String updateQuery = String.format(Locale.ENGLISH, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), System.currentTimeMillis(), StringDecoder.decode(""), key,
                StringDecoder.decode(""));

        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + deleteQuery);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + updateQuery);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Because both statements share a transaction, an exception in either one causes a
            // rollback, so neither change is kept; the exception is only logged.
            db.beginTransaction();
            db.execSQL(deleteQuery);
            db.execSQL(updateQuery);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }
}

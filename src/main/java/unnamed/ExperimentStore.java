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

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(gn4.l1ili1l1il1il1il1i(""), Locale.ENGLISH);
    private static ExperimentStore instance;
    private Context context;
    private DatabaseHelper dbHelper;


    private ExperimentStore(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    public static ExperimentStore getInstance(Context context) {
        synchronized (ExperimentStore.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    private ContentValues buildValues(EventRecord value) {
        if (value == null) {
            return null;
        }

        try {
            ContentValues values = new ContentValues();

            values.put(gn4.l1ili1l1il1il1il1i(""), value.getRecordId());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getSeriesGroup());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getSeriesId());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getCount());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getEventParam());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getAndroidId());
            values.put(gn4.l1ili1l1il1il1il1i(""), Double.valueOf(value.getValue()));
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getPlatform());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getAppVersion());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getAppVersionCode());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getOsVersion());
            values.put(gn4.l1ili1l1il1il1il1i(""), value.getEventName());

            long current_time = System.currentTimeMillis();
            DateFormat dateFormatTime = (DateFormat) dateFormat.clone();
            dateFormatTime.setTimeZone(TimeZone.getDefault());

            values.put(gn4.l1ili1l1il1il1il1i(""), dateFormatTime.format(new Date(current_time)));
            values.put(gn4.l1ili1l1il1il1il1i(""), current_time);
            values.put(gn4.l1ili1l1il1il1il1i(""), AdIdentity.getInstance(context).getInstallDate());
            values.put(gn4.l1ili1l1il1il1il1i(""), AdIdentity.getInstance(context).getInstallTime());
            values.put(gn4.l1ili1l1il1il1il1i(""), 0);

            return values;
        } catch (Exception e) {
        }
        return null;
    }

    private static void createInstance(Context context) {
        synchronized (ExperimentStore.class) {
            if (instance == null) {
                instance = new ExperimentStore(context);
            }
        }
    }

    public boolean insert(EventRecord value) {
        boolean result = false;
        if (value == null) {
            return result;
        }
        ContentValues values = buildValues(value);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            db.insertOrThrow(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), values);
            db.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return result;
    }

    public boolean hasEntries(String key) {
        String selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), key, gn4.l1ili1l1il1il1il1i(""));
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    public boolean shouldSendByWindow(double interval, int num, List<String> valueSet,
                                      boolean autoDelete, long endTime, String key, double sum) {
        double interval1 = interval / 1000.0;
        double sum1 = sum / 1000.0;
        StringBuilder eventCondition = new StringBuilder(gn4.l1ili1l1il1il1il1i(""));
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(gn4.l1ili1l1il1il1il1i("")).append(gn4.l1ili1l1il1il1il1i(""))
                    .append(eventKey).append(gn4.l1ili1l1il1il1il1i(""));
        }

        String selection;
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(),
                    gn4.l1ili1l1il1il1il1i(""), sum1, gn4.l1ili1l1il1il1il1i(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(),
                    gn4.l1ili1l1il1il1il1i(""), sum1, gn4.l1ili1l1il1il1il1i(""), endTime);
        }
        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""),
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
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        boolean shouldSend = (num > 0 && interval1 > 0)
                && (dataCount >= num && dataSum >= interval1);

        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH,
                gn4.l1ili1l1il1il1il1i(""),
                key, dataCount, num, dataSum, interval1, shouldSend));
        return shouldSend;
    }

    public boolean shouldSendByCount(double interval, int num, List<String> valueSet,
                                     boolean autoDelete, long endTime, String key) {
        double interval1 = interval / 1000.0;

        StringBuilder eventCondition = new StringBuilder(gn4.l1ili1l1il1il1il1i(""));
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(gn4.l1ili1l1il1il1il1i("")).append(gn4.l1ili1l1il1il1il1i(""))
                    .append(eventKey).append(gn4.l1ili1l1il1il1il1i(""));
        }

        String selection;
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(), gn4.l1ili1l1il1il1il1i(""),
                    interval1, gn4.l1ili1l1il1il1il1i(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(), gn4.l1ili1l1il1il1il1i(""),
                    interval1, gn4.l1ili1l1il1il1il1i(""), endTime);
        }
        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""),
                key, selection));

        int dataCount = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(selection, null);

            if (cursor != null && cursor.moveToFirst()) {
                dataCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        boolean shouldSend = num > 0 && dataCount >= num;

        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH,
                gn4.l1ili1l1il1il1il1i(""),
                key, dataCount, num, shouldSend));
        return shouldSend;
    }

    public boolean shouldSendByTime(double interval, int num, List<String> valueSet,
                                    boolean autoDelete, long endTime, String key, double sum) {
        double interval1 = interval / 1000.0;
        double sum1 = sum / 1000.0;
        StringBuilder eventCondition = new StringBuilder(gn4.l1ili1l1il1il1il1i(""));
        List<String> eventKeys = (valueSet != null && !valueSet.isEmpty()) ? valueSet : Defaults.DEFAULT_EVENT_KEYS;
        for (String eventKey : eventKeys) {
            eventCondition.append(gn4.l1ili1l1il1il1il1i("")).append(gn4.l1ili1l1il1il1il1i(""))
                    .append(eventKey).append(gn4.l1ili1l1il1il1il1i(""));
        }

        String selection;
        if (autoDelete) {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(),
                    gn4.l1ili1l1il1il1il1i(""), sum1, gn4.l1ili1l1il1il1il1i(""),
                    ((DateFormat) dateFormat.clone()).format(new Date()));
        } else {
            selection = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                    gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), eventCondition.toString(),
                    gn4.l1ili1l1il1il1il1i(""), sum1, gn4.l1ili1l1il1il1il1i(""), endTime);
        }
        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""),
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
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        boolean shouldSend = (num > 0 && interval1 > 0)
                && (dataCount >= num && dataSum >= interval1);

        Logger.log(gn4.l1ili1l1il1il1il1i(""), String.format(Locale.ENGLISH,
                gn4.l1ili1l1il1il1il1i(""),
                key, dataCount, num, dataSum, interval1, shouldSend));
        return shouldSend;
    }

    public double queryDoubleValue(String key, int minKeyNum) {
        String selectQuery = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), key);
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
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        defVal = dataNum >= minKeyNum ? seriesNum : defVal;

        Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + key + gn4.l1ili1l1il1il1il1i("")
                + seriesNum + gn4.l1ili1l1il1il1il1i("") + defVal
                + gn4.l1ili1l1il1il1il1i("") + dataNum + gn4.l1ili1l1il1il1il1i("") + minKeyNum);

        return defVal;
    }

    public void deleteRecords(String key) {
        String deleteQuery = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""), key);
        String updateQuery = String.format(Locale.ENGLISH, gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i(""),
                gn4.l1ili1l1il1il1il1i(""), System.currentTimeMillis(), gn4.l1ili1l1il1il1il1i(""), key,
                gn4.l1ili1l1il1il1il1i(""));

        Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + deleteQuery);
        Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + updateQuery);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            db.execSQL(deleteQuery);
            db.execSQL(updateQuery);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.log(gn4.l1ili1l1il1il1il1i(""), gn4.l1ili1l1il1il1il1i("") + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }
}

/*
 * Stores ski passes, their lift rides, and lift and trail schedules in SQLite, and turns stored
 * rides into per-day, per-month, per-season and overall statistics. The constructor opens one
 * writable database through DatabaseHelper and keeps it, the application executor and a
 * main-thread Handler for the life of the object. The reading methods query on whatever thread
 * calls them and post their result, with the database, to a DatabaseCallback on the main looper;
 * only loadAllSkiPasses and deleteSkiPassesAsync move their work onto the executor. Enum fields
 * are kept as ordinals and rebuilt with values()[n], so the order of constants in those enums is
 * part of the stored format.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import app.callbacks.DatabaseCallback;

import app.model.VisitRecord;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import ua.jalnedex.generalyuk.Altavio.AltavioApp;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftType;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Status;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.TrailType;
import ua.jalnedex.generalyuk.Altavio.data.entity.DayStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.MonthStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.OverallStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.SeasonStatInfo;
import ua.jalnedex.generalyuk.Altavio.enums.StatType;

/**
 * SQLite database data provider.
 */
public class SkiPassDao {

    /**
     * Table and column names used by every query and write in this class; they have to match the
     * columns the schema script creates, or getColumnIndex returns -1 and the reads fail.
     */
    private static final String TABLE_NAME_SKIPASSES = "skipass";
    private static final String TABLE_NAME_LIFTS = "lift";
    private static final String TABLE_NAME_LIFT_SCHEDULE = "lift_schedule";
    private static final String TABLE_NAME_TRAIL_SCHEDULE = "trail_schedule";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String SALE_DATE = "sale_date";
    private static final String CARRIER_NUMBER = "carrier_number";
    private static final String SKIPASS_NUMBER = "skipass_number";
    private static final String CUSTOM_NAME = "custom_name";
    private static final String WAS_USED = "was_used";
    private static final String SYNC_TIME = "sync_time";
    private static final String BALANCE = "balance";
    private static final String LIFT_NAME = "lift_name";
    private static final String LIFT_TIME = "lift_time";
    private static final String DOWNHILL = "downhill";
    private static final String TYPE = "type";
    private static final String STATUS = "status";
    private static final String LAUNCH_DATE = "launch_date";
    private static final String BOTTOM_HEIGHT = "bottom_height";
    private static final String LENGTH = "length";
    private static final String TOP_HEIGHT = "top_height";

    /**
     * One writable handle, opened in the constructor, shared by all methods and passed to every
     * callback along with its data.
     */
    public final SQLiteDatabase database;
    /**
     * Bound to the main looper, so every DatabaseCallback.write posted through it runs on the main
     * thread.
     */
    public final Handler mainHandler;
    /**
     * The application-wide executor taken from AltavioApp; only the two asynchronous entry points
     * use it.
     */
    public final ExecutorService executor;

    /**
     * Opening the writable database here runs DatabaseHelper's onCreate or onUpgrade when needed,
     * on the constructing thread. The application context has to be an AltavioApp, or the cast
     * throws ClassCastException.
     */
    public SkiPassDao(Context context) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        database = databaseHelper.getWritableDatabase();
        executor = ((AltavioApp) context.getApplicationContext()).getExecutor();
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Turns every row of a ski pass query into a SkiPass and closes the cursor, so callers must
     * not use it afterwards. Lifts are not filled in here, and an empty cursor yields an empty
     * list.
     */
    public final List<SkiPass> readSkiPasses(Cursor cursor) {
        List<SkiPass> skiPasses = new ArrayList<>(cursor.getCount());
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String numCode = cursor.getString(cursor.getColumnIndex(SKIPASS_NUMBER));
                // was_used holds a SkiPassUsing ordinal, as written by saveSkiPass; a stored
                // number outside the enum's range throws ArrayIndexOutOfBoundsException.
                SkiPassUsing wasUsed = SkiPassUsing.values()[cursor.getInt(cursor.getColumnIndex(WAS_USED))];
                SkiPass skiPass = new SkiPass(
                        cursor.getLong(cursor.getColumnIndex(ID)),
                        cursor.getString(cursor.getColumnIndex(NAME)),
                        cursor.getLong(cursor.getColumnIndex(SALE_DATE)),
                        cursor.getString(cursor.getColumnIndex(CARRIER_NUMBER)),
                        numCode,
                        cursor.getString(cursor.getColumnIndex(CUSTOM_NAME)),
                        wasUsed,
                        cursor.getLong(cursor.getColumnIndex(SYNC_TIME)),
                        cursor.getInt(cursor.getColumnIndex(BALANCE)));
                skiPasses.add(skiPass);
            }
        }
        cursor.close();
        return skiPasses;
    }

    /**
     * Only loadAllSkiPasses checks its callback this way, before anything is queued, so a null
     * callback fails on the caller's thread instead of later on the executor.
     */
    public final void requireListener(DatabaseCallback<?> databaseCallback) {
        if (databaseCallback == null) {
            throw new IllegalStateException("Listener cannot be null!");
        }
    }

    /**
     * The data and the shared database handle both reach the callback, on the main thread.
     */
    public final <T> void notifyListener(final T data, final DatabaseCallback<T> databaseCallback) {
        mainHandler.post(() -> databaseCallback.write(data, database));
    }

    /**
     * Queues the full-table read on the executor; the result comes back through notifyListener on
     * the main thread.
     */
    public void loadAllSkiPasses(DatabaseCallback<List<SkiPass>> databaseCallback) {
        requireListener(databaseCallback);
        executor.execute(() -> getAllSkiPasses(databaseCallback));
    }

    /**
     * Synchronous part of loadAllSkiPasses: reads every row with all columns, in whatever order
     * SQLite returns them, without lifts.
     */
    public void getAllSkiPasses(DatabaseCallback databaseCallback) {
        Cursor cursor = database.query(TABLE_NAME_SKIPASSES, null, null, null, null, null, null);
        List<SkiPass> skiPasses = readSkiPasses(cursor);
        notifyListener(skiPasses, databaseCallback);
    }

    /**
     * Looks up a pass by number on the calling thread and attaches its stored lifts. Only the
     * first matching row is used; with no match the callback receives null.
     */
    public void getSkiPassByNumber(final String skipassNum, final DatabaseCallback databaseCallback) {
        String whereClause = SKIPASS_NUMBER + "=?";
        Cursor cursor = database.query(TABLE_NAME_SKIPASSES, null, whereClause,
                new String[]{String.valueOf(skipassNum)}, null, null, null);
        List<SkiPass> skiPasses = readSkiPasses(cursor);
        SkiPass skiPass = null;
        if (!skiPasses.isEmpty()) {
            skiPass = skiPasses.get(0);
            String skipassNumber = skiPass.getNumber();
            List<String> skipassNumbers = new ArrayList<>(1);
            skipassNumbers.add(skipassNumber);
            // readLifts takes a list, so the single number is wrapped in a one-element list,
            // giving the clause skipass_number IN (?).
            List<Lift> lifts = readLifts(skipassNumbers);
            skiPass.setLifts(lifts);
        }
        final SkiPass finalSkiPass = skiPass;
        mainHandler.post(() -> databaseCallback.write(finalSkiPass, database));
    }

    /**
     * Inserts or replaces a pass and, when it carries lifts, swaps in its new lift rows. A null
     * pass is ignored.
     */
    public void saveSkiPass(SkiPass skiPass) {
        if (skiPass == null)
            return;

        // A pass without an id is matched by number against stored rows; on a match, that row's id
        // and custom_name are copied into the object, so the write below replaces that same row
        // and keeps the stored custom name instead of the incoming one.
        if (skiPass.getId() == null) {
            String checkQuery = SKIPASS_NUMBER + "=?";
            Cursor cursor = database.query(TABLE_NAME_SKIPASSES,
                                           new String[]{ID, CUSTOM_NAME},
                                           checkQuery,
                                           new String[]{String.valueOf(skiPass.getNumber())},
                                           null, null, null);
            if (cursor.getCount() != 0) {
                cursor.moveToNext();
                skiPass.setId(cursor.getLong(cursor.getColumnIndex(ID)));
                skiPass.setCustomName(cursor.getString(cursor.getColumnIndex(CUSTOM_NAME)));
            }
            cursor.close();

        }

        SQLiteDatabase dbInstance = database;
        ContentValues values = new ContentValues();
        values.put(NAME, skiPass.getName());
        values.put(SALE_DATE, skiPass.getSaleDate());
        values.put(CARRIER_NUMBER, skiPass.getCarrier());
        values.put(SKIPASS_NUMBER, skiPass.getNumber());
        values.put(CUSTOM_NAME, skiPass.getCustomName());
        values.put(WAS_USED, skiPass.getUsing().ordinal());
        values.put(SYNC_TIME, skiPass.getSyncTime());
        values.put(BALANCE, skiPass.getBalance());

        // Without an id the database assigns a new one; with an id, CONFLICT_REPLACE deletes the
        // conflicting row and inserts this one in its place.
        if (skiPass.getId() != null) {
            values.put(ID, skiPass.getId());
        }

        long rowID = dbInstance.insertWithOnConflict(
                TABLE_NAME_SKIPASSES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns the row id, or -1 on error, and that value becomes the
        // object's id.
        skiPass.setId(rowID);

        List<Lift> lifts = skiPass.getLifts();
        String skipassNumber = skiPass.getNumber();

        // A null or empty lift list leaves the existing lift rows alone, so saving a pass without
        // lifts does not erase its stored rides.
        if (lifts != null && !lifts.isEmpty()) {
            // The delete and all inserts share one transaction: if any step throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every step back,
            // leaving the old rows.
            database.beginTransaction();
            try {
                database.delete(TABLE_NAME_LIFTS, SKIPASS_NUMBER + "=?",
                        new String[]{String.valueOf(skipassNumber)});

                for (Lift lift : lifts) {
                    ContentValues liftValues = new ContentValues();
                    liftValues.put(SKIPASS_NUMBER, skipassNumber);
                    // The lift_name column holds the lift number, and type holds the LiftSubtype
                    // ordinal that readLifts maps back.
                    liftValues.put(LIFT_NAME, lift.getLiftNumber());
                    liftValues.put(LIFT_TIME, lift.getTime());
                    liftValues.put(DOWNHILL, lift.getDownhill());
                    liftValues.put(BALANCE, lift.getBalance());
                    liftValues.put(TYPE, lift.getLiftSubtype().ordinal());
                    database.insert(TABLE_NAME_LIFTS, null, liftValues);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Deletes every pass whose number is in the list, binding each number as its own argument;
     * e.g. two numbers give skipass_number IN (?,?) with args [n1, n2]. Runs on the calling
     * thread.
     */
    public void deleteSkiPasses(List skiPassNumbers) {
        // one placeholder per ski pass number
        String[] selectionArgs = new String[skiPassNumbers.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(skiPassNumbers.get(i));
        }
        String whereClause = SKIPASS_NUMBER + " IN (%s)";
        whereClause = String.format(whereClause, TextUtils.join(",", Collections.nCopies(selectionArgs.length, "?")));
        database.delete(TABLE_NAME_SKIPASSES, whereClause, selectionArgs);
        database.close();
    }

    /**
     * Fire-and-forget: the delete runs on the executor, and nothing reports completion or failure
     * back to the caller.
     */
    public void deleteSkiPassesAsync(List<String> skiPassNumbers) {
        executor.execute(() -> deleteSkiPasses(skiPassNumbers));
    }

    /**
     * Delivers, through a main-thread callback, every pass with the given carrier number; lifts
     * are not attached. The query runs on the calling thread.
     */
    public void getSkiPassesByCarrier(String carrierNumber, DatabaseCallback databaseCallback) {
        String whereClause = CARRIER_NUMBER + "=?";
        Cursor cursor = database.query(TABLE_NAME_SKIPASSES, null, whereClause,
                new String[]{String.valueOf(carrierNumber)}, null, null, null);
        List<SkiPass> skiPassList = readSkiPasses(cursor);
        mainHandler.post(() -> databaseCallback.write(skiPassList, database));
    }

    /**
     * Writes only custom_name, for every row with the pass's number; the other columns and the
     * object's id are not used.
     */
    public void updateCustomName(SkiPass skiPass) {
        ContentValues values = new ContentValues();
        values.put(CUSTOM_NAME, skiPass.getCustomName());
        String whereClause = SKIPASS_NUMBER + "=?";
        database.update(TABLE_NAME_SKIPASSES, values, whereClause, new String[]{String.valueOf(skiPass.getNumber())});
        database.close();
    }

    /**
     * Reads the lift rows of all given pass numbers in one query and closes its cursor. With no
     * ORDER BY the rows come in no set order, so callers that need time order must sort them, as
     * three of the four getStatistics branches do.
     */
    public final List<Lift> readLifts(List<String> skiPassNumbers) {
        // one placeholder per ski pass number
        String[] selectionArgs = new String[skiPassNumbers.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(skiPassNumbers.get(i));
        }
        String skipassNumbersInString = SKIPASS_NUMBER + " IN (%s)";
        skipassNumbersInString = String.format(skipassNumbersInString,
                TextUtils.join(",", Collections.nCopies(selectionArgs.length, "?")));
        Cursor cursor = database.query(TABLE_NAME_LIFTS, null, skipassNumbersInString, selectionArgs, null, null, null);

        List<Lift> liftList = new ArrayList<>(cursor.getCount());
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // type is mapped back through LiftSubtype.values(), matching the ordinal that
                // saveSkiPass writes.
                Lift lift = new Lift(
                        cursor.getLong(cursor.getColumnIndex(ID)),
                        cursor.getString(cursor.getColumnIndex(SKIPASS_NUMBER)),
                        cursor.getString(cursor.getColumnIndex(LIFT_NAME)),
                        cursor.getLong(cursor.getColumnIndex(LIFT_TIME)),
                        cursor.getLong(cursor.getColumnIndex(DOWNHILL)),
                        cursor.getLong(cursor.getColumnIndex(BALANCE)),
                        LiftSubtype.values()[cursor.getInt(cursor.getColumnIndex(TYPE))]);
                liftList.add(lift);
            }
        }
        cursor.close();
        return liftList;
    }

    /**
     * Builds statistics for the given passes' lifts and posts them to the callback on the main
     * thread; all work runs on the calling thread. The branch is picked by StatType ordinal, so
     * reordering StatType constants changes which branch runs. Each branch sorts its list with
     * Collections.sort, so every stat info class needs a natural ordering.
     */
    public void getStatistics(List skipassNumbers, final StatType statType, DatabaseCallback databaseCallback) {
        List<Lift> allLifts = readLifts(skipassNumbers);
        List statistics;
        switch (statType.ordinal()) {
            case 0:
                // per day
                Map<Long, List<Lift>> liftsGroupedByDay = AppUtils.groupLiftsByDay(allLifts);
                // Each day group gives one entry: its start and end are the group's first and last
                // rides as groupLiftsByDay orders them, and the divider stays 1 because an entry
                // covers a single day.
                statistics = new ArrayList<>();
                for (Long dayTimeStamp : liftsGroupedByDay.keySet()) {
                    List<Lift> lifts = liftsGroupedByDay.get(dayTimeStamp);
                    long dayStartTime = lifts.get(0).getTime();
                    long dayEndTime = lifts.get(lifts.size() - 1).getTime();
                    // e.g. a first ride at 09:00 and a last ride at 15:30 give a timeSpent of
                    // 23,400,000 ms.
                    long timeSpent = dayEndTime - dayStartTime;
                    int liftsUsed = lifts.size();
                    int divider = 1;
                    long averageTimeSpentInHours = AppUtils.safeDivide(timeSpent, liftsUsed, divider);

                    List<VisitRecord> liftSubtypeList = AppUtils.countLiftRides(lifts);
                    DayStatInfo dayStatInfo = new DayStatInfo(dayStartTime, dayEndTime, timeSpent, averageTimeSpentInHours, liftsUsed, liftSubtypeList, dayTimeStamp);
                    statistics.add(dayStatInfo);
                }
                // HashMap keys come back in no set order, so the entries are sorted before
                // delivery.
                Collections.sort(statistics);
                break;
            case 1:
                // per month
                Collections.sort(allLifts, AppUtils::compareByTime);
                // allLifts was sorted just above and rides are appended in that order, so each
                // month list keeps the comparator's order and its first and last entries give the
                // month's start and end.
                Map<Long, List<Lift>> liftsSortedByMonth = new HashMap<>();

                for (Lift lift : allLifts) {
                    long liftTime = lift.getTime();
                    Date date = new Date(liftTime);
                    // The key is local midnight on the 1st of the ride's month in the device's
                    // default time zone; e.g. a ride on the 17th at 14:35:12 maps to 00:00:00.000
                    // on the 1st, the same key as every other ride that month.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    long startOfMonth = cal.getTimeInMillis();

                    if (liftsSortedByMonth.containsKey(startOfMonth)) {
                        liftsSortedByMonth.get(startOfMonth).add(lift);
                    } else {
                        List<Lift> liftList = new ArrayList<>();
                        liftList.add(lift);
                        liftsSortedByMonth.put(startOfMonth, liftList);
                    }
                }
                statistics = new ArrayList<>();
                for (Long monthTimeStamp : liftsSortedByMonth.keySet()) {
                    List<Lift> lifts = liftsSortedByMonth.get(monthTimeStamp);
                    long monthStartTime = lifts.get(0).getTime();
                    long monthEndTime = lifts.get(lifts.size() - 1).getTime();

                    Map<Long, List<Lift>> liftsSortedByDayList = AppUtils.groupLiftsByDay(lifts);

                    // Time spent sums each day's own first-to-last span, not the month's overall
                    // span, so nights and days without rides add nothing; e.g. days spanning 5 h
                    // and 3 h give 8 h.
                    long timeSpent = 0;
                    for (List<Lift> liftsSortedByDay : liftsSortedByDayList.values()) {
                        long dayStartTime = liftsSortedByDay.get(0).getTime();
                        long int_EndTime = liftsSortedByDay.get(liftsSortedByDay.size() - 1).getTime();
                        timeSpent += (int_EndTime - dayStartTime);
                    }
                    int liftsUsed = lifts.size();
                    // divider is the number of distinct riding days, and the last MonthStatInfo
                    // argument is rides per day; e.g. 30 rides over 3 days give 10.0.
                    int divider = liftsSortedByDayList.size();
                    long averageTimeSpentInHours = AppUtils.safeDivide(timeSpent, liftsUsed, divider);

                    List<VisitRecord> liftSubtypeList = AppUtils.countLiftRides(lifts);
                    MonthStatInfo mounthStatInfo = new MonthStatInfo(monthStartTime, monthEndTime, timeSpent, averageTimeSpentInHours, liftsUsed,
                                                                     liftSubtypeList, divider, (float) liftsUsed / divider);
                    statistics.add(mounthStatInfo);
                }
                Collections.sort(statistics);
                break;
            case 2:
                // per season
                Collections.sort(allLifts, AppUtils::compareByEndTime);
                // Rides are bucketed under the key AppUtils.getSeason returns and appended in the
                // sorted order, so each bucket's first and last entries give the season's start
                // and end.
                Map<Long, List<Lift>> liftsSortedBySeason = new HashMap<>();

                for (Lift lift : allLifts) {
                    long liftTime = lift.getTime();
                    long season = AppUtils.getSeason(liftTime);
                    if (liftsSortedBySeason.containsKey(season)) {
                        liftsSortedBySeason.get(season).add(lift);
                    } else {
                        List<Lift> liftList = new ArrayList<>();
                        liftList.add(lift);
                        liftsSortedBySeason.put(season, liftList);
                    }
                }

                statistics = new ArrayList<>();
                for (Long seasonTimestamp : liftsSortedBySeason.keySet()) {
                    List<Lift> lifts = liftsSortedBySeason.get(seasonTimestamp);
                    long seasonStartTime = lifts.get(0).getTime();
                    long seasonEndTime = lifts.get(lifts.size() - 1).getTime();
                    Map<Long, List<Lift>> liftsSortedByDayList = AppUtils.groupLiftsByDay(lifts);
                    // As for months, time spent is the sum of per-day spans, and divider counts
                    // the distinct riding days in the season.
                    long timeSpentPerSeason = 0;

                    for (List<Lift> liftsSortedByDay : liftsSortedByDayList.values()) {
                        long dayStartTime = liftsSortedByDay.get(0).getTime();
                        long dayEndTime = liftsSortedByDay.get(liftsSortedByDay.size() - 1).getTime();
                        timeSpentPerSeason += (dayEndTime - dayStartTime);
                    }
                    int liftsUsed = lifts.size();
                    int divider = liftsSortedByDayList.size();
                    long averageTimeSpentInHours = AppUtils.safeDivide(timeSpentPerSeason, liftsUsed, divider);
                    List<VisitRecord> liftSubtypeList = AppUtils.countLiftRides(lifts);

                    SeasonStatInfo seasonStatInfo = new SeasonStatInfo(
                            StatType.SEASON,
                            seasonStartTime,
                            seasonEndTime,
                            timeSpentPerSeason,
                            averageTimeSpentInHours,
                            liftsUsed,
                            liftSubtypeList,
                            divider,
                            (float)liftsUsed / divider);

                    statistics.add(seasonStatInfo);
                }
                Collections.sort(statistics);
                break;
            case 3:
                // overall
                Collections.sort(allLifts, AppUtils::compareByStartTime);
                // Created before the empty check, so the early break still delivers an empty list
                // rather than null.
                statistics = new ArrayList<>();
                // No stored lifts give no overall entry, as they give none for the other periods.
                if (allLifts.isEmpty()) break;
                // The start and end span from the first to the last ride across all days, while
                // totalTimeSpent below counts only the time within each day.
                long totalStartTime = allLifts.get(0).getTime();
                long totalEndTime = allLifts.get(allLifts.size() - 1).getTime();
                Map<Long, List<Lift>> liftsSortedByDayList = AppUtils.groupLiftsByDay(allLifts);

                long totalTimeSpent = 0;
                for (List<Lift> lifts : liftsSortedByDayList.values()) {
                    long dayStartTime = lifts.get(0).getTime();
                    long dayEndTime = lifts.get(lifts.size() - 1).getTime();
                    totalTimeSpent += (dayEndTime - dayStartTime);
                }
                int liftsUsed = allLifts.size();
                int divider = liftsSortedByDayList.size();
                long averageTimeSpentInHours = AppUtils.safeDivide(totalTimeSpent, liftsUsed, divider);
                List<VisitRecord> liftSubtypeList = AppUtils.countLiftRides(allLifts);

                OverallStatInfo overallStatInfo = new OverallStatInfo(totalStartTime, totalEndTime, totalTimeSpent,
                                                                      averageTimeSpentInHours, liftsUsed, liftSubtypeList,
                                                                      divider, (float) liftsUsed / divider);
                // Otherwise the overall case produces exactly one entry.
                statistics.add(overallStatInfo);
                Collections.sort(statistics);
                break;
            // Any other StatType ordinal gets an empty list.
            default:
                statistics = new ArrayList<>();
                break;
        }

        // statistics is assigned in several branches and so is not effectively final; this copy
        // lets the posted lambda capture it.
        final List finalStatistics = statistics;
        mainHandler.post(() -> databaseCallback.write(finalStatistics, database));
    }

    /**
     * Reads every trail schedule row on the calling thread, maps the type and status ordinals back
     * to TrailType and Status, closes the cursor and posts the list to the main thread.
     */
    public void getTrailSchedules(DatabaseCallback databaseCallback){
        Cursor cursor = database.query(TABLE_NAME_TRAIL_SCHEDULE, null, null, null, null, null, null);
        final List<TrailSchedule> list = new ArrayList<>(cursor.getCount());
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TrailSchedule trailSchedule = new TrailSchedule();
                trailSchedule.setId(cursor.getLong(cursor.getColumnIndex(ID)));
                trailSchedule.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                trailSchedule.setTrailType(TrailType.values()[cursor.getInt(cursor.getColumnIndex(TYPE))]);
                trailSchedule.setStatus(Status.values()[cursor.getInt(cursor.getColumnIndex(STATUS))]);
                trailSchedule.setLaunchDate(cursor.getString(cursor.getColumnIndex(LAUNCH_DATE)));
                trailSchedule.setBottomHeight(cursor.getInt(cursor.getColumnIndex(BOTTOM_HEIGHT)));
                trailSchedule.setLength(cursor.getInt(cursor.getColumnIndex(LENGTH)));
                trailSchedule.setTopHeight(cursor.getInt(cursor.getColumnIndex(TOP_HEIGHT)));
                list.add(trailSchedule);
            }
        }
        cursor.close();
        mainHandler.post(() -> databaseCallback.write(list, database));
    }

    /**
     * Same mapping as getTrailSchedules, applied to the lift_schedule table, with type read as a
     * LiftType ordinal.
     */
    public void getLiftSchedules(DatabaseCallback databaseCallback) {
        Cursor cursor = database.query(TABLE_NAME_LIFT_SCHEDULE, null, null, null, null, null, null);
        final List<LiftSchedule> list = new ArrayList<>(cursor.getCount());

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                LiftSchedule liftSchedule = new LiftSchedule();
                liftSchedule.setId(cursor.getLong(cursor.getColumnIndex(ID)));
                liftSchedule.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                liftSchedule.setLiftType(LiftType.values()[cursor.getInt(cursor.getColumnIndex(TYPE))]);
                liftSchedule.setStatus(Status.values()[cursor.getInt(cursor.getColumnIndex(STATUS))]);
                liftSchedule.setLaunchDate(cursor.getString(cursor.getColumnIndex(LAUNCH_DATE)));
                liftSchedule.setBottomHeight(cursor.getInt(cursor.getColumnIndex(BOTTOM_HEIGHT)));
                liftSchedule.setLength(cursor.getInt(cursor.getColumnIndex(LENGTH)));
                liftSchedule.setTopHeight(cursor.getInt(cursor.getColumnIndex(TOP_HEIGHT)));
                list.add(liftSchedule);
            }
        }
        cursor.close();
        mainHandler.post(() -> databaseCallback.write(list, database));
    }
}

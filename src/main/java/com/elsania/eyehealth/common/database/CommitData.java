package com.elsania.eyehealth.common.database;

/**
 * Data prepared by a screen for submission, with its check result in flag.
 */
public class CommitData<T> {
    /** A value could not be parsed: no upload. */
    public static final int FLAG_PARSE_ERROR = 0;
    /** Some items left empty: upload allowed after a reason is given. */
    public static final int FLAG_ITEMS_EMPTY = 1;
    /** All items filled (the starting value). */
    public static final int FLAG_COMPLETE = 2;
    /** A value is out of range (see outRangeHint): no upload. */
    public static final int FLAG_OUT_OF_RANGE = 11;

    public T data;
    public int flag = FLAG_COMPLETE;
    public String outRangeHint;

    public CommitData(T data) {
        this.data = data;
    }

    public boolean isCanUpload() {
        return flag != FLAG_PARSE_ERROR && flag != FLAG_OUT_OF_RANGE;
    }

    public boolean shouldShowReason() {
        return flag == FLAG_ITEMS_EMPTY;
    }
}

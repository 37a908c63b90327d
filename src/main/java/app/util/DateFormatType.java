/*
 * Declares eleven date and time format kinds; no formatting logic lives here.
 */
package app.util;

public enum DateFormatType {

    ALL_TIME,
    ALL_TIME_HMS,
    ALL_TIME_H,
    ONLY_MONTH,
    ONLY_DAY,
    ONLY_HOUR,
    ONLY_MINUTE,
    ONLY_MONTH_DAY,
    ONLY_MONTH_SEC,
    ONLY_TIME,
    ONLY_HOUR_MINUTE

}

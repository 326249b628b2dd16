package app.picker;

import android.os.Parcelable;

import java.util.Calendar;

/**
 * 日期时间范围源，将一组可选定的日期时间作为数据源。
 */
public interface DateRangeSource extends Parcelable {

  /**
   * @return 由年、月、日封装的最早可选的日期。
   */
  Calendar getMinDate ();

  /**
   * @return 最早可选的年份。
   */
  int getMinYear ();

  /**
   * @return 最晚可选的年份。
   */
  int getMaxYear ();

  /**
   * @return 由年、月、日封装的最晚可选的日期。
   */
  Calendar getMaxDate ();

  /**
   * 检查指定的年、月、日所指的日期是否可以被选择。
   *
   * @param year 指定的年。
   * @param month 指定的月。
   * @param day 指定的日。
   * @return 如果指定的年、月、日所指的日期可以被选择，则为 true，否则为 false。
   */
  boolean isSelectableDay (int year, int month, int day);

  /**
   * 当选定的日期不可选时，参照该日期找到一个最近的可选的日期。
   *
   * @param chosen 选中的、但不可选的日期。
   * @return 根据选中的日期在当前所有可选的日期之中找到一个最近的可选日期。
   */
  Calendar getNearestSelectable (Calendar chosen);
}

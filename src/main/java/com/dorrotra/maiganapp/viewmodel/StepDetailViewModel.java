/*
 * Loads and pages step history for a day, week, month or year, chosen by timeType (0 to 3).
 * currentDate marks the shown period: moveToPrevious and moveToNext shift it within minDate and
 * maxDate and refresh dateText, while refresh sends a request for the range computeRange derives
 * from it. The response fills stepDetails and highCount and flips dataChanged, and loading is true
 * while a request is pending. computeRange and the week formatting move currentDate in place, so
 * the order of these calls decides where it stands.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.net.request.GetStepRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;
import com.dorrotra.domain.interactor.StepUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import logging.Logger;
import app.mapper.StepDetailMapper;
import app.model.StepModel;
import rx.Subscriber;

/**
 * description: 历史步数页面模型类
 */
public class StepDetailViewModel extends BaseViewModel3 {

  private Application application;
  //日，周，月，年 时间类型
  public int timeType = 0;
  private Calendar currentDate;
  //日期显示
  public ObservableField<String> dateText = new ObservableField<>("");
  /**
   * Holds the entries kept from the last successful response after runs of the same source are
   * collapsed. It is cleared on every response and on error.
   */
  public List<StepModel> stepDetails;
  private List<StepModel> placeholders;

  private StepUseCase stepUseCase;

  public final ObservableBoolean isEmpty = new ObservableBoolean(false);
  public final ObservableBoolean dataChanged = new ObservableBoolean(false);
  public final ObservableBoolean loading = new ObservableBoolean(false);

  public final ObservableField<String> title3 = new ObservableField<>("");

  /**
   * Navigation bounds: minDate is midnight one hundred years back and maxDate is the last
   * millisecond of today, both fixed when the view model is created.
   */
  public Calendar minDate, maxDate;

  //stepCount 大于 0.5 的条目数
  public int highCount = 0;

  public List<StepModel> allItems;

  public StepDetailItemEntity stepDetail;

  public StepDetailViewModel(Application application) {
    super(application);
    allItems = new ArrayList<>();
    this.application = application;
    this.currentDate = Calendar.getInstance();//当前系统时间

    stepDetails = new ArrayList<>();
    placeholders = new ArrayList<>();
    for (int i = 0; i < 60; i++) {
      placeholders.add(new StepModel());
    }
    updateDateText();
    stepUseCase = ((MyApplication) application).getStepUseCase();
    initBounds();
  }

  /**
   * Maps timeType 0..3 to request types 1..4 and any other value to 0, then sends the current
   * period's start and end millis for the saved user.
   */
  private void requestStepDetail() {
    long[] range = computeRange(currentDate);
    int type;
    switch (timeType) {
      case 0:
        type = 1;
        break;
      case 1:
        type = 2;
        break;
      case 2:
        type = 3;
        break;
      case 3:
        type = 4;
        break;
      default:
        type = 0;
    }
    GetStepRequestEntity requestEntity = new GetStepRequestEntity(SaveUtils.getUserId(getContext()), type,
        range[0], range[1]);
    loading.set(true);

    stepUseCase.getStepDetail(3, requestEntity, new Subscriber<NetResponseEntity<StepDetailItemEntity>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // An error empties the list and clears loading but keeps stepDetail and highCount from the
        // previous response.
        e.printStackTrace();
        loading.set(false);
        stepDetails.clear();
        dataChanged.set(!dataChanged.get());
      }

      @Override
      public void onNext(NetResponseEntity<StepDetailItemEntity> responseEntity) {
        Logger.e("onNext: " + responseEntity);
        // Every response starts from an empty list, no detail and a zero count, so a non-zero code
        // leaves the screen empty apart from the message.
        stepDetails.clear();
        stepDetail = null;
        highCount = 0;

        if (responseEntity.getCode() == 0) {
          stepDetail = responseEntity.getData();

          if (stepDetail != null) {
            List<StepModel> details = StepDetailMapper.toStepDetails(
                stepDetail.getDetails());

            // Runs of consecutive entries with the same source collapse to their first entry, e.g.
            // sources A, A, B, A keep A, B, A. highCount still counts every entry, kept or not.
            // stepCount is an int, so > 0.5F means at least 1.
            for (int i = 0; i < details.size(); i++) {
              if (stepDetails.size() == 0) {
                stepDetails.add(details.get(i));
              } else if (!stepDetails.get(stepDetails.size() - 1).source
                  .equals(details.get(i).source)) {
                stepDetails.add(details.get(i));
              }
              if (details.get(i).stepCount > 0.5F) {
                highCount++;
              }
            }
          }
        } else {
          showMessage(responseEntity.getMessage());
        }
        loading.set(false);
        dataChanged.set(!dataChanged.get());
      }
    });
  }

  /**
   * Truncates the given calendar to midnight and then moves it while computing. refresh passes
   * currentDate itself, so currentDate is left where each case stops; the week case, for example,
   * stops on Sunday. The end is exclusive for day, week and month and is the last millisecond for
   * year.
   */
  private long[] computeRange(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    long startMillis;
    long endMillis;
    switch (timeType) {
      case 0://当天0时到次日0时的毫秒数
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        endMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        startMillis = calendar.getTimeInMillis();
        break;

      case 1:
        // dayOfWeek is read from currentDate, the same object refresh passes in. Wednesday (4)
        // gives (4 - 2 + 7) % 7 = 2 days back to Monday, and Sunday (1) gives 6 days back, so a
        // Sunday belongs to the week before it.
        int dayOfWeek = this.currentDate.get(Calendar.DAY_OF_WEEK);  // 获取当前周几
        // 计算本周的开始日期和结束日期
        calendar.add(Calendar.DAY_OF_MONTH,
            -((dayOfWeek - Calendar.MONDAY + 7) % 7)); // 本周的开始日期
        startMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 7); // 下周一0时，本周的结束
        endMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -1); // 本周的结束日期
        break;

      case 2:// 本月
        // Day 1 is set before adding a month so the result is the first of next month. Without it,
        // 31 January plus one month would be clamped to the end of February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        endMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, -1);
        startMillis = calendar.getTimeInMillis();
        break;

      case 3://本年
        // The year range runs from January 1 00:00:00.000 to December 31 23:59:59.999, so its end
        // is inclusive, unlike the other cases.
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DATE, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        endMillis = calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startMillis = calendar.getTimeInMillis();
        break;
      default:
        endMillis = 0;
        startMillis = 0;
    }
    return new long[]{
        startMillis, endMillis
    };
  }

  private void initBounds() {
    minDate = Calendar.getInstance();
    minDate.add(Calendar.YEAR, -100);
    minDate.set(Calendar.HOUR_OF_DAY, 0);
    minDate.set(Calendar.MINUTE, 0);
    minDate.set(Calendar.SECOND, 0);
    minDate.set(Calendar.MILLISECOND, 0);

    maxDate = Calendar.getInstance();
    maxDate.set(Calendar.HOUR_OF_DAY, 23);
    maxDate.set(Calendar.MINUTE, 59);
    maxDate.set(Calendar.SECOND, 59);
    maxDate.set(Calendar.MILLISECOND, 999);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Releases the step use case subscription together with the view model.
    stepUseCase.unSubscribe();
  }

  /**
   * Largest stepCount among the kept entries, or 10 when there are none.
   */
  public float maxStepCount() {
    // Boxes every kept stepCount and takes the stream maximum. With at least one entry the
    // Optional has a value, so the fallback of 10 applies when the list is empty.
    List<Integer> stepCounts = new ArrayList<>();
    if (stepDetails.size() > 0) {
      for (StepModel item : stepDetails) {
        stepCounts.add(item.stepCount);
      }
      Optional<Integer> max = stepCounts.stream().max(Integer::compareTo);
      if (max.isPresent()) {
        return Math.round(max.get());
      }
    }
    return 10;
  }

  /**
   * 把该日期所在周（周一至周日）转成日期样式，例如2024年10月07日 - 2024年10月13日
   */
  public String formatWeekRange(Calendar calendar) {
    Date startDate, endDate;

    // Setting Monday as the first day does not change DAY_OF_WEEK values, so Sunday still reads as
    // 1 and needs its own branch. Thursday (5), for example, moves 2 - 5 = -3 days to Monday and
    // then 6 days on to Sunday, which leaves the passed calendar on that Sunday.
    calendar.setFirstDayOfWeek(Calendar.MONDAY);  // 将一周的第一天定为周一
    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

    if (dayOfWeek == Calendar.SUNDAY) {
      // 如果该日期是周日，计算这周的星期一和星期日
      endDate = calendar.getTime();  // 当前日期为周日
      calendar.add(Calendar.DAY_OF_MONTH, -6);  // 退回6天（本周一）
      startDate = calendar.getTime();
    } else {
      // 如果该日期不是周日，正常计算这周的星期一和星期日
      calendar.add(Calendar.DAY_OF_MONTH,
          Calendar.MONDAY - dayOfWeek);  // 计算本周的星期一
      startDate = calendar.getTime();
      calendar.add(Calendar.DAY_OF_MONTH, 6);  // 星期一加6天得到星期日
      endDate = calendar.getTime();
    }

    // 格式化日期
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    String startStr = format.format(startDate.getTime());
    String endStr = format.format(endDate.getTime());

    return startStr + " - " + endStr;
  }

  /**
   * 切换到上一个时间范围
   */
  public void moveToPrevious() {
    // Each move back is checked against minDate and partly or fully undone when it passes it, and
    // then dateText is refreshed.
    switch (timeType) {
      case 0://当日
        currentDate.add(Calendar.DAY_OF_MONTH, -1);
        if (currentDate.before(minDate)) {
          currentDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        break;
      case 1://本周
        currentDate.add(Calendar.WEEK_OF_YEAR, -1);
        if (currentDate.before(minDate)) {
          currentDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        break;
      case 2://本月
        currentDate.add(Calendar.MONTH, -1);
        if (currentDate.before(minDate)) {
          currentDate.add(Calendar.MONTH, 1);
        }
        break;
      case 3://本年
        currentDate.add(Calendar.YEAR, -1);
        if (currentDate.before(minDate)) {
          currentDate.add(Calendar.YEAR, 1);
        }
        break;
    }
    updateDateText();
  }

  public void moveToNext() {
    // A step past maxDate (end of today) is undone, so the view never moves into the future. The
    // week steps from its Sunday (where updateDateText and refresh leave currentDate) to the next Monday.
    switch (timeType) {
      case 0://当日
        currentDate.add(Calendar.DAY_OF_MONTH, 1);
        if (currentDate.after(maxDate)) {
          currentDate.add(Calendar.DAY_OF_MONTH, -1);
        }
        break;
      case 1://本周
        currentDate.add(Calendar.DAY_OF_MONTH, 1);
        if (currentDate.after(maxDate)) {
          currentDate.add(Calendar.DAY_OF_MONTH, -1);
        }
        break;
      case 2://本月
        currentDate.add(Calendar.MONTH, 1);
        if (currentDate.after(maxDate)) {
          currentDate.add(Calendar.MONTH, -1);
        }
        break;
      case 3://本年
        currentDate.add(Calendar.YEAR, 1);
        if (currentDate.after(maxDate)) {
          currentDate.add(Calendar.YEAR, -1);
        }
        break;
    }
    updateDateText();
  }

  public void refresh() {
    requestStepDetail();
  }

  /**
   * Switching type resets currentDate to now but leaves dateText and the data untouched, so
   * updateDateText and refresh must follow.
   */
  public void setTimeType(int timeType) {
    this.timeType = timeType;
    this.currentDate = Calendar.getInstance();
  }

  /**
   * Only types 0 to 3 change dateText. The week case goes through formatWeekRange and so also
   * moves currentDate to the Sunday of its week.
   */
  public void updateDateText() {
    switch (timeType) {
      case 0:
        dateText.set(DateFormat.format("yyyy年MM月dd日", currentDate).toString());
        break;
      case 1:
        dateText.set(formatWeekRange(currentDate));
        break;
      case 2:
        dateText.set(DateFormat.format("yyyy年MM月", currentDate).toString());
        break;
      case 3:
        dateText.set(DateFormat.format("yyyy年", currentDate).toString());
        break;
    }
  }
}

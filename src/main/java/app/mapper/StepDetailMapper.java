/*
 * Maps step-detail beans into StepModel items, either one at a time or as an ordered list.
 */
package app.mapper;

import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;

import app.model.StepModel;

import java.util.ArrayList;
import java.util.List;

public class StepDetailMapper {

    /**
     * detailsBean must not be null. heat is stored as calories, and the number-formatted date-time
     * is stored in source. The step count is narrowed to int by a cast.
     */
    public static StepModel toStepDetail(StepDetailItemEntity.DetailsBean detailsBean) {
        StepModel m = new StepModel();
        m.startTime = detailsBean.getStartTime();
        m.endTime = detailsBean.getEndTime();
        m.duration = detailsBean.getDuration();
        m.distance = detailsBean.getDistance();
        m.calories = detailsBean.getHeat();
        m.stepCount = (int) detailsBean.getStepCount();
        m.dateTime = detailsBean.getDateTime();
        m.source = detailsBean.getNumFormatDateTime();
        return m;
    }

    /**
     * A null list gives an empty list. Each bean is passed to toStepDetail, and the output keeps
     * the input order.
     */
    public static List<StepModel> toStepDetails(List<StepDetailItemEntity.DetailsBean> detailsBeans) {
        List<StepModel> stepModels = new ArrayList<>();
        if (detailsBeans!=null){
            for (StepDetailItemEntity.DetailsBean e: detailsBeans){
                StepModel stepModel = toStepDetail(e);
                stepModels.add(stepModel);
            }
        }
        return stepModels;
    }
}

package app.mapper;

import app.model.PwRecordModel;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An abnormal record becomes a record model named by its notice guid (the id a deletion sends),
 * holding its measurement.
 */
public class ExceptionRecordMapper {

    public static PwRecordModel toException(ExceptionResponseEntity entity) {
        PwRecordModel model = new PwRecordModel();
        model.name = entity.getAbnormalNoticeGuid();
        if (entity.getPwData() != null) {
            model.entity = PwDataEntity.Companion.mapper(entity.getAccountGuid(), entity.getPwData());
        }
        return model;
    }

    public static List<PwRecordModel> toRecordModels(List<ExceptionResponseEntity> list) {
        List<PwRecordModel> models = new ArrayList<>();
        for (ExceptionResponseEntity entity : list) {
            models.add(toException(entity));
        }
        return models;
    }
}

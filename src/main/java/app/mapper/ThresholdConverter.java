/*
 * Converts alarm thresholds between the server entity and the app model, field by field in both
 * directions.
 */
package app.mapper;

import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.maiganapp.data.model.ThresholdModel;

public class ThresholdConverter {

    /**
     * The server's min/max become the lower/upper limits; a push flag of 1 means pushed.
     */
    public static ThresholdModel toModel(ThresholdRequestEntity entity) {
        ThresholdModel model = new ThresholdModel();
        model.psLowerLimit = entity.getPsMin();
        model.psUpperLimit = entity.getPsMax();
        model.pdLowerLimit = entity.getPdMin();
        model.pdUpperLimit = entity.getPdMax();
        // Only 1 counts as pushed. A server value of 2 becomes false here and is sent back as 0 by
        // toRequestEntity.
        model.pushPS = entity.getOpenPushPS() == 1;
        model.pushPD = entity.getOpenPushPD() == 1;
        return model;
    }

    /**
     * The account id is left for the caller to set.
     */
    public static ThresholdRequestEntity toRequestEntity(ThresholdModel model) {
        ThresholdRequestEntity entity = new ThresholdRequestEntity();
        entity.setPsMin(model.psLowerLimit);
        entity.setPsMax(model.psUpperLimit);
        entity.setPdMin(model.pdLowerLimit);
        entity.setPdMax(model.pdUpperLimit);
        // true is sent as 1 and false as 0, so a round trip keeps any limit but turns any push
        // value other than 1 into 0.
        entity.setOpenPushPS(model.pushPS ? 1 : 0);
        entity.setOpenPushPD(model.pushPD ? 1 : 0);
        return entity;
    }
}

/*
 * Converts health-knowledge response entities into HealthKnowledgeModel items, one for each entity
 * and in the same order. A null list gives an empty list.
 */
package app.mapper;

import app.model.HealthKnowledgeModel;
import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthKnowledgeMapper {

    /**
     * A null entity yields a model with nothing set. isRead is true for any nonzero flag, so both
     * 1 and 2 read as true.
     */
    private static HealthKnowledgeModel toHealthKnowledge(HealthKnowledgeResponseEntity e) {
        HealthKnowledgeModel model = new HealthKnowledgeModel();
        if (e == null) {
            return model;
        }
        model.imgUrl = e.getImageUrl();
        model.url = e.getDetailUrl();
        model.knowledgeId = e.getHealthKnowledgeGuid();
        model.title = e.getTitle();
        model.subTitle = e.getSubTitle();
        model.time = e.getDate();
        model.isRead = e.getIsRead() != 0;
        return model;
    }

    /**
     * Null elements still produce a model, so the output size always equals the input size.
     */
    public static List<HealthKnowledgeModel> toHealthKnowledgeList(List<HealthKnowledgeResponseEntity> list1) {
        List<HealthKnowledgeModel> list2 = new ArrayList<>();
        if (list1 != null) {
            for (HealthKnowledgeResponseEntity knowledge1 : list1) {
                HealthKnowledgeModel knowledge2 = HealthKnowledgeMapper.toHealthKnowledge(knowledge1);
                list2.add(knowledge2);
            }
        }
        return list2;
    }
}

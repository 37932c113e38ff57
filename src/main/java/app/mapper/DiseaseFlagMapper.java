/*
 * Converts disease lists in both directions. Each group becomes items tagged with its group
 * number, and items turn back into disease beans that keep only guid and name. A null list or
 * catalogue gives an empty result.
 */
package app.mapper;

import app.model.NamedItemModel;

import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.DiseaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the profile's disease groups into items and back. The item type is the group: 0 disease
 * history, 1 organ damage, 2 high blood pressure, 3 other; key is the disease's guid, label its
 * name.
 */
public class DiseaseFlagMapper {

    /**
     * Every item gets the same type. For example, type 2 with three diseases gives three items all
     * typed 2.
     */
    public static List<NamedItemModel> toDiseaseGroup(int type, List<DiseaseBean> diseases) {
        List<NamedItemModel> items = new ArrayList<>();
        if (diseases != null) {
            for (DiseaseBean disease : diseases) {
                NamedItemModel item = new NamedItemModel();
                item.key = disease.getGuid();
                item.label = disease.getName();
                item.type = type;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Delegates to toFlags, so the item type is dropped on the way back.
     */
    public static List<DiseaseBean> fromDiseaseGroup(List<NamedItemModel> items) {
        return toFlags(items);
    }

    /**
     * A null list yields an empty list. Duplicate keys are kept as separate beans.
     */
    public static List<DiseaseBean> toFlags(List<NamedItemModel> items) {
        List<DiseaseBean> diseases = new ArrayList<>();
        if (items != null) {
            for (NamedItemModel item : items) {
                DiseaseBean disease = new DiseaseBean();
                disease.setGuid(item.key);
                disease.setName(item.label);
                diseases.add(disease);
            }
        }
        return diseases;
    }

    /**
     * The whole catalogue, group after group.
     */
    public static List<NamedItemModel> toItems(AllDiseaseEntity catalogue) {
        // Groups are appended in the fixed order 0, 1, 2, 3. A catalogue with two history entries
        // and one other gives items typed 0, 0, 3.
        List<NamedItemModel> items = new ArrayList<>();
        if (catalogue != null) {
            items.addAll(toDiseaseGroup(0, catalogue.getDiseaseHistory()));
            items.addAll(toDiseaseGroup(1, catalogue.getOrganDamage()));
            items.addAll(toDiseaseGroup(2, catalogue.getHighBloodPressure()));
            items.addAll(toDiseaseGroup(3, catalogue.getOther()));
        }
        return items;
    }
}

/*
 * Turns custom and catalogue medicine entities into SectionItem.DetailItem rows.
 */
package app.mapper;

import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;

import app.model.SectionItem;

public class MedicineMapper {

    /**
     * Custom medicines carry no metering, specs or dosage, so those three arguments are blank and
     * the last flag is true. toMedicine passes false instead.
     */
    public static SectionItem.DetailItem toCustomMedicine(CustomMedicineEntity customMedicineEntity) {
        return new SectionItem.DetailItem(customMedicineEntity.getGuid(),
                customMedicineEntity.getName(), "","",
                "", true);
    }

    public static SectionItem.DetailItem toMedicine(MedicineResponseEntity response) {
        return new SectionItem.DetailItem(response.getDrugGuid(),
                response.getName(), response.getMetering(), response.getSpecs(),
                response.getDosage(),false);
    }
}

/*
 * Maps country and province code entities into SettingModel rows, keeping input order. A null list
 * gives an empty list.
 */
package app.mapper;

import app.model.SettingModel;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;

import java.util.ArrayList;
import java.util.List;

public class RegionMapper {

    /**
     * The guid becomes the code and the name becomes the title. enabled is true only when
     * containsCity is 1.
     */
    public static List<SettingModel> toCountries(List<CountryCodeEntity> countryCodeEntityList) {
        List<SettingModel> list = new ArrayList<>();
        if (countryCodeEntityList != null){
            for (CountryCodeEntity e: countryCodeEntityList){
                SettingModel item = new SettingModel();
                item.code = e.getGuid();
                item.title = e.getName();
                item.enabled = e.getContainsCity() == 1;
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Provinces get only a code and a title, and enabled is never set.
     */
    public static List<SettingModel> toProvinces(List<ProvinceCodeEntity> provinceCodeEntities) {
        List<SettingModel> list = new ArrayList<>();
        if (provinceCodeEntities != null){
            for (ProvinceCodeEntity e: provinceCodeEntities){
                SettingModel item = new SettingModel();
                item.code = e.getGuid();
                item.title = e.getName();
                list.add(item);
            }
        }
        return list;
    }
}

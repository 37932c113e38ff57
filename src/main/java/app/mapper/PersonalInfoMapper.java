/*
 * Converts a user's profile between the network PersonalInfoEntity and MainPageModel, in both
 * directions. The birthday travels as a year-month-day string and is held in the model as a
 * Calendar. The four disease groups are converted by DiseaseFlagMapper. A null input returns null
 * in either direction.
 */
package app.mapper;

import android.text.TextUtils;

import app.model.MainPageModel;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PersonalInfoMapper {

    /**
     * birthday is always a Calendar. It starts at the current time and is replaced only when the
     * string parses, so an empty or unparseable birthday leaves today's date.
     */
    public static MainPageModel toPersonalInfo(PersonalInfoEntity personalInfoEntity) {
        if (personalInfoEntity == null)
            return null;
        // Uses the same pattern as toPersonalInfoEntity, so a birthday read here is written back
        // as the same string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        MainPageModel model = new MainPageModel();
        model.sex = personalInfoEntity.getSex();
        model.weight = personalInfoEntity.getWeight();
        model.height = personalInfoEntity.getHeight();
        model.avatarUrl = personalInfoEntity.getAvatarUrl();
        String birthDay = personalInfoEntity.getBirthday();
        model.birthday = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthDay)) {
            try {
                Date date = dateFormat.parse(birthDay);
                model.birthday.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        model.provinceId = personalInfoEntity.getProvinceId();
        model.countryId = personalInfoEntity.getCountryId();
        // The first argument tells DiseaseFlagMapper which group it builds: 0 for disease history,
        // 1 for organ damage, 2 for high blood pressure and 3 for other.
        model.firstGroup = DiseaseFlagMapper.toDiseaseGroup(0, personalInfoEntity.getDiseaseHistory());
        model.secondGroup = DiseaseFlagMapper.toDiseaseGroup(1, personalInfoEntity.getOrganDamage());
        model.thirdGroup = DiseaseFlagMapper.toDiseaseGroup(2, personalInfoEntity.getHighBloodPressure());
        model.fourthGroup = DiseaseFlagMapper.toDiseaseGroup(3, personalInfoEntity.getOther());
        model.accountGuid = personalInfoEntity.getAccountGuid();
        model.displayName = personalInfoEntity.getDisplayName();
        model.wxAvatarUrl = personalInfoEntity.getWxAvatarUrl();
        model.wxNickName = personalInfoEntity.getWxNickName();
        model.qqAvatarUrl = personalInfoEntity.getQqAvatarUrl();
        model.qqNickName = personalInfoEntity.getQqNickName();
        model.location = personalInfoEntity.getLocation();
        model.diabetesType = personalInfoEntity.getDiabetesType();
        return model;
    }

    /**
     * Reverses toPersonalInfo, but the wx, qq and location fields are not copied back. m.birthday must
     * not be null. A null model returns null.
     */
    public static PersonalInfoEntity toPersonalInfoEntity(MainPageModel m) {
        if (m == null)
            return null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        PersonalInfoEntity entity = new PersonalInfoEntity();
        entity.setDisplayName(m.displayName);
        entity.setSex(m.sex);
        entity.setHeight(m.height);
        entity.setWeight(m.weight);
        // Only the date part is written, so any time of day held in the Calendar is dropped.
        entity.setBirthday(dateFormat.format(m.birthday.getTime()));
        entity.setProvinceId(m.provinceId);
        entity.setCountryId(m.countryId);
        entity.setAvatarUrl(m.avatarUrl);
        // Each group goes back to the same entity field it was read from in toPersonalInfo, even
        // though the calls run in a different order.
        entity.setHighBloodPressure(DiseaseFlagMapper.fromDiseaseGroup(m.thirdGroup));
        entity.setOther(DiseaseFlagMapper.fromDiseaseGroup(m.fourthGroup));
        entity.setDiseaseHistory(DiseaseFlagMapper.fromDiseaseGroup(m.firstGroup));
        entity.setOrganDamage(DiseaseFlagMapper.fromDiseaseGroup(m.secondGroup));
        entity.setAccountGuid(m.accountGuid);
        entity.setDiabetesType(m.diabetesType);
        return entity;
    }
}

/*
 * Maps a health-management response into a HealthManagerDataModel. It copies the ps and pd goals,
 * the normal and abnormal day counts and the suggestion text, and builds a list of PwDataEntity
 * rows that pair the ps and pd series by index.
 */
package app.mapper;

import app.model.HealthManagerDataModel;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class HealthManagementMapper {

    /**
     * Pairs ps and pd by position and takes each row's time from the ps item only. Both lists must
     * be the same size, which toHealthManagement checks before calling. With three items in each
     * list, row i combines ps[i] and pd[i] for i from 0 to 2.
     */
    private static List<PwDataEntity> toPwDataList(
            List<GetHealthManagementResponseEntity.DataBean> ps
            , List<GetHealthManagementResponseEntity.DataBean> pd){
        List<PwDataEntity> list = new ArrayList<>();
        int length = ps.size();
        for (int i = 0; i < length; i++) {
            GetHealthManagementResponseEntity.DataBean psDataBean = ps.get(i);
            GetHealthManagementResponseEntity.DataBean pdDataBean = pd.get(i);
            PwDataEntity pwDataEntity = new PwDataEntity("");
            pwDataEntity.time = psDataBean.getDate();
            pwDataEntity.ps = psDataBean.getValue();
            pwDataEntity.pd = pdDataBean.getValue();
            list.add(pwDataEntity);
        }
        return list;
    }

    /**
     * The response must not be null. Goals, day counts and the suggestion are copied before the
     * optional series is looked at.
     */
    public static HealthManagerDataModel toHealthManagement(GetHealthManagementResponseEntity getHealthManagementResponseEntity) {
        HealthManagerDataModel m = new HealthManagerDataModel();
        m.psGoal = getHealthManagementResponseEntity.getPsGoal();
        m.pdGoal = getHealthManagementResponseEntity.getPdGoal();
        m.normalDays = getHealthManagementResponseEntity.getNormalDayCount();
        m.abnormalDays = getHealthManagementResponseEntity.getAbnormalDayCount();
        m.suggest = getHealthManagementResponseEntity.getSuggest();
        GetHealthManagementResponseEntity.PwDataBean pwDataBean = getHealthManagementResponseEntity.getPwData();
        if (pwDataBean != null){
            List<GetHealthManagementResponseEntity.DataBean> ps = pwDataBean.getPs();
            List<GetHealthManagementResponseEntity.DataBean> pd = pwDataBean.getPd();
            // If either series is null or the two sizes differ, list is left unset rather than
            // pairing mismatched points. For example, 7 ps values and 6 pd values give no list.
            if (ps != null && pd != null && ps.size() == pd.size()){
                m.list = toPwDataList(ps, pd);
            }
        }
        return m;
    }
}

/*
 * Mutable profile record. Every field has a getter; the fields the app edits have setters, while
 * phone, zone, location and the linked WeChat and QQ names and avatars can only be read. UserInfo
 * stores a whole instance as JSON and reads it back, and a new instance with every field at its
 * default is what UserInfo uses when no profile is kept: sex 0, height and weight 0, and every
 * string and list null.
 */
package com.dorrotra.domain.entity.net;

import com.dorrotra.domain.entity.net.response.DiseaseBean;

import java.util.List;

/**
 * A user's profile: sex 1 man, 2 woman; height cm, weight kg; birthday yyyy-MM-dd; the diseases in four groups.
 */
public class PersonalInfoEntity {

    private String accountGuid;

    private String phone;

    private String zone;

    private String displayName;

    private String avatarUrl;

    /**
     * 0 is the unset default. UserInfo.isComplete rejects it, and the calculation's sex code turns
     * it into 0, the same as a woman.
     */
    private int sex;

    /**
     * Floats, so height and weight keep their decimals; 0, the default, means unset and fails
     * UserInfo.isComplete.
     */
    private float height;

    private float weight;

    /**
     * Kept as text; UserInfo parses it as yyyy-MM-dd to get the age, and an empty or malformed
     * value gives age 0.
     */
    private String birthday;

    private String countryId;

    private String provinceId;

    private String location;

    /**
     * A code stored as given; 0 until set, and this class defines no meaning for its values.
     */
    private int diabetesType;

    /**
     * The four disease groups are separate lists, null until set. Their setters keep the list
     * passed in instead of copying it, so later changes to that list show up here.
     */
    private List<DiseaseBean> diseaseHistory;

    private List<DiseaseBean> organDamage;

    private List<DiseaseBean> highBloodPressure;

    private List<DiseaseBean> other;

    /**
     * Names and avatars of linked social accounts; with no setters, they only arrive when the
     * whole object is filled, as a JSON parse does.
     */
    private String wxNickName;

    private String wxAvatarUrl;

    private String qqNickName;

    private String qqAvatarUrl;

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getPhone() {
        return phone;
    }

    public String getZone() {
        return zone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getSex() {
        return sex;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getLocation() {
        return location;
    }

    public int getDiabetesType() {
        return diabetesType;
    }

    public List<DiseaseBean> getDiseaseHistory() {
        return diseaseHistory;
    }

    public List<DiseaseBean> getOrganDamage() {
        return organDamage;
    }

    public List<DiseaseBean> getHighBloodPressure() {
        return highBloodPressure;
    }

    public List<DiseaseBean> getOther() {
        return other;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getWxAvatarUrl() {
        return wxAvatarUrl;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public String getQqAvatarUrl() {
        return qqAvatarUrl;
    }

    /**
     * Only some fields have setters, so code building a profile by hand cannot set phone, zone or
     * location.
     */
    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setDiabetesType(int diabetesType) {
        this.diabetesType = diabetesType;
    }

    public void setDiseaseHistory(List<DiseaseBean> diseaseHistory) {
        this.diseaseHistory = diseaseHistory;
    }

    public void setOrganDamage(List<DiseaseBean> organDamage) {
        this.organDamage = organDamage;
    }

    public void setHighBloodPressure(List<DiseaseBean> highBloodPressure) {
        this.highBloodPressure = highBloodPressure;
    }

    public void setOther(List<DiseaseBean> other) {
        this.other = other;
    }
}

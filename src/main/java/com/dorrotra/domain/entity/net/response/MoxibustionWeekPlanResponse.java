/*
 * Describes one week's plan for an account: identifiers, flag-like ints, a timestamp, the plan
 * text and a nested list of acupoint records. Every field is private and reached only through a
 * getter and setter that store and return values as given, so a field left unset reads as null, 0
 * or 0L.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

public class MoxibustionWeekPlanResponse {
    private String accountGuid;
    /**
     * The id string and the acupoints list are stored separately, and nothing here keeps them
     * consistent with each other.
     */
    private String acupointIds;
    private List<AcupointsBean> acupoints;
    private String desc;
    private String guid;
    /**
     * These four flags are plain ints, so no range such as 0 or 1 is enforced, and an unset flag
     * reads as 0.
     */
    private int isCustom;
    private int isFirst;
    private int isFollow;
    private int isRead;
    /**
     * Stored as a long with no unit conversion; what the number measures is left to whoever sets
     * it.
     */
    private long time;
    private String weekPlan;
    private int whichWeek;

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getAcupointIds() {
        return acupointIds;
    }

    /**
     * Returns the stored list reference itself, which is null if never set, so changes made
     * through it alter this object.
     */
    public List<AcupointsBean> getAcupoints() {
        return acupoints;
    }

    public String getDesc() {
        return desc;
    }

    public String getGuid() {
        return guid;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getTime() {
        return time;
    }

    public String getWeekPlan() {
        return weekPlan;
    }

    public int getWhichWeek() {
        return whichWeek;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setAcupointIds(String acupointIds) {
        this.acupointIds = acupointIds;
    }

    public void setAcupoints(List<AcupointsBean> acupoints) {
        this.acupoints = acupoints;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWeekPlan(String weekPlan) {
        this.weekPlan = weekPlan;
    }

    public void setWhichWeek(int whichWeek) {
        this.whichWeek = whichWeek;
    }

    /**
     * Static, so it can be created without an enclosing plan; each instance holds one acupoint's
     * text, image and video strings, and a symmetry flag kept as an int.
     */
    public static class AcupointsBean {
        private String desc;
        private String image;
        private int isSymmetry;
        private String name;
        private String place;
        private String video;

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public int getIsSymmetry() {
            return isSymmetry;
        }

        public String getName() {
            return name;
        }

        public String getPlace() {
            return place;
        }

        public String getVideo() {
            return video;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsSymmetry(int isSymmetry) {
            this.isSymmetry = isSymmetry;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}

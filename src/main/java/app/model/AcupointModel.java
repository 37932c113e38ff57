/*
 * Plain data holder for one acupoint: name, media links, location text, description, a symmetry
 * flag and a selected flag. MoxibustionWeekModel fills it field by field, may add blank instances,
 * and sets selected through selectIndex.
 */
package app.model;

/**
 * 穴位数据
 */
public class AcupointModel {
    public String name;
    public String imageUrl;
    public String videoUrl;
    public String place;
    public String desc;
    public boolean symmetry;
    public boolean selected;

    /**
     * A symmetric point gets a trailing asterisk, so name X with symmetry set shows as X*; a null
     * name yields null or null*.
     */
    public String getDisplayName() {
        if (symmetry) {
            return name + "*";
        }
        return name;
    }

    @Override
    public String toString() {
        return "AcupointsModel{" +
                "image='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                ", video='" + videoUrl + '\'' +
                ", place='" + place + '\'' +
                ", desc='" + desc + '\'' +
                ", isSymmetry=" + symmetry +
                ", isSelected=" + selected +
                '}';
    }
}

/*
 * Public-field record pairing an id, name, description, remark and selected flag with a
 * PwDataEntity.
 */
package app.model;

import com.dorrotra.domain.entity.database.PwDataEntity;

import java.util.Objects;

public class PwRecordModel {
    public long id;
    public String name;
    public String desc;
    public boolean selected;
    public String remark;
    public PwDataEntity entity;

    /**
     * Equality covers id, name, desc, selected and entity but not remark, so toggling selected
     * changes both equals and hashCode of an instance held in a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PwRecordModel that = (PwRecordModel) o;
        return id == that.id && selected == that.selected && Objects.equals(name, that.name) && Objects.equals(desc, that.desc) && Objects.equals(entity, that.entity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, desc, selected, entity);
    }
}

/*
 * Describes one change reported by a data source: the changed key, the operation, and optionally
 * the new source item or a field path linking cached entities to that key. Equality and hashing
 * cover all four fields, so identical reports compare equal.
 */
package app.cache;

import java.util.Objects;
import kotlin.reflect.KProperty1;


public final class EntityUpdated {
    private Object key;
    // Set when the update reaches cached entities through a related field
    private KProperty1<Object, ?> fieldPath;
    /**
     * When set without fieldPath, EntityRepository maps this item straight into a cached entity.
     */
    private KeyedSource<?> entity;
    private EntityOperation operation;

    public final KeyedSource<?> getEntity() {
        return entity;
    }

    public final KProperty1<Object, ?> getFieldPath() {
        return fieldPath;
    }

    public final Object getKey() {
        return key;
    }

    public final EntityOperation getOperation() {
        return operation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EntityUpdated)) {
            return false;
        }
        EntityUpdated other = (EntityUpdated) o;
        if (!Objects.equals(key, other.key)) {
            return false;
        }
        if (!Objects.equals(fieldPath, other.fieldPath)) {
            return false;
        }
        if (!Objects.equals(entity, other.entity)) {
            return false;
        }
        return operation == other.operation;
    }

    @Override
    public int hashCode() {
        // Needs non-null key and operation; fieldPath and entity add 0 when null, folded in field
        // order with multiplier 31.
        int result = key.hashCode() * 31;
        result = (result + (fieldPath == null ? 0 : fieldPath.hashCode())) * 31;
        return (result + (entity != null ? entity.hashCode() : 0)) * 31 + operation.hashCode();
    }

    @Override
    public String toString() {
        return "EntityUpdated(key=" + key + ", fieldPath=" + fieldPath + ", entity=" + entity + ", operation="
                + operation + ")";
    }
}

/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): conditions on field
 * values of one model class, evaluated over the in-memory store. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<Boolean> containsFlags = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value, false);
    }

    /** The string field holds the value as a substring (case-sensitive). */
    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public E findFirst() {
        for (E object : realm.all(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    /** The matches at the time of the call (a snapshot, not a live view). */
    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return new RealmResults<>(realm, result);
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean contains) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        containsFlags.add(contains);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.read(fields.get(i), object);
            Object wanted = values.get(i);
            if (containsFlags.get(i)) {
                if (!(actual instanceof String) || wanted == null
                        || !((String) actual).contains((String) wanted)) {
                    return false;
                }
            } else if (!Objects.equals(actual, wanted)) {
                return false;
            }
        }
        return true;
    }
}

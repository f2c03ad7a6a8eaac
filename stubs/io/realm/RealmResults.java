/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): the stored objects a
 * query found, in store order. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes every object of these results from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.remove(object);
        }
        objects.clear();
        return true;
    }
}

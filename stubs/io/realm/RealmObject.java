/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): base of stored
 * models. An object returned by a query or copyToRealm is "managed": it remembers its Realm. */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;

    /** Removes this managed object from its Realm; it is unmanaged afterwards. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: not managed by Realm");
        }
        realm.remove(this);
    }
}

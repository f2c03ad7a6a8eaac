/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): base of stored
 * models. An object returned by a query or copyToRealm is "managed": it remembers its Realm. */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;
}

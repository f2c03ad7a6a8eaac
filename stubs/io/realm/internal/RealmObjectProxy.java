/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): the interface of
 * generated managed proxies. The in-memory Realm makes no proxies, so no model implements it. */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

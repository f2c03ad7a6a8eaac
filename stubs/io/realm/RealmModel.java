/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): marker of storable
 * model classes. */
package io.realm;

public interface RealmModel {
}

/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): marks the field whose
 * value identifies a stored object. Kept at runtime so the in-memory Realm can read it. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

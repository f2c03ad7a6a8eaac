/* Stand-in for Realm (io.realm 10.x; its native core can't run on the JVM): names one in-memory
 * store. The store lives only as long as the process, so there is never a schema to migrate:
 * schemaVersion and deleteRealmIfMigrationNeeded are checked and accepted, nothing more. */
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher");
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

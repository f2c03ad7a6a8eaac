/* Stand-in for Realm (io.realm 10.x), whose native core (librealm-jni) can't run on the JVM: a
 * small in-memory object store, one per RealmConfiguration name, living as long as the process.
 * Stored ("managed") objects are copies of what the app passes in; queries hand back those stored
 * objects, so setters called on them inside a write transaction change the stored data, as with a
 * real Realm. Writes need a transaction; one thread writes at a time. Primary keys come from
 * @PrimaryKey fields, queries read fields by name through reflection. */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmModel>> beforeTransaction;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (applicationContext != null && applicationContext != app) {
            // A new Application means a new process: start from empty stores.
            for (Realm realm : INSTANCES.values()) {
                synchronized (realm.tables) {
                    realm.tables.clear();
                }
            }
        }
        applicationContext = app;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // All threads share one instance per file name. In Realm, instances are confined to the
        // thread that opened them and throw when used from another thread.
        Realm realm = INSTANCES.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            INSTANCES.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        synchronized (tables) {
            beforeTransaction = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
                beforeTransaction.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        beforeTransaction = null;
        writeLock.unlock();
    }

    /** Undoes the adds and deletes of the transaction (not field changes on stored objects). */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (tables) {
            tables.clear();
            tables.putAll(beforeTransaction);
        }
        beforeTransaction = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---------------------------------------------------------------- writes

    /** Stores a copy of the object and returns that stored copy. A taken primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (isManagedHere(object)) {
            return object;
        }
        Field key = primaryKey(object.getClass());
        if (key != null && find(object.getClass(), key, read(key, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
        }
        E copy = newCopy(object);
        if (copy instanceof RealmObject) {
            ((RealmObject) copy).realm = this;
        }
        synchronized (tables) {
            table(object.getClass()).add(copy);
        }
        return copy;
    }

    /** Overwrites the stored object with the same primary key, or stores a new copy. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        if (isManagedHere(object)) {
            return object;
        }
        E existing = find(object.getClass(), key, read(key, object));
        if (existing == null) {
            return copyToRealm(object);
        }
        copyFields(object, existing);
        return existing;
    }

    void remove(RealmModel object) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        // The removed object stays readable and writable here, as an unmanaged object. In Realm, a
        // deleted object becomes invalid, and reading it throws.
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = null;
        }
    }

    // ---------------------------------------------------------------- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Detached copies: later changes to them are not stored. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Any object is copied here, stored or not. Realm's copyFromRealm accepts only valid
        // managed objects and throws IllegalArgumentException for others.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(newCopy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> all(Class<E> clazz) {
        synchronized (tables) {
            // The caller gets a snapshot, so later adds and removes do not appear in it. Realm's
            // query results update live.
            return new ArrayList<>((List<E>) (List<?>) table(clazz));
        }
    }

    /**
     * Closing has no effect, and the instance works as before. In Realm, closing releases the
     * instance, and once its last reference is closed, further use throws IllegalStateException.
     */
    @Override
    public void close() {
        // Instances are shared per configuration and hold no native resources.
    }

    // ---------------------------------------------------------------- reflection helpers

    private boolean isManagedHere(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm == this;
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    private <E> E find(Class<?> clazz, Field key, Object value) {
        synchronized (tables) {
            for (RealmModel stored : table(clazz)) {
                if (Objects.equals(read(key, stored), value)) {
                    return (E) stored;
                }
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    /** Instance fields of the model, up to (not including) RealmObject. */
    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                 c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        list.add(field);
                    }
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newCopy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm model needs a no-argument constructor: "
                    + object.getClass(), e);
        }
    }
}

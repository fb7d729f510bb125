// Stand-in for Realm (the in-memory Realm stand-in in stubs/io/realm). Objects live in a static
// in-memory store per configuration name, shared by every Realm instance and thread. A write
// transaction holds the store's lock; if its body throws, every object is put back as it was.
// After a commit that changed a class, results with change listeners on that class are reloaded
// and their listeners called on the main thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    final Store store;
    private Snapshot transaction;
    private volatile boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Each call returns a new Realm over the shared store. Realm instead hands back the calling
     * thread's cached, reference-counted instance and ties it to that thread.
     */
    public static Realm getDefaultInstance() {
        final RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        final Store store;
        synchronized (STORES) {
            Store existing = STORES.get(configuration.name);
            if (existing == null) {
                existing = new Store(configuration.schemaVersion);
                STORES.put(configuration.name, existing);
            }
            store = existing;
        }
        Realm realm = new Realm(store);
        // A configuration whose schema version is below the store's opens here without complaint,
        // while Realm refuses to open a file with a lower schema version than the file holds.
        if (configuration.schemaVersion > store.version) {
            // A store opened again with a newer schema version is migrated, as a Realm file would be.
            realm.executeTransaction(new Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (configuration.schemaVersion > store.version) {
                        store.version = configuration.migration == null ? configuration.schemaVersion
                                : configuration.migration.execute(realm, store.version);
                    }
                }
            });
        }
        return realm;
    }

    /**
     * The object returned is a plain instance of clazz kept in memory, while Realm returns a
     * generated proxy subclass whose fields are backed by the file.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
        store.objectsOf(clazz).add(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Realm rejects a null transaction with IllegalArgumentException. Here it fails with a
     * NullPointerException inside the try, after the snapshot is taken, so it is rolled back and
     * rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        store.lock.lock();
        this.transaction = new Snapshot(store);
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            this.transaction.restore(store);
            this.transaction = null;
            store.lock.unlock();
            throw e;
        }
        Set<Class<?>> changed = this.transaction.changedClasses(store);
        this.transaction = null;
        store.lock.unlock();
        store.notifyChanged(changed);
    }

    /**
     * Realm makes any later use of a closed instance throw IllegalStateException, but
     * createObject, where and executeTransaction here never look at closed.
     */
    public void close() {
        closed = true;
        store.unwatchAll(this);
    }

    boolean isClosed() {
        return closed;
    }

    void checkInTransaction() {
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The instance fields a stored object holds, from its class up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] readAll(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = read(fields.get(i), object);
        }
        return values;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one configuration, and the results that wait for their changes. */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<Object>> objects = new HashMap<>();
        private final List<RealmResults<?>> watched = new ArrayList<>();
        volatile long version;

        Store(long version) {
            this.version = version;
        }

        /** Call with the lock held. */
        List<Object> objectsOf(Class<?> clazz) {
            List<Object> list = objects.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                objects.put(clazz, list);
            }
            return list;
        }

        /** Results are Lists, so they are told apart by identity, not by equals. */
        void watch(RealmResults<?> results) {
            synchronized (watched) {
                for (RealmResults<?> each : watched) {
                    if (each == results) {
                        return;
                    }
                }
                watched.add(results);
            }
        }

        void unwatch(RealmResults<?> results) {
            synchronized (watched) {
                for (Iterator<RealmResults<?>> it = watched.iterator(); it.hasNext(); ) {
                    if (it.next() == results) {
                        it.remove();
                    }
                }
            }
        }

        void unwatchAll(Realm realm) {
            synchronized (watched) {
                for (Iterator<RealmResults<?>> it = watched.iterator(); it.hasNext(); ) {
                    if (it.next().realm == realm) {
                        it.remove();
                    }
                }
            }
        }

        void notifyChanged(Set<Class<?>> changed) {
            if (changed.isEmpty()) {
                return;
            }
            synchronized (watched) {
                for (final RealmResults<?> results : watched) {
                    if (changed.contains(results.clazz)) {
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                results.reloadAndNotify();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Listeners always run on the main thread in this stub, while Realm runs them on the looper
     * thread of the Realm they were registered on.
     */
    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** What the store held when a transaction began: which objects, and each object's field values. */
    private static final class Snapshot {
        private final Map<Class<?>, List<Object>> members = new HashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();

        Snapshot(Store store) {
            for (Map.Entry<Class<?>, List<Object>> entry : store.objects.entrySet()) {
                members.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object object : entry.getValue()) {
                    values.put(object, readAll(object));
                }
            }
        }

        Set<Class<?>> changedClasses(Store store) {
            Set<Class<?>> changed = new HashSet<>();
            for (Map.Entry<Class<?>, List<Object>> entry : store.objects.entrySet()) {
                List<Object> before = members.containsKey(entry.getKey()) ? members.get(entry.getKey()) : Collections.emptyList();
                List<Object> now = entry.getValue();
                boolean same = before.size() == now.size();
                for (int i = 0; same && i < now.size(); i++) {
                    same = now.get(i) == before.get(i) && Arrays.equals(values.get(now.get(i)), readAll(now.get(i)));
                }
                if (!same) {
                    changed.add(entry.getKey());
                }
            }
            return changed;
        }

        void restore(Store store) {
            store.objects.clear();
            store.objects.putAll(members);
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    try {
                        fields.get(i).set(entry.getKey(), entry.getValue()[i]);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}

// Stand-in for Realm's RealmQuery (the in-memory Realm stand-in in stubs/io/realm): equality
// conditions on the model's Java field names (case-sensitive), matched against the stored objects
// in the order they were created.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return find(null, true, false);
    }

    public RealmResults<E> findAllAsync() {
        return find(null, true, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean ascending) {
        return find(fieldName, ascending, false);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return find(fieldName, sortOrder == Sort.ASCENDING, true);
    }

    /** The first match in creation order, or null. */
    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * An async query answers at once with empty, not loaded results; it loads on the main thread
     * and then calls the listeners added meanwhile.
     */
    private RealmResults<E> find(String sortField, boolean ascending, boolean async) {
        final RealmResults<E> results = new RealmResults<>(realm, clazz, this, sortField, ascending);
        if (async) {
            Realm.postToMain(new Runnable() {
                @Override
                public void run() {
                    results.reloadAndNotify();
                }
            });
        } else {
            results.load();
        }
        return results;
    }

    /** The stored objects that meet every condition, in creation order. */
    List<E> run() {
        List<E> found = new ArrayList<>();
        realm.store.lock.lock();
        try {
            List<Object> stored = realm.store.objects.get(clazz);
            if (stored != null) {
                for (Object object : stored) {
                    if (matches(object)) {
                        found.add(clazz.cast(object));
                    }
                }
            }
        } finally {
            realm.store.lock.unlock();
        }
        return found;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = Realm.read(fields.get(i), object);
            if (value == null ? values.get(i) != null : !value.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Stable sort on a field; nulls come first when ascending. */
    static <T> void sort(List<T> list, final Field field, boolean ascending) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(T a, T b) {
                Object x = Realm.read(field, a);
                Object y = Realm.read(field, b);
                if (x == null || y == null) {
                    return x == y ? 0 : x == null ? -1 : 1;
                }
                return ((Comparable<Object>) x).compareTo(y);
            }
        };
        Collections.sort(list, ascending ? comparator : Collections.reverseOrder(comparator));
    }
}

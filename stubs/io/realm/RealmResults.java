// Stand-in for Realm's RealmResults (the in-memory Realm stand-in in stubs/io/realm): the objects a
// query found, read-only as a List. Results with change listeners run their query again on the main
// thread after each committed transaction that changed their class, then call the listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    final Realm realm;
    final Class<E> clazz;
    private final RealmQuery<E> query;
    private String sortField;
    private boolean ascending;
    /**
     * A snapshot changed only by load, deletion and sort, unlike Realm, whose RealmResults update
     * themselves on looper threads after each commit.
     */
    private List<E> items = new ArrayList<>();
    private volatile boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query, String sortField, boolean ascending) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.sortField = sortField;
        this.ascending = ascending;
        if (sortField != null) {
            Realm.field(clazz, sortField);
        }
    }

    void load() {
        List<E> found = query.run();
        if (sortField != null) {
            RealmQuery.sort(found, Realm.field(clazz, sortField), ascending);
        }
        items = found;
        loaded = true;
    }

    void reloadAndNotify() {
        if (realm.isClosed()) {
            return;
        }
        load();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.store.watch(this);
    }

    public void removeChangeListeners() {
        listeners.clear();
        realm.store.unwatch(this);
    }

    /** Deletes the object at this position from the store and from these results. */
    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        E object = items.remove(location);
        List<Object> stored = realm.store.objectsOf(clazz);
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i) == object) {
                stored.remove(i);
                break;
            }
        }
    }

    /** Sorts these results in place; they stay sorted this way when they reload. */
    public void sort(String fieldName, boolean ascending) {
        this.sortField = fieldName;
        this.ascending = ascending;
        RealmQuery.sort(items, Realm.field(clazz, fieldName), ascending);
    }
}

// Stand-in for Realm's RealmChangeListener (the in-memory Realm stand-in in stubs/io/realm): called on
// the main thread when watched results have loaded or changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}

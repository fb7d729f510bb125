// Stand-in for Realm's RealmObject (the in-memory Realm stand-in in stubs/io/realm): the superclass
// of the app's stored models. The store keeps the model objects themselves, so it adds nothing.
package io.realm;

public abstract class RealmObject implements RealmModel {
}

// Stand-in for Realm's RealmModel (the in-memory Realm stand-in in stubs/io/realm): marks a class
// whose objects the store keeps.
package io.realm;

public interface RealmModel {
}

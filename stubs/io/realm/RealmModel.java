package io.realm;

/**
 * Stand-in for Realm's RealmModel (the in-memory Realm stand-in in stubs/io/realm): marks a class
 * whose objects the store keeps.
 */
public interface RealmModel {
}

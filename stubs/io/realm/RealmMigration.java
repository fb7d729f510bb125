// Stand-in for Realm's RealmMigration (the in-memory Realm stand-in in stubs/io/realm), with the old
// signature the app overrides: given the stored version, it returns the version it migrated to.
package io.realm;

public interface RealmMigration {
    long execute(Realm realm, long version);
}

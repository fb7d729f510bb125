// Stand-in for Realm's Sort (the in-memory Realm stand-in in stubs/io/realm).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

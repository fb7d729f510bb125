/*
 * Realm migration hook that logs the stored schema version and returns it unchanged, altering no
 * schema.
 */
package com.brilanix.customer.base;

import com.rennetix.library.core.common.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {
    @Override
    public long execute(Realm realm, long version) {
        LogUtils.e("Migration", "current database version ：" + version);
        return version;
    }
}

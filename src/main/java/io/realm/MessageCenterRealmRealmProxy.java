/*
 * Binds the MessageCenterRealm model to a Realm table named class_MessageCenterRealm, which has
 * three nullable string columns and one non-null integer column. initTable creates the table on
 * first use, and validateTable checks an existing one and returns the column indices that each
 * proxy reads through its shared ColumnInfo. Every accessor checks that the owning Realm is still
 * valid, then reads or writes the backing row by column index. The static helpers build managed
 * objects from JSON or from unmanaged instances, and createDetachedCopy copies row values back
 * into plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterRealmRealmProxy extends com.brilanix.customer.realm.MessageCenterRealm
    implements RealmObjectProxy, MessageCenterRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, looked up by name in the given table, so
     * accessors can address cells by number instead of by name.
     */
    static final class MessageCenterRealmColumnInfo extends ColumnInfo {

        public final long dataTypeIndex;
        public final long createTimeIndex;
        public final long messageContentIndex;
        public final long partyIdIndex;

        MessageCenterRealmColumnInfo(String path, Table table) {
            // The map is sized for the four fields and handed to setIndicesMap, so the same
            // indices can also be reached by field name.
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.dataTypeIndex = getValidColumnIndex(path, table, "MessageCenterRealm", "dataType");
            indicesMap.put("dataType", this.dataTypeIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "MessageCenterRealm", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.messageContentIndex = getValidColumnIndex(path, table, "MessageCenterRealm", "messageContent");
            indicesMap.put("messageContent", this.messageContentIndex);
            this.partyIdIndex = getValidColumnIndex(path, table, "MessageCenterRealm", "partyId");
            indicesMap.put("partyId", this.partyIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every proxy of this table. The value is cast from the ColumnInfo
     * the constructor receives, so passing any other ColumnInfo subclass fails with
     * ClassCastException.
     */
    private final MessageCenterRealmColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row; every getter and setter below goes through it.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns created in initTable, wrapped as unmodifiable
     * so callers of getFieldNames cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("dataType");
        fieldNames.add("createTime");
        fieldNames.add("messageContent");
        fieldNames.add("partyId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MessageCenterRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MessageCenterRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.brilanix.customer.realm.MessageCenterRealm>(com.brilanix.customer.realm.MessageCenterRealm.class, this);
    }

    public String realmGet$dataType() {
        // The validity check runs before each row access, so every read and write is guarded by
        // the Realm's state.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataTypeIndex);
    }

    public void realmSet$dataType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null goes through setNull rather than setString. That is allowed because initTable
        // creates this column as nullable and validateTable insists on it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dataTypeIndex, value);
        }
    }

    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * createTime has no null branch: the primitive long cannot be null, and its column is created
     * and validated as non-nullable.
     */
    public void realmSet$createTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, (long) value);
    }

    public String realmGet$messageContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageContentIndex);
    }

    public void realmSet$messageContent(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageContentIndex, value);
        }
    }

    public String realmGet$partyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyIdIndex);
    }

    public void realmSet$partyId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyIdIndex, value);
        }
    }

    /**
     * Adds the table and its columns only when the table does not exist yet. Column order here
     * must match FIELD_NAMES. The third addColumn argument marks the column nullable: true for the
     * three strings and false for createTime.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MessageCenterRealm")) {
            Table table = transaction.getTable("class_MessageCenterRealm");
            table.addColumn(RealmFieldType.STRING, "dataType", true);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.STRING, "messageContent", true);
            table.addColumn(RealmFieldType.STRING, "partyId", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any check of its columns; validateTable is what
        // compares it against this model.
        return transaction.getTable("class_MessageCenterRealm");
    }

    /**
     * Compares the stored table with this model and throws RealmMigrationNeededException on the
     * first mismatch. If every check passes, it returns the column indices that proxies use.
     */
    public static MessageCenterRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MessageCenterRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MessageCenterRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MessageCenterRealm");
        // Exactly four columns are required, so an extra column fails just like a missing one. For
        // example, a five-column table fails here before any names are checked.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over the four columns, so each field can be checked by name
        // regardless of its position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MessageCenterRealmColumnInfo columnInfo = new MessageCenterRealmColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn for presence, then type, then nullability. The string
        // fields must be nullable, and createTime must not be.
        if (!columnTypes.containsKey("dataType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dataType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dataType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dataTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dataType' is required. Either set @Required to field 'dataType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        // This is the reverse of the string checks: a nullable column cannot back the primitive
        // long field.
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("messageContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messageContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'messageContent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'messageContent' is required. Either set @Required to field 'messageContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("partyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'partyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partyId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'partyId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.partyIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'partyId' is required. Either set @Required to field 'partyId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Table name shared by initTable and validateTable: the class name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_MessageCenterRealm";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and writes only the keys present in the JSON, so a missing key
     * leaves that column as the new row has it. A JSON null clears a string field but throws for
     * createTime. For example, {"partyId":null,"createTime":5} sets partyId to null and createTime
     * to 5.
     */
    public static com.brilanix.customer.realm.MessageCenterRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.brilanix.customer.realm.MessageCenterRealm obj = realm.createObject(com.brilanix.customer.realm.MessageCenterRealm.class);
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$dataType(null);
            } else {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$dataType((String) json.getString("dataType"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field createTime to null.");
            } else {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("messageContent")) {
            if (json.isNull("messageContent")) {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$messageContent(null);
            } else {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$messageContent((String) json.getString("messageContent"));
            }
        }
        if (json.has("partyId")) {
            if (json.isNull("partyId")) {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$partyId(null);
            } else {
                ((MessageCenterRealmRealmProxyInterface) obj).realmSet$partyId((String) json.getString("partyId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and sets fields in the order their keys arrive. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    public static com.brilanix.customer.realm.MessageCenterRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.brilanix.customer.realm.MessageCenterRealm obj = realm.createObject(com.brilanix.customer.realm.MessageCenterRealm.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dataType")) {
                // The null token is consumed with skipValue, so the reader is past the value
                // before the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$dataType(null);
                } else {
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$dataType((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue still runs first, but the exception then abandons the rest of the
                    // object.
                    throw new IllegalArgumentException("Trying to set non-nullable field createTime to null.");
                } else {
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("messageContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$messageContent(null);
                } else {
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$messageContent((String) reader.nextString());
                }
            } else if (name.equals("partyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$partyId(null);
                } else {
                    ((MessageCenterRealmRealmProxyInterface) obj).realmSet$partyId((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON members are ignored.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, which means the reader must have started
        // positioned at an object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the same instance when it already belongs to a Realm at the same path; otherwise it
     * copies its fields into a new managed object.
     */
    public static com.brilanix.customer.realm.MessageCenterRealm copyOrUpdate(Realm realm, com.brilanix.customer.realm.MessageCenterRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects managed by a Realm on another thread are refused. This test runs before the path
        // test, so a same-path object from another thread still throws.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all four fields from the source through the proxy
     * interface. The source is put in the cache, mapped to its copy, before the fields are set.
     */
    public static com.brilanix.customer.realm.MessageCenterRealm copy(Realm realm, com.brilanix.customer.realm.MessageCenterRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        com.brilanix.customer.realm.MessageCenterRealm realmObject = realm.createObject(com.brilanix.customer.realm.MessageCenterRealm.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MessageCenterRealmRealmProxyInterface) realmObject).realmSet$dataType(((MessageCenterRealmRealmProxyInterface) newObject).realmGet$dataType());
        ((MessageCenterRealmRealmProxyInterface) realmObject).realmSet$createTime(((MessageCenterRealmRealmProxyInterface) newObject).realmGet$createTime());
        ((MessageCenterRealmRealmProxyInterface) realmObject).realmSet$messageContent(((MessageCenterRealmRealmProxyInterface) newObject).realmGet$messageContent());
        ((MessageCenterRealmRealmProxyInterface) realmObject).realmSet$partyId(((MessageCenterRealmRealmProxyInterface) newObject).realmGet$partyId());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, or returns null past maxDepth or for null input. The cache maps
     * each managed object to its copy and the shallowest depth at which it was seen. A repeat
     * visit at an equal or deeper level reuses the copy, while a shallower visit refreshes its
     * fields. For example, an object seen first at depth 2 and then at depth 1 is rewritten on the
     * second visit, and minDepth becomes 1.
     */
    public static com.brilanix.customer.realm.MessageCenterRealm createDetachedCopy(com.brilanix.customer.realm.MessageCenterRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        com.brilanix.customer.realm.MessageCenterRealm unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
         RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.brilanix.customer.realm.MessageCenterRealm)cachedObject.object;
            }
            unmanagedObject = (com.brilanix.customer.realm.MessageCenterRealm)cachedObject.object;
            // Recording the lower depth means later visits at this depth or deeper return the copy
            // directly.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.brilanix.customer.realm.MessageCenterRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        ((MessageCenterRealmRealmProxyInterface) unmanagedObject).realmSet$dataType(((MessageCenterRealmRealmProxyInterface) realmObject).realmGet$dataType());
        ((MessageCenterRealmRealmProxyInterface) unmanagedObject).realmSet$createTime(((MessageCenterRealmRealmProxyInterface) realmObject).realmGet$createTime());
        ((MessageCenterRealmRealmProxyInterface) unmanagedObject).realmSet$messageContent(((MessageCenterRealmRealmProxyInterface) realmObject).realmGet$messageContent());
        ((MessageCenterRealmRealmProxyInterface) unmanagedObject).realmSet$partyId(((MessageCenterRealmRealmProxyInterface) realmObject).realmGet$partyId());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageCenterRealm = [");
        stringBuilder.append("{dataType:");
        // Null strings print as the word null, giving output like MessageCenterRealm =
        // [{dataType:x},{createTime:5},{messageContent:null},{partyId:p}].
        stringBuilder.append(realmGet$dataType() != null ? realmGet$dataType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageContent:");
        stringBuilder.append(realmGet$messageContent() != null ? realmGet$messageContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyId:");
        stringBuilder.append(realmGet$partyId() != null ? realmGet$partyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain MessageCenterRealm
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        MessageCenterRealmRealmProxy aMessageCenterRealm = (MessageCenterRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMessageCenterRealm.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessageCenterRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching Realm path, table name and row index means both proxies address the same stored
        // row.
        if (proxyState.getRow$realm().getIndex() != aMessageCenterRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

/*
 * Maps the OrderAddressInfo model onto a Realm table named class_OrderAddressInfo with twelve
 * columns: ten strings, one boolean and one integer. initTable creates the table when it is
 * absent. validateTable checks an existing table's columns and fills the static column indices
 * that every getter and setter reads, so it must run before any field access on a proxy. Objects
 * enter the Realm from a JSONObject, from a streaming JsonReader, or by copying an unmanaged
 * instance; each route calls realm.createObject and then the setters, turning null strings into
 * empty strings. Equality and hashing use the Realm path, table name and row index, never field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brilanix.customer.model.realm.OrderAddressInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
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

/**
 * Overrides every model accessor so that reads and writes go to the inherited row of the Realm
 * table instead of to Java fields; an instance is only meaningful while bound to a realm and row.
 */
public class OrderAddressInfoRealmProxy extends com.brilanix.customer.model.realm.OrderAddressInfo implements RealmObjectProxy {

    /**
     * Column positions shared by all proxies of this class; they stay 0 until validateTable
     * assigns them from the actual table, so accessors called before validation read column 0.
     */
    private static long INDEX_USERUID;
    private static long INDEX_AREAADDRESS;
    private static long INDEX_AREACODE;
    private static long INDEX_AREANAME;
    private static long INDEX_DETAILADDRESS;
    private static long INDEX_CITYNAME;
    private static long INDEX_CITYCODE;
    private static long INDEX_LNG;
    private static long INDEX_LAT;
    private static long INDEX_ISSENDINFO;
    private static long INDEX_CREATTIME;
    private static long INDEX_POIUID;

    /**
     * Every accessor follows the same two steps: check the owning Realm with checkIfValid, then
     * read or write one column of the current row using the matching static index.
     */
    @Override
    public String getUserUid() {
        realm.checkIfValid();
        return row.getString(INDEX_USERUID);
    }

    /**
     * Writes straight into the row, so a call has to happen inside whatever write context the
     * Realm requires; no Java-side copy of the value is kept.
     */
    @Override
    public void setUserUid(String value) {
        realm.checkIfValid();
        row.setString(INDEX_USERUID, value);
    }

    @Override
    public String getAreaAddress() {
        realm.checkIfValid();
        return row.getString(INDEX_AREAADDRESS);
    }

    @Override
    public void setAreaAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AREAADDRESS, value);
    }

    @Override
    public String getAreaCode() {
        realm.checkIfValid();
        return row.getString(INDEX_AREACODE);
    }

    @Override
    public void setAreaCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AREACODE, value);
    }

    @Override
    public String getAreaName() {
        realm.checkIfValid();
        return row.getString(INDEX_AREANAME);
    }

    @Override
    public void setAreaName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AREANAME, value);
    }

    @Override
    public String getDetailAddress() {
        realm.checkIfValid();
        return row.getString(INDEX_DETAILADDRESS);
    }

    @Override
    public void setDetailAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DETAILADDRESS, value);
    }

    @Override
    public String getCityName() {
        realm.checkIfValid();
        return row.getString(INDEX_CITYNAME);
    }

    @Override
    public void setCityName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CITYNAME, value);
    }

    @Override
    public String getCityCode() {
        realm.checkIfValid();
        return row.getString(INDEX_CITYCODE);
    }

    @Override
    public void setCityCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CITYCODE, value);
    }

    @Override
    public String getLng() {
        realm.checkIfValid();
        return row.getString(INDEX_LNG);
    }

    @Override
    public void setLng(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LNG, value);
    }

    @Override
    public String getLat() {
        realm.checkIfValid();
        return row.getString(INDEX_LAT);
    }

    @Override
    public void setLat(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LAT, value);
    }

    /**
     * The boolean and long accessors use the typed row calls getBoolean and getLong, matching the
     * BOOLEAN and INTEGER column types that initTable declares.
     */
    @Override
    public boolean getIsSendInfo() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISSENDINFO);
    }

    @Override
    public void setIsSendInfo(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISSENDINFO, value);
    }

    /**
     * CreatTime is held in an INTEGER column and read back as a Java long, with no conversion.
     */
    @Override
    public long getCreatTime() {
        realm.checkIfValid();
        return row.getLong(INDEX_CREATTIME);
    }

    @Override
    public void setCreatTime(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_CREATTIME, value);
    }

    @Override
    public String getPoiUid() {
        realm.checkIfValid();
        return row.getString(INDEX_POIUID);
    }

    @Override
    public void setPoiUid(String value) {
        realm.checkIfValid();
        row.setString(INDEX_POIUID, value);
    }

    /**
     * Returns the table for this class, creating it with all twelve columns when it does not exist
     * yet; an existing table is returned as is, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added in the same order as FIELD_NAMES, so in a freshly created table
        // userUid sits at index 0 and PoiUid at index 11.
        if(!transaction.hasTable("class_OrderAddressInfo")) {
            Table table = transaction.getTable("class_OrderAddressInfo");
            table.addColumn(ColumnType.STRING, "userUid");
            table.addColumn(ColumnType.STRING, "AreaAddress");
            table.addColumn(ColumnType.STRING, "AreaCode");
            table.addColumn(ColumnType.STRING, "AreaName");
            table.addColumn(ColumnType.STRING, "DetailAddress");
            table.addColumn(ColumnType.STRING, "CityName");
            table.addColumn(ColumnType.STRING, "CityCode");
            table.addColumn(ColumnType.STRING, "Lng");
            table.addColumn(ColumnType.STRING, "Lat");
            table.addColumn(ColumnType.BOOLEAN, "IsSendInfo");
            table.addColumn(ColumnType.INTEGER, "CreatTime");
            table.addColumn(ColumnType.STRING, "PoiUid");
            table.setPrimaryKey("");
            return table;
        }
        // The existing-table path skips every addColumn call; any mismatch with the expected
        // schema is left for validateTable to report.
        return transaction.getTable("class_OrderAddressInfo");
    }

    /**
     * Checks that the stored table matches this model exactly and, as a side effect, fills
     * columnIndices and the INDEX_ fields; each failure throws RealmMigrationNeededException
     * carrying the Realm's path.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrderAddressInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OrderAddressInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OrderAddressInfo");
        // The column count must be exactly 12, so a table with an extra column fails here even
        // when all twelve expected columns are present.
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map from the table's first twelve columns, which after the count
        // check covers every column; the type checks below use it.
        Map<String,ColumnType> columnTypes = new HashMap<String,ColumnType>();
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map is built on each call and replaces the shared static one, which
        // getColumnIndices returns to callers.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for a name the table lacks, so a missing field is reported
            // here before any type is examined.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type OrderAddressInfo");
            }
            columnIndices.put(fieldName, index);
        }

        // These indices are set before the type checks below, so a table that then fails a type
        // check still leaves its positions stored in these statics.
        INDEX_USERUID = table.getColumnIndex("userUid");
        INDEX_AREAADDRESS = table.getColumnIndex("AreaAddress");
        INDEX_AREACODE = table.getColumnIndex("AreaCode");
        INDEX_AREANAME = table.getColumnIndex("AreaName");
        INDEX_DETAILADDRESS = table.getColumnIndex("DetailAddress");
        INDEX_CITYNAME = table.getColumnIndex("CityName");
        INDEX_CITYCODE = table.getColumnIndex("CityCode");
        INDEX_LNG = table.getColumnIndex("Lng");
        INDEX_LAT = table.getColumnIndex("Lat");
        INDEX_ISSENDINFO = table.getColumnIndex("IsSendInfo");
        INDEX_CREATTIME = table.getColumnIndex("CreatTime");
        INDEX_POIUID = table.getColumnIndex("PoiUid");

        // Each field gets the same pair of tests: the name must appear in the column map, and its
        // type must match the Java type, STRING for String fields.
        if (!columnTypes.containsKey("userUid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userUid'");
        } else if (columnTypes.get("userUid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userUid'");
        }
        if (!columnTypes.containsKey("AreaAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'AreaAddress'");
        } else if (columnTypes.get("AreaAddress") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'AreaAddress'");
        }
        if (!columnTypes.containsKey("AreaCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'AreaCode'");
        } else if (columnTypes.get("AreaCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'AreaCode'");
        }
        if (!columnTypes.containsKey("AreaName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'AreaName'");
        } else if (columnTypes.get("AreaName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'AreaName'");
        }
        if (!columnTypes.containsKey("DetailAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'DetailAddress'");
        } else if (columnTypes.get("DetailAddress") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'DetailAddress'");
        }
        if (!columnTypes.containsKey("CityName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'CityName'");
        } else if (columnTypes.get("CityName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'CityName'");
        }
        if (!columnTypes.containsKey("CityCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'CityCode'");
        } else if (columnTypes.get("CityCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'CityCode'");
        }
        if (!columnTypes.containsKey("Lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Lng'");
        } else if (columnTypes.get("Lng") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Lng'");
        }
        if (!columnTypes.containsKey("Lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Lat'");
        } else if (columnTypes.get("Lat") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Lat'");
        }
        // IsSendInfo must be a BOOLEAN column, matching the Java boolean accessor.
        if (!columnTypes.containsKey("IsSendInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IsSendInfo'");
        } else if (columnTypes.get("IsSendInfo") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IsSendInfo'");
        }
        // CreatTime must be an INTEGER column, which is what backs the long accessor.
        if (!columnTypes.containsKey("CreatTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'CreatTime'");
        } else if (columnTypes.get("CreatTime") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'CreatTime'");
        }
        if (!columnTypes.containsKey("PoiUid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'PoiUid'");
        } else if (columnTypes.get("PoiUid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'PoiUid'");
        }
    }

    /**
     * Same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_OrderAddressInfo";
    }

    /**
     * Returns the unmodifiable list built in the static block, so callers cannot add or remove
     * names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run once, and replaced by a new map on each later validation.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Creates a new row first and then copies whichever keys the JSON holds; keys that are absent
     * leave the new row's column at its default value.
     */
    public static OrderAddressInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
         throws JSONException{
        // A new object is created on every call, so passing the same JSON twice yields two rows.
        OrderAddressInfo obj = realm.createObject(OrderAddressInfo.class);
        // For string fields a key present with a JSON null becomes an empty string; for example
        // {"CityName":null} stores "" while a JSON without CityName leaves that column untouched.
        if (json.has("userUid")) {
            if (json.isNull("userUid")) {
                obj.setUserUid("");
            } else {
                obj.setUserUid(json.getString("userUid"));
            }
        }
        if (json.has("AreaAddress")) {
            if (json.isNull("AreaAddress")) {
                obj.setAreaAddress("");
            } else {
                obj.setAreaAddress(json.getString("AreaAddress"));
            }
        }
        if (json.has("AreaCode")) {
            if (json.isNull("AreaCode")) {
                obj.setAreaCode("");
            } else {
                obj.setAreaCode(json.getString("AreaCode"));
            }
        }
        if (json.has("AreaName")) {
            if (json.isNull("AreaName")) {
                obj.setAreaName("");
            } else {
                obj.setAreaName(json.getString("AreaName"));
            }
        }
        if (json.has("DetailAddress")) {
            if (json.isNull("DetailAddress")) {
                obj.setDetailAddress("");
            } else {
                obj.setDetailAddress(json.getString("DetailAddress"));
            }
        }
        if (json.has("CityName")) {
            if (json.isNull("CityName")) {
                obj.setCityName("");
            } else {
                obj.setCityName(json.getString("CityName"));
            }
        }
        if (json.has("CityCode")) {
            if (json.isNull("CityCode")) {
                obj.setCityCode("");
            } else {
                obj.setCityCode(json.getString("CityCode"));
            }
        }
        if (json.has("Lng")) {
            if (json.isNull("Lng")) {
                obj.setLng("");
            } else {
                obj.setLng(json.getString("Lng"));
            }
        }
        if (json.has("Lat")) {
            if (json.isNull("Lat")) {
                obj.setLat("");
            } else {
                obj.setLat(json.getString("Lat"));
            }
        }
        // JSONObject.isNull is true both for a missing key and for an explicit null, so either
        // case leaves IsSendInfo unset; only a present, non-null value is read with getBoolean.
        if (!json.isNull("IsSendInfo")) {
            obj.setIsSendInfo(json.getBoolean("IsSendInfo"));
        }
        // Same rule as IsSendInfo: CreatTime is written only when the key holds a non-null value,
        // read with getLong.
        if (!json.isNull("CreatTime")) {
            obj.setCreatTime(json.getLong("CreatTime"));
        }
        if (json.has("PoiUid")) {
            if (json.isNull("PoiUid")) {
                obj.setPoiUid("");
            } else {
                obj.setPoiUid(json.getString("PoiUid"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object from the reader into a newly created row, handling fields in
     * whatever order they arrive; the reader must be positioned at the start of an object.
     */
    public static OrderAddressInfo createUsingJsonStream(Realm realm, JsonReader reader)
         throws IOException{
        OrderAddressInfo obj = realm.createObject(OrderAddressInfo.class);
        // beginObject consumes the opening brace and endObject the closing one, so on return the
        // reader sits just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userUid")) {
                // A JSON null must still be consumed with skipValue; without it the next nextName
                // call would find a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUserUid("");
                    reader.skipValue();
                } else {
                    obj.setUserUid(reader.nextString());
                }
            } else if (name.equals("AreaAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAreaAddress("");
                    reader.skipValue();
                } else {
                    obj.setAreaAddress(reader.nextString());
                }
            } else if (name.equals("AreaCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAreaCode("");
                    reader.skipValue();
                } else {
                    obj.setAreaCode(reader.nextString());
                }
            } else if (name.equals("AreaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAreaName("");
                    reader.skipValue();
                } else {
                    obj.setAreaName(reader.nextString());
                }
            } else if (name.equals("DetailAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDetailAddress("");
                    reader.skipValue();
                } else {
                    obj.setDetailAddress(reader.nextString());
                }
            } else if (name.equals("CityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCityName("");
                    reader.skipValue();
                } else {
                    obj.setCityName(reader.nextString());
                }
            } else if (name.equals("CityCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCityCode("");
                    reader.skipValue();
                } else {
                    obj.setCityCode(reader.nextString());
                }
            } else if (name.equals("Lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLng("");
                    reader.skipValue();
                } else {
                    obj.setLng(reader.nextString());
                }
            } else if (name.equals("Lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLat("");
                    reader.skipValue();
                } else {
                    obj.setLat(reader.nextString());
                }
            } else if (name.equals("IsSendInfo")) {
                // For the boolean and long fields a null is skipped without writing, so the column
                // keeps its default instead of becoming an empty value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setIsSendInfo(reader.nextBoolean());
                }
            } else if (name.equals("CreatTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setCreatTime(reader.nextLong());
                }
            } else if (name.equals("PoiUid")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPoiUid("");
                    reader.skipValue();
                } else {
                    obj.setPoiUid(reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        // Returns the managed object only after the whole object, with every field it held, has
        // been consumed.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path; otherwise
     * it copies the object into this Realm as a new row.
     */
    public static OrderAddressInfo copyOrUpdate(Realm realm, OrderAddressInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than Realm instances, so an object from another instance
        // opened on the same file counts as already managed; an unmanaged object has a null realm
        // and is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills every column from newObject, which is read through its own
     * getters and left unchanged.
     */
    public static OrderAddressInfo copy(Realm realm, OrderAddressInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        OrderAddressInfo realmObject = realm.createObject(OrderAddressInfo.class);
        // The source object is recorded against its new proxy before the fields are copied, in the
        // shared cache map supplied by the caller.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Null strings are stored as empty strings; for example a source whose getUserUid returns
        // null leaves userUid equal to "" in the new row.
        realmObject.setUserUid(newObject.getUserUid() != null ? newObject.getUserUid() : "");
        realmObject.setAreaAddress(newObject.getAreaAddress() != null ? newObject.getAreaAddress() : "");
        realmObject.setAreaCode(newObject.getAreaCode() != null ? newObject.getAreaCode() : "");
        realmObject.setAreaName(newObject.getAreaName() != null ? newObject.getAreaName() : "");
        realmObject.setDetailAddress(newObject.getDetailAddress() != null ? newObject.getDetailAddress() : "");
        realmObject.setCityName(newObject.getCityName() != null ? newObject.getCityName() : "");
        realmObject.setCityCode(newObject.getCityCode() != null ? newObject.getCityCode() : "");
        realmObject.setLng(newObject.getLng() != null ? newObject.getLng() : "");
        realmObject.setLat(newObject.getLat() != null ? newObject.getLat() : "");
        // The primitive fields cannot be null and are copied as they are.
        realmObject.setIsSendInfo(newObject.getIsSendInfo());
        realmObject.setCreatTime(newObject.getCreatTime());
        realmObject.setPoiUid(newObject.getPoiUid() != null ? newObject.getPoiUid() : "");
        return realmObject;
    }

    /**
     * Overwrites all twelve columns of an existing managed object with newObject's values,
     * applying the same null-to-empty-string rule as copy, and returns that same object.
     */
    static OrderAddressInfo update(Realm realm, OrderAddressInfo realmObject, OrderAddressInfo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUserUid(newObject.getUserUid() != null ? newObject.getUserUid() : "");
        realmObject.setAreaAddress(newObject.getAreaAddress() != null ? newObject.getAreaAddress() : "");
        realmObject.setAreaCode(newObject.getAreaCode() != null ? newObject.getAreaCode() : "");
        realmObject.setAreaName(newObject.getAreaName() != null ? newObject.getAreaName() : "");
        realmObject.setDetailAddress(newObject.getDetailAddress() != null ? newObject.getDetailAddress() : "");
        realmObject.setCityName(newObject.getCityName() != null ? newObject.getCityName() : "");
        realmObject.setCityCode(newObject.getCityCode() != null ? newObject.getCityCode() : "");
        realmObject.setLng(newObject.getLng() != null ? newObject.getLng() : "");
        realmObject.setLat(newObject.getLat() != null ? newObject.getLat() : "");
        realmObject.setIsSendInfo(newObject.getIsSendInfo());
        realmObject.setCreatTime(newObject.getCreatTime());
        realmObject.setPoiUid(newObject.getPoiUid() != null ? newObject.getPoiUid() : "");
        return realmObject;
    }

    /**
     * Produces a string of the form OrderAddressInfo =
     * [{userUid:...},{AreaAddress:...},...,{PoiUid:...}] with fields in schema order, reading each
     * value through the accessors.
     */
    @Override
    public String toString() {
        // Checked first so the accessors below, which call checkIfValid, are never reached on an
        // object that is not valid.
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("OrderAddressInfo = [");
        stringBuilder.append("{userUid:");
        stringBuilder.append(getUserUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AreaAddress:");
        stringBuilder.append(getAreaAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AreaCode:");
        stringBuilder.append(getAreaCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AreaName:");
        stringBuilder.append(getAreaName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DetailAddress:");
        stringBuilder.append(getDetailAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CityName:");
        stringBuilder.append(getCityName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CityCode:");
        stringBuilder.append(getCityCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsSendInfo:");
        stringBuilder.append(getIsSendInfo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreatTime:");
        stringBuilder.append(getCreatTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PoiUid:");
        stringBuilder.append(getPoiUid());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity (Realm path, table name, row index) and not its contents, so two
     * proxies for the same row hash alike whatever their fields hold.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its high half; for a row index of 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path, matching the fields that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an object of any other class, including
        // a plain OrderAddressInfo, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OrderAddressInfoRealmProxy aOrderAddressInfo = (OrderAddressInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOrderAddressInfo.realm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOrderAddressInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is checked last, only after the Realm path and table name already match.
        if (row.getIndex() != aOrderAddressInfo.row.getIndex()) return false;

        return true;
    }

    /**
     * Filled by validateTable; it maps each name in FIELD_NAMES to that column's position in the
     * stored table.
     */
    private static Map<String,Long> columnIndices;
    /**
     * Fixed list of the twelve column names, in the same order initTable adds them; validateTable
     * walks it to look up each index.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is built once when the class loads, before any static method can use it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userUid");
        fieldNames.add("AreaAddress");
        fieldNames.add("AreaCode");
        fieldNames.add("AreaName");
        fieldNames.add("DetailAddress");
        fieldNames.add("CityName");
        fieldNames.add("CityCode");
        fieldNames.add("Lng");
        fieldNames.add("Lat");
        fieldNames.add("IsSendInfo");
        fieldNames.add("CreatTime");
        fieldNames.add("PoiUid");
        // Wrapped as unmodifiable so getFieldNames can hand the same list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

}

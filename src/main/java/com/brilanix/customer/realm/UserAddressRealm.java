/*
 * Realm-stored saved address for a party, with contact, phone, region codes and names, address
 * text, coordinates and a default marker, all held as Strings. Public accessors delegate to the
 * realmGet$ and realmSet$ methods, which touch the fields directly. A Realm proxy that overrides
 * those methods can therefore supply database values for managed objects, while unmanaged
 * instances use their own fields. Serializable lets an instance travel in an Intent or Bundle.
 * Nothing here validates any field, and unset fields read as null.
 */
package com.brilanix.customer.realm;

import io.realm.RealmObject;
import io.realm.UserAddressRealmRealmProxyInterface;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled through the setters.
 */
public class UserAddressRealm extends RealmObject implements Serializable, UserAddressRealmRealmProxyInterface {

    /**
     * Two separate identifier fields; neither carries a primary key or index annotation here, so
     * this class does not enforce uniqueness.
     */
    private String partyId;
    private String id;
    private String addrType;
    private String poiId;
    private String contact;
    /**
     * Phone data is split across telCode, tel and mobile, each stored as given with no format
     * check.
     */
    private String telCode;
    private String tel;
    private String mobile;
    /**
     * City and area are held both as names and as codes, while province is held only as a code;
     * nothing keeps a name and its code in step.
     */
    private String cityName;
    private String cityCode;
    private String provinceCode;
    private String areaName;
    private String areaCode;
    /**
     * addr and detailedAddr are independent fields; setting one never updates the other.
     */
    private String addr;
    private String detailedAddr;
    /**
     * Coordinates are strings, so any numeric use has to parse them and handle null or malformed
     * text.
     */
    private String lng;
    private String lat;
    /**
     * A String rather than a boolean; this class does not fix which values mark the default
     * address, and nothing limits each party to one marked address.
     */
    private String defaultAddr;

    /**
     * Reads through realmGet$partyId so that, for a managed object, an overriding proxy can return
     * the stored value; reading the field directly would bypass that.
     */
    public String getPartyId() {
        return realmGet$partyId();
    }

    /**
     * Writes through realmSet$partyId for the same reason; on a managed object, Realm requires
     * such writes to happen inside a write transaction.
     */
    public void setPartyId(String partyId) {
        realmSet$partyId(partyId);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getAddrType() {
        return realmGet$addrType();
    }

    public void setAddrType(String addrType) {
        realmSet$addrType(addrType);
    }

    public String getPoiId() {
        return realmGet$poiId();
    }

    public void setPoiId(String poiId) {
        realmSet$poiId(poiId);
    }

    public String getContact() {
        return realmGet$contact();
    }

    public void setContact(String contact) {
        realmSet$contact(contact);
    }

    public String getTelCode() {
        return realmGet$telCode();
    }

    public void setTelCode(String telCode) {
        realmSet$telCode(telCode);
    }

    public String getTel() {
        return realmGet$tel();
    }

    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    public String getCityCode() {
        return realmGet$cityCode();
    }

    public void setCityCode(String cityCode) {
        realmSet$cityCode(cityCode);
    }

    public String getProvinceCode() {
        return realmGet$provinceCode();
    }

    public void setProvinceCode(String provinceCode) {
        realmSet$provinceCode(provinceCode);
    }

    public String getAreaName() {
        return realmGet$areaName();
    }

    public void setAreaName(String areaName) {
        realmSet$areaName(areaName);
    }

    public String getAreaCode() {
        return realmGet$areaCode();
    }

    public void setAreaCode(String areaCode) {
        realmSet$areaCode(areaCode);
    }

    public String getAddr() {
        return realmGet$addr();
    }

    public void setAddr(String addr) {
        realmSet$addr(addr);
    }

    public String getDetailedAddr() {
        return realmGet$detailedAddr();
    }

    public void setDetailedAddr(String detailedAddr) {
        realmSet$detailedAddr(detailedAddr);
    }

    public String getLng() {
        return realmGet$lng();
    }

    public void setLng(String lng) {
        realmSet$lng(lng);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public String getDefaultAddr() {
        return realmGet$defaultAddr();
    }

    public void setDefaultAddr(String defaultAddr) {
        realmSet$defaultAddr(defaultAddr);
    }

    /**
     * The realmGet$ methods below return the fields unchanged; they are what the public getters
     * call.
     */
    @Override
    public String realmGet$addr() {
        return addr;
    }

    @Override
    public String realmGet$addrType() {
        return addrType;
    }

    @Override
    public String realmGet$areaCode() {
        return areaCode;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public String realmGet$cityCode() {
        return cityCode;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public String realmGet$contact() {
        return contact;
    }

    @Override
    public String realmGet$defaultAddr() {
        return defaultAddr;
    }

    @Override
    public String realmGet$detailedAddr() {
        return detailedAddr;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public String realmGet$poiId() {
        return poiId;
    }

    @Override
    public String realmGet$provinceCode() {
        return provinceCode;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public String realmGet$telCode() {
        return telCode;
    }

    /**
     * The realmSet$ methods assign the argument to the field with no copy or check, so null is
     * stored as null.
     */
    @Override
    public void realmSet$addr(String addr) {
        this.addr = addr;
    }

    @Override
    public void realmSet$addrType(String addrType) {
        this.addrType = addrType;
    }

    @Override
    public void realmSet$areaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void realmSet$areaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public void realmSet$cityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void realmSet$contact(String contact) {
        this.contact = contact;
    }

    @Override
    public void realmSet$defaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    @Override
    public void realmSet$detailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$poiId(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public void realmSet$provinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public void realmSet$telCode(String telCode) {
        this.telCode = telCode;
    }
}

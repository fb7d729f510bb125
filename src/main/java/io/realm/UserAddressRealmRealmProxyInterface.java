/*
 * Declares getter and setter pairs for eighteen UserAddressRealm fields, all typed String, so code
 * can read and write an address object through this single type.
 */
package io.realm;

public interface UserAddressRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$addrType();
    public void realmSet$addrType(String value);
    public String realmGet$addr();
    public void realmSet$addr(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$contact();
    public void realmSet$contact(String value);
    /**
     * lat and lng are String like every other field here, so numeric use needs parsing and either
     * may be null.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$provinceCode();
    public void realmSet$provinceCode(String value);
    public String realmGet$areaName();
    public void realmSet$areaName(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$areaCode();
    public void realmSet$areaCode(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$detailedAddr();
    public void realmSet$detailedAddr(String value);
    public String realmGet$telCode();
    public void realmSet$telCode(String value);
    /**
     * The same partyId accessor pair appears on MessageCenterRealmRealmProxyInterface.
     */
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$poiId();
    public void realmSet$poiId(String value);
    /**
     * defaultAddr is a String rather than a boolean, so its value is text and may be null.
     */
    public String realmGet$defaultAddr();
    public void realmSet$defaultAddr(String value);
}

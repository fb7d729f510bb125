/*
 * Declares getter and setter pairs for the four MessageCenterRealm fields, so the proxy helpers
 * can read and write any instance through this single type.
 */
package io.realm;

public interface MessageCenterRealmRealmProxyInterface {
    public String realmGet$dataType();
    public void realmSet$dataType(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$messageContent();
    public void realmSet$messageContent(String value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
}

/*
 * Realm-stored record of one message: owning party id, data type, creation time and content text.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method instead of
 * the field, and those methods read and write the plain fields. Routing through them lets a Realm
 * proxy that overrides them serve database values for a managed object, while an unmanaged
 * instance simply uses its own fields.
 */
package com.brilanix.customer.realm;

import io.realm.MessageCenterRealmRealmProxyInterface;
import io.realm.RealmObject;

public class MessageCenterRealm extends RealmObject implements MessageCenterRealmRealmProxyInterface {
    private String partyId;
    private String dataType;
    /**
     * A primitive long, so an unset time reads as 0 rather than null; the unit is not fixed here.
     */
    private long createTime;
    private String messageContent;

    public String getPartyId() {
        return realmGet$partyId();
    }

    public void setPartyId(String partyId) {
        realmSet$partyId(partyId);
    }

    public String getDataType() {
        return realmGet$dataType();
    }

    public void setDataType(String dataType) {
        realmSet$dataType(dataType);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String getMessageContent() {
        return realmGet$messageContent();
    }

    public void setMessageContent(String messageContent) {
        realmSet$messageContent(messageContent);
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$dataType() {
        return dataType;
    }

    @Override
    public String realmGet$messageContent() {
        return messageContent;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$dataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public void realmSet$messageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }
}

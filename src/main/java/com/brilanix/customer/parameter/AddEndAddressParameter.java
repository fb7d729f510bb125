/*
 * Carries one delivery stop through the order screens: its place (city and district as name and
 * code pairs, coordinates, a POI id and two address lines), who receives it, what goods go there,
 * how receipt is signed, what is collected and which images are attached. Every field is a String
 * or a String array, which is what lets the whole object travel as a Serializable extra. Setters
 * store input unchecked, so null, empty or malformed text stays as given until some caller
 * validates it.
 */
package com.brilanix.customer.parameter;

import java.io.Serializable;

/**
 * Form state of one delivery address and its goods, passed between the order screens as the
 * "AddEndAddressParameter" extra.
 */
public class AddEndAddressParameter implements Serializable {

    /**
     * cityName is the label and cityCode the code of the same city; nothing here keeps the two in
     * step, so changing one needs the other changed too.
     */
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    /**
     * Coordinates are kept as text, not numbers, so this object neither rounds nor range-checks
     * them; parsing is left to whoever reads them.
     */
    private String lat;
    private String lng;
    private String poiId;
    private String addr;
    private String detailedAddr;
    private String sendToName;
    private String sendToMobile;
    private String sendToDec;
    private String sendToNum;
    /**
     * Volume and weight, like the counts above, are plain text, so either may be null or an empty
     * string.
     */
    private String cubic;
    private String weight;
    /**
     * Receipt way as shown.
     */
    private String sendToSignforwayText;
    /**
     * Receipt way code: "", 01.sign, 02.stamp or 30.all.
     */
    private String sendToSignforwayValue;
    private String sendToSignforNum;
    /**
     * Collection kind as shown.
     */
    private String agentFlagLayerText;
    /**
     * Collection kind code: "", 01.goodspayment or 02.carriage.
     */
    private String agentFlagLayerValue;
    /**
     * Collected amount as text, with no numeric check here.
     */
    private String agentAmount;
    private String[] imageIDs;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public String getSendToName() {
        return sendToName;
    }

    public void setSendToName(String sendToName) {
        this.sendToName = sendToName;
    }

    public String getSendToMobile() {
        return sendToMobile;
    }

    public void setSendToMobile(String sendToMobile) {
        this.sendToMobile = sendToMobile;
    }

    public String getSendToDec() {
        return sendToDec;
    }

    public void setSendToDec(String sendToDec) {
        this.sendToDec = sendToDec;
    }

    public String getSendToNum() {
        return sendToNum;
    }

    public void setSendToNum(String sendToNum) {
        this.sendToNum = sendToNum;
    }

    public String getCubic() {
        return cubic;
    }

    public void setCubic(String cubic) {
        this.cubic = cubic;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * The Text fields hold what the screen shows and the Value fields hold the code that is sent;
     * they are stored separately, so setting one leaves the other untouched.
     */
    public String getSendToSignforwayText() {
        return sendToSignforwayText;
    }

    public void setSendToSignforwayText(String sendToSignforwayText) {
        this.sendToSignforwayText = sendToSignforwayText;
    }

    public String getSendToSignforwayValue() {
        return sendToSignforwayValue;
    }

    public void setSendToSignforwayValue(String sendToSignforwayValue) {
        this.sendToSignforwayValue = sendToSignforwayValue;
    }

    public String getSendToSignforNum() {
        return sendToSignforNum;
    }

    public void setSendToSignforNum(String sendToSignforNum) {
        this.sendToSignforNum = sendToSignforNum;
    }

    public String getAgentFlagLayerText() {
        return agentFlagLayerText;
    }

    public void setAgentFlagLayerText(String agentFlagLayerText) {
        this.agentFlagLayerText = agentFlagLayerText;
    }

    public String getAgentFlagLayerValue() {
        return agentFlagLayerValue;
    }

    public void setAgentFlagLayerValue(String agentFlagLayerValue) {
        this.agentFlagLayerValue = agentFlagLayerValue;
    }

    public String getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(String agentAmount) {
        this.agentAmount = agentAmount;
    }

    /**
     * The array itself is returned and stored, not a copy, so changing its elements after a set or
     * get also changes this object; null is kept as null.
     */
    public String[] getImageIDs() {
        return imageIDs;
    }

    public void setImageIDs(String[] imageIDs) {
        this.imageIDs = imageIDs;
    }
}

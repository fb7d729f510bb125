/*
 * Holds three login result strings, basicStr, userId and corpId, each null until its setter runs;
 * corpId is a String here, though other responses hold it as an int.
 */
package com.brilanix.customer.model.response.aboutMine;

public class LoginResponse {
	private String basicStr;
	private String userId;
	private String corpId;
	public void setBasicStr(String basicStr) {
		this.basicStr = basicStr;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getBasicStr() {
		return basicStr;
	}
	public String getUserId() {
		return userId;
	}

	public String getCorpId() {
		return corpId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}
}

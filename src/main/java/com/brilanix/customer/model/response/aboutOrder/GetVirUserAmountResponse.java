/*
 * Reports a user's usableAmount as an int and virStatus as a string; usableAmount reads 0 and
 * virStatus null until set.
 */
package com.brilanix.customer.model.response.aboutOrder;

/**
 * 查询是否为试运营用户
 * 
 */
public class GetVirUserAmountResponse {
	private int usableAmount;
	private String virStatus;

	public void setUsableAmount(int usableAmount) {
		this.usableAmount = usableAmount;
	}

	public void setVirStatus(String virStatus) {
		this.virStatus = virStatus;
	}

	public int getUsableAmount() {
		return usableAmount;
	}

	public String getVirStatus() {
		return virStatus;
	}
}

/*
 * Holds the sNo and waybillNo strings returned after sending an order.
 */
package com.brilanix.customer.model.response.aboutOrder;

public class SendCarLoadOrderResponse {
	/**
	 * Package-private, so same-package code can reach it without the getter.
	 */
	String sNo;
	String waybillNo;

	public String getsNo() {
		return sNo;
	}

	public void setsNo(String sNo) {
		this.sNo = sNo;
	}

	public String getWaybillNo() {
		return waybillNo;
	}

	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}

}

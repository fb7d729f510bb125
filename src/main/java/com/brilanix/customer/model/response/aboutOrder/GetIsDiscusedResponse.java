/*
 * Holds review state for one document: docNo, remarks and status as strings, plus serviceAttitude
 * and cooperation as ints, with plain accessors.
 */
package com.brilanix.customer.model.response.aboutOrder;

//是否评价
public class GetIsDiscusedResponse {
	
	private String docNo;
	private String remarks;
	/**
	 * The int fields read 0 when never set, while the string fields read null, so a 0 here cannot
	 * be told apart from an unset value.
	 */
	private int serviceAttitude;
	private String status;
	private int cooperation;

	public int getCooperation() {
		return cooperation;
	}

	public void setCooperation(int cooperation) {
		this.cooperation = cooperation;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setServiceAttitude(int serviceAttitude) {
		this.serviceAttitude = serviceAttitude;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDocNo() {
		return docNo;
	}

	public String getRemarks() {
		return remarks;
	}

	public int getServiceAttitude() {
		return serviceAttitude;
	}

	public String getStatus() {
		return status;
	}
}

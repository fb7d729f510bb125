/*
 * Carries the driver assigned to an order: car number, crating, driver name, driver number and
 * mobile, all as strings with plain getters and setters. Every field stays null until its setter
 * runs, and no value is checked or formatted.
 */
package com.brilanix.customer.model.response.aboutOrder;

//获取订单分配的司机
public class GetDriverInfoByOrderNoResponse {
	private String carNo;
	private String crating;
	private String driverName;
	private String driverNo;
	private String mobile;

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public void setCrating(String crating) {
		this.crating = crating;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverNo(String driverNo) {
		this.driverNo = driverNo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCarNo() {
		return carNo;
	}

	public String getCrating() {
		return crating;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverNo() {
		return driverNo;
	}

	public String getMobile() {
		return mobile;
	}

}

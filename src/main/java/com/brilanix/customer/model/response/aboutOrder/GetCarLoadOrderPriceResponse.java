/*
 * Holds a price estimate reply as plain string fields: dCount, costCount and mileCount for the
 * whole request, plus a list of AddrsEntity items. Each item carries a mileage, the values x1, y1,
 * x2 and y2, and a drive time. Nothing here parses or checks values, so callers must convert the
 * strings to numbers themselves.
 */
package com.brilanix.customer.model.response.aboutOrder;

import java.util.List;

//获取整车预估
public class GetCarLoadOrderPriceResponse {
	private String dCount;
	private String costCount;
	private String mileCount;
	/**
	 * Keeps the list reference passed to setAddrs; it is null until that setter is called.
	 */
	private List<AddrsEntity> addrs;

	/**
	 * Static, so items can be created without an outer response instance.
	 */
	public static class AddrsEntity {
		private String mileage;
		private String x1;
		private String y1;
		private String x2;
		private String y2;
		private String driveTime;

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public void setX1(String x1) {
			this.x1 = x1;
		}

		public void setY1(String y1) {
			this.y1 = y1;
		}

		public void setX2(String x2) {
			this.x2 = x2;
		}

		public void setY2(String y2) {
			this.y2 = y2;
		}

		public void setDriveTime(String driveTime) {
			this.driveTime = driveTime;
		}

		public String getMileage() {
			return mileage;
		}

		public String getX1() {
			return x1;
		}

		public String getY1() {
			return y1;
		}

		public String getX2() {
			return x2;
		}

		public String getY2() {
			return y2;
		}

		public String getDriveTime() {
			return driveTime;
		}
	}

	public String getdCount() {
		return dCount;
	}

	public void setdCount(String dCount) {
		this.dCount = dCount;
	}

	public void setMileCount(String mileCount) {
		this.mileCount = mileCount;
	}

	public void setCostCount(String costCount) {
		this.costCount = costCount;
	}

	public void setAddrs(List<AddrsEntity> addrs) {
		this.addrs = addrs;
	}

	public String getMileCount() {
		return mileCount;
	}

	public String getCostCount() {
		return costCount;
	}

	public List<AddrsEntity> getAddrs() {
		return addrs;
	}
}

/*
 * Groups bill amounts into one unchecked entry and a list of checked entries, each carrying its
 * amount as a String. The outer class and both nested classes are marked Serializable.
 */
package com.brilanix.customer.model.response.aboutMine;

import java.io.Serializable;
import java.util.List;

public class GetCorpBillAmountResponse implements Serializable {

    /**
     * A single object rather than a list; it is null until setUnchecked runs.
     */
    private UncheckedEntity unchecked;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show here; it is
     * null until set and may be empty.
     */
    private List<CheckedEntity> checked;

    public void setUnchecked(UncheckedEntity unchecked) {
        this.unchecked = unchecked;
    }

    public void setChecked(List<CheckedEntity> checked) {
        this.checked = checked;
    }

    public UncheckedEntity getUnchecked() {
        return unchecked;
    }

    public List<CheckedEntity> getChecked() {
        return checked;
    }

    public static class UncheckedEntity implements Serializable{

        private String withCost;

        public void setWithCost(String withCost) {
            this.withCost = withCost;
        }

        public String getWithCost() {
            return withCost;
        }
    }

    public static class CheckedEntity implements Serializable{

        private String enterBillNo;
        /**
         * billDay is a String here, while CorpBillDetailTwoResponse stores it as a long.
         */
        private String billDay;
        private String withCost;

        public void setEnterBillNo(String enterBillNo) {
            this.enterBillNo = enterBillNo;
        }

        public void setBillDay(String billDay) {
            this.billDay = billDay;
        }

        public void setWithCost(String withCost) {
            this.withCost = withCost;
        }

        public String getEnterBillNo() {
            return enterBillNo;
        }

        public String getBillDay() {
            return billDay;
        }

        public String getWithCost() {
            return withCost;
        }
    }
}

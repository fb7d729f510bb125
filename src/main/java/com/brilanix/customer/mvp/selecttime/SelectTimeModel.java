/*
 * Maps the pickup slots offered for one day: a date string and a list of slot labels, both kept as
 * text and not parsed.
 */
package com.brilanix.customer.mvp.selecttime;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

/**
 * Reply of bill/comm/picktime: the pickup slots of one day, {"data":{"date","times":["08:00-10:00",...]}}.
 */
public class SelectTimeModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The day, yyyy-MM-dd.
         */
        private String date;
        /**
         * Slot labels such as "08:00-10:00", in the server's order. The list may be null or empty.
         */
        private List<String> times;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }
    }
}

/*
 * Decodes the channel reply the same way as CarAllTakeModel: data is null when the reply lacks it,
 * so a caller must check getData() before calling getChannelNo().
 */
package com.brilanix.customer.mvp.channelno;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/comm/channelno: {"data":{"channelNo"}}, the channel that serves a pickup city.
 */
public class ChannelNoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String channelNo;

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }
    }
}

/*
 * Maps the newest app version the server offers: a version name, a download link and a change
 * text, all stored as received. No comparison with the installed version happens in this class.
 */
package com.brilanix.customer.mvp.version;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of party/update/version: the newest version, {"data":{"version","downloadUrl","descr"}}.
 */
public class VersionUpdateModel extends BaseModel {

    /**
     * Null when the reply has no data object, so reading any field needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, so this object cannot be put into an Intent extra as it is.
     */
    public static class DataBean {

        /**
         * Newest version name.
         */
        private String version;
        /**
         * Where the newest package is downloaded.
         */
        private String downloadUrl;
        /**
         * What changed.
         */
        private String descr;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }
    }
}

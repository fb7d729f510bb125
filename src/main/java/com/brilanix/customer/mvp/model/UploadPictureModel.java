package com.brilanix.customer.mvp.model;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of base/file/uploadpic: {"data":{"imageId"}}, the id to fetch the image again through
 * ApiStores.API_IMAGE_URL.
 */
public class UploadPictureModel extends BaseModel {

    /**
     * This is null when the reply carries no data, so check getData() before reading imageId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String imageId;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }
    }
}

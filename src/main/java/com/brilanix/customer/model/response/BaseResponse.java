/*
 * Wraps every reply in one generic envelope; the subclasses fix T so a reply can be decoded into a
 * concrete type, and every field has plain accessors with no checks.
 */
package com.brilanix.customer.model.response;

/**
 * The envelope of every reply of the server: isSuccess, message, data and, for paged lists,
 * dataMaxPage and dataMaxCount.
 */
public class BaseResponse<T> {

    /**
     * A primitive, so a missing flag reads as false; with T = Void, as in BaseResponse_Void, data
     * is always null.
     */
    private boolean isSuccess;
    private String message;
    private T data;
    /**
     * The paging totals arrive as text and need parsing before any arithmetic.
     */
    private String dataMaxPage;
    private String dataMaxCount;

    public BaseResponse() {
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDataMaxPage() {
        return dataMaxPage;
    }

    public void setDataMaxPage(String dataMaxPage) {
        this.dataMaxPage = dataMaxPage;
    }

    public String getDataMaxCount() {
        return dataMaxCount;
    }

    public void setDataMaxCount(String dataMaxCount) {
        this.dataMaxCount = dataMaxCount;
    }
}

package com.brilanix.customer.mvp.other;

import java.io.Serializable;

/**
 * Envelope shared by every reply of ApiStores: {"isSuccess":true,"message":"..."}. Subclasses add
 * their own code and data fields (code is not declared here, because Gson refuses a field name that
 * appears twice in one class hierarchy). Serializable, since some replies travel in Intents or are
 * stored Java-serialized.
 */
public class BaseModel implements Serializable {

    /**
     * Gson matches the JSON key isSuccess by this field name, so renaming the field breaks
     * parsing.
     */
    private boolean isSuccess;
    private String message;

    /**
     * Returns false when the key is missing, so a reply without isSuccess reads as a failure.
     */
    public boolean isIsSuccess() {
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
}

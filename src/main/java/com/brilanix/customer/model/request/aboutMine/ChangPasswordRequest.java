package com.brilanix.customer.model.request.aboutMine;

/**
 * Changes the password of the user in basicStr from oldPswd to newPswd.
 */
public class ChangPasswordRequest {

    private String basicStr;
    private String oldPswd;
    private String newPswd;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    /**
     * Both passwords are held as typed; nothing here hashes or checks them.
     */
    public void setOldPswd(String oldPswd) {
        this.oldPswd = oldPswd;
    }

    public void setNewPswd(String newPswd) {
        this.newPswd = newPswd;
    }
}

package com.brilanix.customer.model.realm;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import io.realm.RealmObject;

/**
 * Stored record of a user who logged in or registered on this device, looked up by userMobile.
 * The password is kept only as a salted PBKDF2 hash ("salt:hash", Base64), never as typed.
 */
public class User extends RealmObject {
    private String userMobile;
    private String password;
    private String basicStr;
    private String userType;//HPS 个人, TMS 企业

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setPassword(String password) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            this.password = Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

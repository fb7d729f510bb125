/*
 * Stand-in for the app's server (shipper backend): its account endpoints, i.e. login, logout,
 * SMS codes, registration (member and company), password reset and change, and the user and
 * company profile, for gen A (INetResponse: /client/shipper/login ...) and gen B (ApiStores:
 * /client/party/apply/login ...), over the one shared Store.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The account area: a user registered through either API logs in through either. */
final class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void addRoutes(StandinServer s) {
        String a = StandinServer.A;
        String b = StandinServer.B;
        s.route(a + "login", this::loginA);
        s.route(a + "loginOut", this::loginOut);
        s.route(a + "register", this::registerA);
        s.route(a + "pcverifymobile", this::registerCodeA);
        s.route(a + "findPswd", this::resetCodeA);
        s.route(a + "resetpswd", this::resetA);
        s.route(a + "changePswd", this::changePassword);
        s.route(a + "getUserInfo", this::userInfoA);
        s.route(a + "getEnterInfo", this::enterInfoA);
        s.route(a + "saveUserInfo", this::saveUserInfoA);
        s.route(b + "party/apply/login", this::loginB);
        s.route(b + "party/apply/verifycode", this::codeB);
        s.route(b + "party/apply/register", this::registerB);
        s.route(b + "party/apply/resetpwd", this::resetB);
        s.route(b + "party/userinfo/get", this::userInfoB);
    }

    // ---- gen A (INetResponse)

    /** LoginRequest {username, userPswd} -> LoginResponse {basicStr, userId, corpId}. */
    private JsonObject loginA(JsonObject q) {
        Store.Account acc = store.account(Json.trim(q, "username"));
        return Json.ok(loginData(acc, store.login(acc, Json.str(q, "userPswd"))));
    }

    /** LoginOutRequest {basicStr}: the basicStr is no longer valid afterwards. */
    private JsonObject loginOut(JsonObject q) {
        store.logout(Json.str(q, "basicStr"));
        return Json.ok();
    }

    /** VerifyMobileEntity {loginMobile}: a register code for a mobile not yet registered. */
    private JsonObject registerCodeA(JsonObject q) {
        String mobile = mobile(Json.trim(q, "loginMobile"));
        if (store.account(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        store.sendCode(mobile, Store.SMS_REGISTER);
        return Json.ok(new JsonObject());
    }

    /** RegisterAndFindPasswordRequest {loginMobile, userPswd, authCode}: a member account. */
    private JsonObject registerA(JsonObject q) {
        String mobile = mobile(Json.trim(q, "loginMobile"));
        String password = Json.need(q, "userPswd", "请输入密码");
        if (store.account(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        store.useCode(mobile, Store.SMS_REGISTER, Json.trim(q, "authCode"));
        store.addMember(mobile, password);
        return Json.ok();
    }

    /** VerifyMobileEntity {loginMobile}: a reset code for a registered account of that name. */
    private JsonObject resetCodeA(JsonObject q) {
        store.sendCode(existing(Json.trim(q, "loginMobile"), null).mobile, Store.SMS_MODIFY);
        return Json.ok(new JsonObject());
    }

    /** RegisterAndFindPasswordRequest {loginMobile, userPswd, authCode}: sets a new password. */
    private JsonObject resetA(JsonObject q) {
        return reset(Json.trim(q, "loginMobile"), null, Json.str(q, "userPswd"), Json.trim(q, "authCode"));
    }

    /** ChangPasswordRequest {basicStr, oldPswd, newPswd}. */
    private JsonObject changePassword(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String password = Json.need(q, "newPswd", "请输入新密码");
        if (acc.password == null || !acc.password.equals(Json.str(q, "oldPswd"))) {
            throw new Fail("原密码错误");
        }
        store.setPassword(acc, password);
        return Json.ok();
    }

    /** UserInfoRequest {basicStr} -> UserInfoResponse {name, mobile, sex, creditScore}. */
    private JsonObject userInfoA(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        JsonObject d = new JsonObject();
        d.addProperty("name", acc.name);
        d.addProperty("mobile", acc.mobile);
        d.addProperty("sex", acc.sex);
        return Json.ok(d);
    }

    /** SaveUserInfoRequest {basicStr, name, sex ("01.MAN", "02.WOMAN" or "" unset)}. */
    private JsonObject saveUserInfoA(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String sex = Json.trim(q, "sex");
        if (sex != null && !sex.isEmpty() && !"01.MAN".equals(sex) && !"02.WOMAN".equals(sex)) {
            throw new Fail("性别错误");
        }
        String name = Json.trim(q, "name");
        store.setProfile(acc, name == null ? "" : name, sex == null ? "" : sex);
        return Json.ok();
    }

    /** UserInfoRequest {basicStr} -> CompanyInfoResponse (company accounts only). */
    private JsonObject enterInfoA(JsonObject q) {
        Store.Corp c = store.session(Json.str(q, "basicStr")).corp;
        if (c == null) {
            throw new Fail("非企业用户");
        }
        JsonObject d = new JsonObject();
        d.addProperty("corpName", c.corpName);
        d.addProperty("taxCode", c.taxCode);
        d.addProperty("address", c.address);
        d.addProperty("tel", c.tel);
        d.addProperty("depositBank", c.depositBank);
        d.addProperty("bankAccount", c.bankAccount);
        return Json.ok(d);
    }

    // ---- gen B (ApiStores)

    /** LoginParameter {userType, userName, userPswd} -> LoginModel {data: {basicStr, userId, corpId}}. */
    private JsonObject loginB(JsonObject q) {
        Store.Account acc = store.account(Json.trim(q, "userName"));
        if (acc != null && !sameKind(acc, Json.str(q, "userType"))) {
            acc = null;
        }
        return Json.ok(loginData(acc, store.login(acc, Json.str(q, "userPswd"))));
    }

    /**
     * VerifyCodeParameter {mobile, userName, smsType, userType}: "sms.register" sends a code to a
     * mobile not yet registered; "sms.modifpswd" to the mobile of the account userName (or mobile).
     */
    private JsonObject codeB(JsonObject q) {
        String smsType = Json.str(q, "smsType");
        if (Store.SMS_REGISTER.equals(smsType)) {
            String mobile = mobile(Json.trim(q, "mobile"));
            if (store.account(mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            store.sendCode(mobile, smsType);
        } else if (Store.SMS_MODIFY.equals(smsType)) {
            String name = Json.trim(q, "userName");
            Store.Account acc = existing(name != null && !name.isEmpty() ? name : Json.trim(q, "mobile"),
                    Json.str(q, "userType"));
            store.sendCode(acc.mobile, smsType);
        } else {
            throw new Fail("短信类型错误");
        }
        return Json.ok();
    }

    /**
     * MemberRegister {userType "02.member", verifyCode, userInfo {userName, userPswd}} or
     * CompanyRegister {userType "03.corp", userInfo {corpName, province, city, area, contactName,
     * contactMobile}}. The company's account is named by contactMobile and has no password until
     * it is set through the reset flow.
     */
    private JsonObject registerB(JsonObject q) {
        String type = Json.str(q, "userType");
        JsonObject info = Json.obj(q, "userInfo");
        if (info == null) {
            throw new Fail("请填写注册信息");
        }
        if (Store.MEMBER.equals(type)) {
            String mobile = mobile(Json.trim(info, "userName"));
            String password = Json.need(info, "userPswd", "请输入密码");
            if (store.account(mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            store.useCode(mobile, Store.SMS_REGISTER, Json.trim(q, "verifyCode"));
            store.addMember(mobile, password);
        } else if (Store.CORP.equals(type)) {
            Store.Corp c = new Store.Corp();
            c.corpName = Json.need(info, "corpName", "请输入企业名称").trim();
            c.province = Json.need(info, "province", "请选择省份");
            c.city = Json.need(info, "city", "请选择城市");
            c.area = Json.need(info, "area", "请选择区县");
            c.contactName = Json.need(info, "contactName", "请输入联系人").trim();
            c.contactMobile = mobile(Json.trim(info, "contactMobile"));
            store.addCorp(c);
        } else {
            throw new Fail("用户类型错误");
        }
        return Json.ok();
    }

    /** FindPasswordParameter {userType, userName, userPswd, verifyCode}. */
    private JsonObject resetB(JsonObject q) {
        return reset(Json.trim(q, "userName"), Json.str(q, "userType"), Json.str(q, "userPswd"),
                Json.trim(q, "verifyCode"));
    }

    /**
     * BasicStrParameter {basicStr} -> UserInfoModel {data: {partyId, contactName, contactMobile,
     * contactTel, corpName, city, area, corpAddr, corpDesc, creditFlag}}.
     */
    private JsonObject userInfoB(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        JsonObject d = new JsonObject();
        d.addProperty("partyId", acc.id);
        d.addProperty("contactName", acc.name);
        d.addProperty("contactMobile", acc.mobile);
        Store.Corp c = acc.corp;
        if (c != null) {
            d.addProperty("corpName", c.corpName);
            d.addProperty("city", c.city);
            d.addProperty("area", c.area);
            d.addProperty("corpAddr", c.address);
            d.addProperty("contactTel", c.tel);
        }
        // companies settle monthly on credit, members pay per order
        d.addProperty("creditFlag", c != null ? "Y" : "N");
        return Json.ok(d);
    }

    // ---- shared

    private JsonObject loginData(Store.Account acc, String basicStr) {
        JsonObject d = new JsonObject();
        d.addProperty("basicStr", basicStr);
        d.addProperty("userId", String.valueOf(acc.id));
        if (acc.corp != null) {
            d.addProperty("corpId", String.valueOf(acc.corp.id));
        }
        return d;
    }

    /** Sets a new password with the reset code sent to the account's mobile. */
    private JsonObject reset(String userName, String userType, String password, String code) {
        Store.Account acc = existing(userName, userType);
        if (password == null || password.isEmpty()) {
            throw new Fail("请输入新密码");
        }
        store.useCode(acc.mobile, Store.SMS_MODIFY, code);
        store.setPassword(acc, password);
        return Json.ok();
    }

    /** The account of that name (and kind, when a userType is given); else fails. */
    private Store.Account existing(String userName, String userType) {
        Store.Account acc = store.account(userName);
        if (acc == null || userType != null && !sameKind(acc, userType)) {
            throw new Fail("该用户不存在");
        }
        return acc;
    }

    /** Gen B's person/company choice: "02.member" or a company type ("03.corp", "04.corpmember"). */
    private static boolean sameKind(Store.Account acc, String userType) {
        boolean corpType = Store.CORP.equals(userType) || Store.CORP_MEMBER.equals(userType);
        return acc.corp != null ? corpType : Store.MEMBER.equals(userType);
    }

    private static String mobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail("请输入手机号码");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        return mobile;
    }
}

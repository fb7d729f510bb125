/*
 * Stand-in for the app's server (shipper backend): its account records, login sessions and the
 * SMS gateway's issued codes, held in memory and shared by both REST APIs (gen A INetResponse,
 * gen B ApiStores), so a user registered through either API can log in through either.
 */
package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's in-memory state. Every method is synchronized: handlers and tests share it. */
final class Store {

    static final String MEMBER = "02.member";
    static final String CORP = "03.corp";
    static final String CORP_MEMBER = "04.corpmember";

    static final String SMS_REGISTER = "sms.register";
    static final String SMS_MODIFY = "sms.modifpswd";

    /** A company (enterprise) that registered. */
    static final class Corp {
        long id;
        String corpName, province, city, area, contactName, contactMobile;
        String taxCode = "", address = "", tel = "", depositBank = "", bankAccount = "";
    }

    /** A login account: a member (person) or a company's account (corp member). */
    static final class Account {
        final long id;
        final String userName;
        /** the company of a company account (user type "04.corpmember"); null for a member. */
        final Corp corp;
        String mobile;
        /** null until set: a company account gets its password through the reset flow. */
        String password;
        String name = "";
        String sex = "";
        /** wallet balance in whole yuan, and its movements oldest first (both APIs' wallet). */
        long balance;
        final List<Trade> trades = new ArrayList<>();

        Account(long id, String userName, Corp corp) {
            this.id = id;
            this.userName = userName;
            this.corp = corp;
        }
    }

    /** One wallet movement: money in (top-up, refund) or out (payment), amount > 0 either way. */
    static final class Trade {
        final long createdAt = Records.now();
        final String tradeType, sourceNo, summary;
        final long amount;

        Trade(String tradeType, String sourceNo, String summary, long amount) {
            this.tradeType = tradeType;
            this.sourceNo = sourceNo;
            this.summary = summary;
            this.amount = amount;
        }
    }

    static final String TRADE_RECHARGE = "01.recharge";
    static final String TRADE_PAY = "02.pay";
    static final String TRADE_REFUND = "03.refund";

    /** Gen B's orders, receipts, saved addresses, images and bill messages. */
    final Records records = new Records();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    /** mobile -> {code, smsType}; the latest code sent to that mobile, until used. */
    private final Map<String, String[]> codes = new HashMap<>();
    private long nextId = 1;

    synchronized Account account(String userName) {
        return userName == null ? null : accounts.get(userName);
    }

    synchronized Account addMember(String mobile, String password) {
        if (accounts.containsKey(mobile)) {
            throw new Fail("该手机号已注册");
        }
        Account a = new Account(nextId++, mobile, null);
        a.mobile = mobile;
        a.password = password;
        accounts.put(mobile, a);
        return a;
    }

    /** Records the company and opens its account, named by the contact's mobile, without password. */
    synchronized Account addCorp(Corp c) {
        if (accounts.containsKey(c.contactMobile)) {
            throw new Fail("该手机号已注册");
        }
        c.id = nextId++;
        Account a = new Account(nextId++, c.contactMobile, c);
        a.mobile = c.contactMobile;
        a.name = c.contactName;
        accounts.put(a.userName, a);
        return a;
    }

    synchronized void setPassword(Account a, String password) {
        a.password = password;
    }

    synchronized void setProfile(Account a, String name, String sex) {
        a.name = name;
        a.sex = sex;
    }

    /** Checks the password and opens a session; returns its token (basicStr). */
    synchronized String login(Account a, String password) {
        if (a != null && a.password == null) {
            throw new Fail("账户尚未设置密码，请通过找回密码设置");
        }
        if (a == null || !a.password.equals(password)) {
            throw new Fail("用户名或密码错误");
        }
        String token = token();
        sessions.put(token, a);
        return token;
    }

    /** The account of a live session; an unknown or ended basicStr fails. */
    synchronized Account session(String basicStr) {
        Account a = basicStr == null ? null : sessions.get(basicStr);
        if (a == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return a;
    }

    synchronized void logout(String basicStr) {
        session(basicStr);
        sessions.remove(basicStr);
    }

    /** Puts money into the wallet (TRADE_RECHARGE or TRADE_REFUND) and logs it. */
    synchronized void credit(Account a, String tradeType, String sourceNo, String summary, long amount) {
        a.balance += amount;
        a.trades.add(new Trade(tradeType, sourceNo, summary, amount));
    }

    /** Takes a payment from the wallet and logs it; a short balance fails. */
    synchronized void charge(Account a, String sourceNo, String summary, long amount) {
        if (a.balance < amount) {
            throw new Fail("余额不足");
        }
        a.balance -= amount;
        a.trades.add(new Trade(TRADE_PAY, sourceNo, summary, amount));
    }

    synchronized long balance(Account a) {
        return a.balance;
    }

    /** The wallet movements, newest first. */
    synchronized List<Trade> trades(Account a) {
        List<Trade> l = new ArrayList<>(a.trades);
        Collections.reverse(l);
        return l;
    }

    /** Issues a 6-digit code to a mobile for one purpose; it replaces any earlier one. */
    synchronized String sendCode(String mobile, String smsType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[] {code, smsType});
        // The code only goes to standard output and never reaches a phone, unlike the SMS gateway,
        // which texts it to the mobile.
        System.out.println("[standin sms] " + mobile + " " + smsType + " " + code);
        return code;
    }

    /** Uses up the code sent to the mobile for this purpose; a wrong or used code fails. */
    synchronized void useCode(String mobile, String smsType, String code) {
        String[] sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || !sent[1].equals(smsType) || !sent[0].equals(code)) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    /** The unused code last sent to the mobile, or null. */
    synchronized String code(String mobile) {
        String[] sent = codes.get(mobile);
        return sent == null ? null : sent[0];
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }
}

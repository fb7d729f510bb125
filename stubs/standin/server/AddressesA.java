/*
 * Stand-in for the app's server (shipper backend): the saved addresses of gen A (INetResponse
 * /client/shipper/getUserAddress ...), per account and kind (sender "01.INIT_ADDR", receiver
 * "02.DEST_ADDR"), held in memory.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The address book area. Each kind with addresses has exactly one default: the first address
 * added, until another is made default; when the default is deleted, the newest left takes over.
 */
final class AddressesA {
    static final String SENDER = "01.INIT_ADDR";
    static final String RECEIVER = "02.DEST_ADDR";

    /** One saved address. */
    private static final class Address {
        int id;
        Store.Account owner;
        String type, cityCode, cityName, areaCode, areaName, address, detailedAddress, poiId, contact, tel;
        double lng, lat;
        boolean isDefault;
    }

    private final Store store;
    /** oldest first */
    private final List<Address> addresses = new ArrayList<>();
    private int nextId = 1;

    AddressesA(Store store) {
        this.store = store;
    }

    void addRoutes(StandinServer s) {
        String a = StandinServer.A;
        s.route(a + "getUserAddress", this::list);
        s.route(a + "addUserAddress", this::save);
        s.route(a + "deleteAddress", this::delete);
        s.route(a + "setUserDefaultAddress", this::setDefault);
        s.route(a + "getDefaultAddress", this::defaultAddress);
    }

    /**
     * UserAddressRequest {basicStr, addressType, page, pageSize} -> [UserAddressResponse], paged:
     * the default first, then newest first.
     */
    private synchronized JsonObject list(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String type = type(Json.str(q, "addressType"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = addresses.size() - 1; i >= 0; i--) {
            Address ad = addresses.get(i);
            if (ad.owner == acc && ad.type.equals(type)) {
                rows.add(ad.isDefault ? 0 : rows.size(), json(ad));
            }
        }
        return Json.page(rows, q);
    }

    /**
     * AddUserAddressRequest {basicStr, id, type, defaultFlag, cityCode, cityName, areaCode,
     * areaName, address, detailedAddress, poiId, contact, tel, lng, lat}: an empty id adds an
     * address of that type, else edits the account's address of that id (its type stays).
     * defaultFlag "Y" makes it the default.
     */
    private synchronized JsonObject save(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String id = Json.trim(q, "id");
        Address ad;
        if (id == null || id.isEmpty()) {
            ad = new Address();
            ad.owner = acc;
            ad.type = type(Json.str(q, "type"));
        } else {
            ad = find(acc, id);
        }
        String cityCode = Json.need(q, "cityCode", "请选择城市").trim();
        String address = Json.need(q, "address", "请选择地址").trim();
        double[] point = RatesA.point(q, "lng", "lat", "请选择地址");
        String contact = Json.need(q, "contact", "请填写联系人").trim();
        String tel = Json.need(q, "tel", "请填写联系电话").trim();
        ad.cityCode = cityCode;
        String cityName = Json.trim(q, "cityName");
        ad.cityName = cityName == null || cityName.isEmpty() ? RatesA.cityName(cityCode) : cityName;
        ad.areaCode = text(q, "areaCode");
        ad.areaName = text(q, "areaName");
        ad.address = address;
        ad.detailedAddress = text(q, "detailedAddress");
        ad.poiId = text(q, "poiId");
        ad.contact = contact;
        ad.tel = tel;
        ad.lng = point[0];
        ad.lat = point[1];
        if (ad.id == 0) {
            ad.id = nextId++;
            addresses.add(ad);
        }
        if ("Y".equals(Json.trim(q, "defaultFlag")) || defaultOf(acc, ad.type) == null) {
            makeDefault(ad);
        }
        return Json.ok();
    }

    /** DeleteAddressRequest {basicStr, addressId}. */
    private synchronized JsonObject delete(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Address ad = find(acc, Json.trim(q, "addressId"));
        addresses.remove(ad);
        if (ad.isDefault) {
            for (int i = addresses.size() - 1; i >= 0; i--) {
                Address other = addresses.get(i);
                if (other.owner == acc && other.type.equals(ad.type)) {
                    other.isDefault = true;
                    break;
                }
            }
        }
        return Json.ok();
    }

    /** SetUserDefaultAddressRequest {basicStr, addressType, addressId}. */
    private synchronized JsonObject setDefault(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String type = type(Json.str(q, "addressType"));
        Address ad = find(acc, Json.trim(q, "addressId"));
        if (!ad.type.equals(type)) {
            throw new Fail("地址不存在");
        }
        makeDefault(ad);
        return Json.ok();
    }

    /**
     * GetDefaultAddressRequest {type, basicStr} -> GetDefaultAddressResponse: the default address
     * of that kind with defaultAddress "Y", or just defaultAddress "N" when there is none or no
     * one is logged in (empty basicStr); an ended session fails.
     */
    private synchronized JsonObject defaultAddress(JsonObject q) {
        String type = type(Json.str(q, "type"));
        String basicStr = Json.str(q, "basicStr");
        Address ad = basicStr == null || basicStr.isEmpty() ? null : defaultOf(store.session(basicStr), type);
        if (ad == null) {
            JsonObject d = new JsonObject();
            d.addProperty("defaultAddress", "N");
            return Json.ok(d);
        }
        JsonObject d = json(ad);
        d.remove("id");
        d.remove("addressType");
        return Json.ok(d);
    }

    // ---- shared

    private Address find(Store.Account acc, String id) {
        for (Address ad : addresses) {
            if (ad.owner == acc && String.valueOf(ad.id).equals(id)) {
                return ad;
            }
        }
        throw new Fail("地址不存在");
    }

    private Address defaultOf(Store.Account acc, String type) {
        for (Address ad : addresses) {
            if (ad.owner == acc && ad.type.equals(type) && ad.isDefault) {
                return ad;
            }
        }
        return null;
    }

    private void makeDefault(Address ad) {
        for (Address other : addresses) {
            if (other.owner == ad.owner && other.type.equals(ad.type)) {
                other.isDefault = other == ad;
            }
        }
    }

    private static String type(String type) {
        if (!SENDER.equals(type) && !RECEIVER.equals(type)) {
            throw new Fail("地址类型错误");
        }
        return type;
    }

    private static String text(JsonObject q, String name) {
        String s = Json.trim(q, name);
        return s == null ? "" : s;
    }

    /** UserAddressResponse (GetDefaultAddressResponse has the same fields but id and addressType). */
    private static JsonObject json(Address ad) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ad.id);
        o.addProperty("addressType", ad.type);
        o.addProperty("defaultAddress", ad.isDefault ? "Y" : "N");
        o.addProperty("cityCode", ad.cityCode);
        o.addProperty("cityName", ad.cityName);
        o.addProperty("areaCode", ad.areaCode);
        o.addProperty("areaName", ad.areaName);
        o.addProperty("address", ad.address);
        o.addProperty("detailedAddress", ad.detailedAddress);
        o.addProperty("poiId", ad.poiId);
        o.addProperty("contact", ad.contact);
        o.addProperty("tel", ad.tel);
        o.addProperty("lng", ad.lng);
        o.addProperty("lat", ad.lat);
        return o;
    }
}

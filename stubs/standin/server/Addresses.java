/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) address book, i.e. a
 * party's saved pickup, delivery and receipt addresses (party/addr/*), over the shared Records.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved addresses of types 01.init (pickup), 02.dest (delivery) and 03.receipt. Rules: the list
 * shows a type's default address first, then the newest first; at most one default per type
 * (setting one clears the other); deleting the default leaves the type without one. The city and
 * district must be opened (Cities) and belong together.
 */
final class Addresses {
    private static final String[] TYPES = {"01.init", "02.dest", "03.receipt"};

    private final Store store;
    private final Records records;

    Addresses(Store store) {
        this.store = store;
        this.records = store.records;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "party/addr/get", records.locked(this::get));
        s.route(b + "party/addr/handle", records.locked(this::handle));
        s.route(b + "party/addr/del", records.locked(this::delete));
        s.route(b + "party/addr/setdef", records.locked(this::setDefault));
    }

    /**
     * UserAddressRequest {basicStr, page, pageSize, addrType} -> UserAddressModel {data: [{id,
     * cityName, cityCode, areaName, areaCode, addr, detailedAddr, contact, mobile, poiId, lng, lat,
     * defaultAddr "Y"/"N"}], dataMaxPage}.
     */
    private JsonObject get(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String type = type(Json.str(q, "addrType"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = records.addresses.size() - 1; i >= 0; i--) {
            Records.Address a = records.addresses.get(i);
            if (a.owner == acc && a.addrType.equals(type)) {
                rows.add(a.def ? 0 : rows.size(), row(a));
            }
        }
        return Records.page(rows, q);
    }

    /**
     * UserAddressAddEditParameter {basicStr, id ("" adds), addrType, contact, mobile, cityName,
     * cityCode, areaName, areaCode, addr, detailedAddr, poiId, lng, lat, defaultAddr} ->
     * UserAddressAddEditModel (envelope only).
     */
    private JsonObject handle(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String id = Json.trim(q, "id");
        Records.Address a;
        if (id == null || id.isEmpty()) {
            a = new Records.Address();
            a.owner = acc;
        } else {
            a = own(acc, id);
        }
        String type = type(Json.str(q, "addrType"));
        String contact = Json.need(q, "contact", "请输入联系人").trim();
        String mobile = Json.need(q, "mobile", "请输入联系电话").trim();
        Cities.Place area = Cities.district(Json.trim(q, "cityCode"), Json.trim(q, "areaCode"));
        String addr = Json.need(q, "addr", "请选择地址").trim();
        a.addrType = type;
        a.contact = contact;
        a.mobile = mobile;
        a.cityCode = area.parent.code;
        a.cityName = orElse(Json.trim(q, "cityName"), area.parent.name);
        a.areaCode = area.code;
        a.areaName = orElse(Json.trim(q, "areaName"), area.name);
        a.addr = addr;
        a.detailedAddr = Orders.text(Json.str(q, "detailedAddr"));
        a.poiId = Orders.text(Json.str(q, "poiId"));
        a.lng = Orders.text(Json.str(q, "lng"));
        a.lat = Orders.text(Json.str(q, "lat"));
        if (a.id == 0) {
            a.id = records.nextAddress++;
            records.addresses.add(a);
        }
        if ("Y".equals(Json.str(q, "defaultAddr"))) {
            makeDefault(a);
        } else {
            a.def = false;
        }
        return Json.ok();
    }

    /** UserAddressDeleteParameter {basicStr, addrId}. */
    private JsonObject delete(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        records.addresses.remove(own(acc, Json.trim(q, "addrId")));
        return Json.ok();
    }

    /** SetDefaultAddressParameter {basicStr, addrId, addrType}. */
    private JsonObject setDefault(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Records.Address a = own(acc, Json.trim(q, "addrId"));
        String type = Json.str(q, "addrType");
        if (type != null && !type.isEmpty() && !type.equals(a.addrType)) {
            throw new Fail("地址类型不符");
        }
        makeDefault(a);
        return Json.ok();
    }

    private void makeDefault(Records.Address a) {
        for (Records.Address o : records.addresses) {
            if (o.owner == a.owner && o.addrType.equals(a.addrType)) {
                o.def = false;
            }
        }
        a.def = true;
    }

    private Records.Address own(Store.Account acc, String id) {
        for (Records.Address a : records.addresses) {
            if (a.owner == acc && String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    private static String type(String type) {
        for (String t : TYPES) {
            if (t.equals(type)) {
                return t;
            }
        }
        throw new Fail("地址类型错误");
    }

    private static JsonObject row(Records.Address a) {
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(a.id));
        j.addProperty("cityName", a.cityName);
        j.addProperty("cityCode", a.cityCode);
        j.addProperty("areaName", a.areaName);
        j.addProperty("areaCode", a.areaCode);
        j.addProperty("addr", a.addr);
        j.addProperty("detailedAddr", a.detailedAddr);
        j.addProperty("contact", a.contact);
        j.addProperty("mobile", a.mobile);
        j.addProperty("poiId", a.poiId);
        j.addProperty("lng", a.lng);
        j.addProperty("lat", a.lat);
        j.addProperty("defaultAddr", a.def ? "Y" : "N");
        return j;
    }

    private static String orElse(String s, String absent) {
        return s == null || s.isEmpty() ? absent : s;
    }
}

/*
 * Stand-in for the app's server (shipper backend): its tariff for gen A (INetResponse under
 * /client/shipper/), i.e. the cities served, the vehicle types, the pickup time slots, the LTL
 * limits and the prices of LTL and car-load transport, computed from the request.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The rates area. Distances: road km = great-circle km between the two points x 1.3, to one
 * decimal; drive time = road km at 60 km/h, in whole minutes (rounded up). Prices in whole yuan.
 */
final class RatesA {
    /** Cities served: {city code, name}; the codes are the AMap city adcodes the app derives. */
    static final String[][] CITIES = {
            {"320200", "无锡市"},
            {"320500", "苏州市"},
            {"310100", "上海市"},
    };

    /** Vehicle types: {type, name, max m3, max kg, base yuan (first 10 km), yuan per further km}. */
    static final String[][] VEHICLES = {
            {"2.7", "2.7米小货车", "5", "1000", "100", "3"},
            {"4.2", "4.2米厢式货车", "16", "2000", "200", "4.5"},
            {"6.8", "6.8米厢式货车", "38", "8000", "400", "6.5"},
            {"9.6", "9.6米厢式货车", "55", "18000", "600", "8.5"},
            {"13", "13米半挂车", "80", "30000", "900", "11"},
    };

    /** LTL limits per order (also the answer of /findSysCode). */
    static final double LTL_MAX_CUBIC = 31;
    static final double LTL_MAX_WEIGHT = 10000;

    /** Extra charge of a car-load order per destination after the first, yuan. */
    static final int EXTRA_DROP = 50;

    /** Two-hour pickup windows; today's need 2 hours' notice. */
    static final String[] SLOTS = {"08:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00",
            "16:00-18:00", "18:00-20:00"};

    void addRoutes(StandinServer s) {
        String a = StandinServer.A;
        s.route(a + "cityInformation", this::cities);
        s.route(a + "getCarType", this::carTypes);
        s.route(a + "findSysCode", this::sysCode);
        s.route(a + "deliveryTime", this::deliveryTime);
        s.route(a + "deliverPrice", this::ltlPrice);
        s.route(a + "suggestVehicleModel", this::suggestVehicle);
        s.route(a + "vehiclePrice", this::carPrice);
    }

    /** ApiInfoRequest -> [CityInfoResponse {cityCode, cityName}]. */
    private JsonObject cities(JsonObject q) {
        JsonArray list = new JsonArray();
        for (String[] c : CITIES) {
            JsonObject o = new JsonObject();
            o.addProperty("cityCode", c[0]);
            o.addProperty("cityName", c[1]);
            list.add(o);
        }
        return Json.ok(list);
    }

    /** ApiInfoRequest -> [GetCarTypeResponse {type, name}], smallest first. */
    private JsonObject carTypes(JsonObject q) {
        JsonArray list = new JsonArray();
        for (String[] v : VEHICLES) {
            list.add(vehicle(v));
        }
        return Json.ok(list);
    }

    /** ApiInfoRequest -> FindSysCodeResponse {orderWeight, orderCubic}: the LTL limits. */
    private JsonObject sysCode(JsonObject q) {
        JsonObject d = new JsonObject();
        d.addProperty("orderWeight", "10000");
        d.addProperty("orderCubic", "31");
        return Json.ok(d);
    }

    /**
     * GetOrderTimeRequest {goodsType "01.carload" | "02.ltl_rate"} -> GetOrderTimeInfoResponse
     * {date: now in ms, today: the windows starting 2 hours or more from now, second and third:
     * all windows (the days after)}.
     */
    private JsonObject deliveryTime(JsonObject q) {
        String type = Json.str(q, "goodsType");
        if (!"01.carload".equals(type) && !"02.ltl_rate".equals(type)) {
            throw new Fail("货物类型错误");
        }
        Calendar now = Calendar.getInstance();
        int earliest = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + 120;
        JsonArray today = new JsonArray();
        JsonArray all = new JsonArray();
        for (String slot : SLOTS) {
            all.add(slot);
            if (Integer.parseInt(slot.substring(0, 2)) * 60 >= earliest) {
                today.add(slot);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("date", now.getTimeInMillis());
        d.add("today", today);
        d.add("second", all);
        d.add("third", all.deepCopy());
        return Json.ok(d);
    }

    /**
     * GetScatteredLoadOrderPriceRequest {initLng, initLat, destLng, destLat, totalCubic,
     * totalWeight, ...} -> GetScatteredLoadOrderPriceResponse {cost, mileage, drivetime, x1, y1,
     * x2, y2}.
     */
    private JsonObject ltlPrice(JsonObject q) {
        double[] from = point(q, "initLng", "initLat", "请选择发货地址");
        double[] to = point(q, "destLng", "destLat", "请选择收货地址");
        double km = roadKm(from, to);
        JsonObject d = new JsonObject();
        d.addProperty("cost", String.valueOf(ltlCost(amount(q, "totalCubic", "请填写货物体积"),
                amount(q, "totalWeight", "请填写货物重量"), km)));
        d.addProperty("mileage", String.valueOf(km));
        d.addProperty("drivetime", String.valueOf(minutes(km)));
        d.addProperty("x1", String.valueOf(from[0]));
        d.addProperty("y1", String.valueOf(from[1]));
        d.addProperty("x2", String.valueOf(to[0]));
        d.addProperty("y2", String.valueOf(to[1]));
        return Json.ok(d);
    }

    /**
     * GetSuggestVehicleModelRequest {totalCubic, totalWeight} -> GetSuggestVehicleModelResponse
     * {type, name}: the smallest vehicle that holds both.
     */
    private JsonObject suggestVehicle(JsonObject q) {
        double cubic = amount(q, "totalCubic", "请填写货物体积");
        double weight = amount(q, "totalWeight", "请填写货物重量");
        for (String[] v : VEHICLES) {
            if (cubic <= Double.parseDouble(v[2]) && weight <= Double.parseDouble(v[3])) {
                return Json.ok(vehicle(v));
            }
        }
        throw new Fail("货物超出最大车型的装载量，请分批发货");
    }

    /**
     * GetCarLoadOrderPriceRequest {vehicleModel, initLng, initLat, dest: [{destLng, destLat,
     * ...}]} -> GetCarLoadOrderPriceResponse {dCount, costCount, mileCount, addrs: [{mileage,
     * driveTime, x1, y1, x2, y2}]}: the route runs from the sender through the destinations in
     * the given order, one addrs entry per leg.
     */
    private JsonObject carPrice(JsonObject q) {
        String[] v = vehicle(Json.trim(q, "vehicleModel"));
        double[] from = point(q, "initLng", "initLat", "请选择发货地址");
        JsonArray dests = q.has("dest") && q.get("dest").isJsonArray() ? q.getAsJsonArray("dest") : null;
        if (dests == null || dests.size() == 0) {
            throw new Fail("请填写收货地址");
        }
        if (dests.size() > 5) {
            throw new Fail("最多5个收货地址");
        }
        List<double[]> points = new ArrayList<>();
        points.add(from);
        for (int i = 0; i < dests.size(); i++) {
            JsonObject dest = dests.get(i).isJsonObject() ? dests.get(i).getAsJsonObject() : null;
            points.add(point(dest, "destLng", "destLat", "请选择收货地址"));
        }
        return Json.ok(carQuote(v, points));
    }

    // ---- the formulas, also used by OrdersA when an order is saved

    /** The vehicle of this type; else fails. */
    static String[] vehicle(String type) {
        for (String[] v : VEHICLES) {
            if (v[0].equals(type)) {
                return v;
            }
        }
        throw new Fail("请选择车型");
    }

    /** The name of a served city, or "" for another code. */
    static String cityName(String code) {
        for (String[] c : CITIES) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return "";
    }

    /**
     * LTL price, whole yuan: chargeable kg = max(kg, m3 x 200); cost = 20 + chargeable kg x
     * (0.2 + 0.002 x road km), rounded up, at least 30. Volume over 31 m3 or weight over 10000 kg
     * is refused (car-load).
     */
    static int ltlCost(double cubic, double weight, double km) {
        if (cubic > LTL_MAX_CUBIC) {
            throw new Fail("总体积不能超过31m³，请选择整车发货");
        }
        if (weight > LTL_MAX_WEIGHT) {
            throw new Fail("总重量不能超过10000kg，请选择整车发货");
        }
        double chargeable = Math.max(weight, cubic * 200);
        return Math.max(30, (int) Math.ceil(20 + chargeable * (0.2 + 0.002 * km) - 1e-9));
    }

    /**
     * Car-load quote over the points (sender first): per leg its road km and minutes; dCount =
     * freight = base + per-km rate x (total road km - 10 when above), rounded up; costCount =
     * dCount + 50 per destination after the first; mileCount = total road km.
     */
    static JsonObject carQuote(String[] v, List<double[]> points) {
        JsonArray addrs = new JsonArray();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1);
            double[] b = points.get(i);
            double km = roadKm(a, b);
            total += km;
            JsonObject leg = new JsonObject();
            leg.addProperty("mileage", String.valueOf(km));
            leg.addProperty("driveTime", String.valueOf(minutes(km)));
            leg.addProperty("x1", String.valueOf(a[0]));
            leg.addProperty("y1", String.valueOf(a[1]));
            leg.addProperty("x2", String.valueOf(b[0]));
            leg.addProperty("y2", String.valueOf(b[1]));
            addrs.add(leg);
        }
        total = Math.round(total * 10) / 10.0;
        int freight = (int) Math.ceil(Double.parseDouble(v[4])
                + Double.parseDouble(v[5]) * Math.max(0, total - 10) - 1e-9);
        JsonObject d = new JsonObject();
        d.addProperty("dCount", String.valueOf(freight));
        d.addProperty("costCount", String.valueOf(freight + EXTRA_DROP * (points.size() - 2)));
        d.addProperty("mileCount", String.valueOf(total));
        d.add("addrs", addrs);
        return d;
    }

    /** Road km between {lng, lat} points: great-circle km x 1.3, to one decimal. */
    static double roadKm(double[] a, double[] b) {
        return Math.round(km(a, b) * 1.3 * 10) / 10.0;
    }

    /** Great-circle km between {lng, lat} points (earth radius 6371 km). */
    static double km(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Drive minutes at 60 km/h, rounded up. */
    static int minutes(double km) {
        return (int) Math.ceil(km - 1e-9);
    }

    /** The {lng, lat} point of two fields; a missing or malformed one fails with the message. */
    static double[] point(JsonObject q, String lng, String lat, String message) {
        return point(Json.trim(q, lng), Json.trim(q, lat), message);
    }

    /** The {lng, lat} point of two texts; a missing or malformed one fails with the message. */
    static double[] point(String lng, String lat, String message) {
        try {
            double x = Double.parseDouble(lng);
            double y = Double.parseDouble(lat);
            if (Math.abs(x) <= 180 && Math.abs(y) <= 90 && (x != 0 || y != 0)) {
                return new double[] {x, y};
            }
        } catch (RuntimeException e) {
            // falls through to the failure
        }
        throw new Fail(message);
    }

    /** A positive number field; else fails with the message. */
    static double amount(JsonObject q, String name, String message) {
        double d = Orders.number(Json.trim(q, name), message);
        if (d > 0) {
            return d;
        }
        throw new Fail(message);
    }

    private static JsonObject vehicle(String[] v) {
        JsonObject o = new JsonObject();
        o.addProperty("type", v[0]);
        o.addProperty("name", v[1]);
        return o;
    }
}

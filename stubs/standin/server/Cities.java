/*
 * Stand-in for the app's server (shipper backend): the served area, i.e. the provinces, cities
 * and districts it has opened (real names and administrative codes), the city lists of the
 * pickers and the channel (business line) that serves a pickup city, for gen B (ApiStores).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The opened area: a province -> city -> district tree. Rules: whole-vehicle (01.carload) orders
 * run between any opened cities; LTL (02.ltl_rate) lines run only between cities of the same
 * province. Every opened city has one channel, "CH" + its city code.
 */
final class Cities {

    /** Per province: its {code, name}, then per city {code, name, district code, district name, ...}. */
    private static final String[][][] TREE = {
        {{"310000", "上海市"},
            {"310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310106", "静安区", "310112", "闵行区",
                "310115", "浦东新区"}},
        {{"320000", "江苏省"},
            {"320100", "南京市", "320102", "玄武区", "320104", "秦淮区", "320106", "鼓楼区"},
            {"320200", "无锡市", "320205", "锡山区", "320206", "惠山区", "320211", "滨湖区", "320213", "梁溪区",
                "320214", "新吴区"},
            {"320500", "苏州市", "320505", "虎丘区", "320506", "吴中区", "320507", "相城区", "320508", "姑苏区"}},
        {{"330000", "浙江省"},
            {"330100", "杭州市", "330102", "上城区", "330106", "西湖区", "330108", "滨江区"},
            {"330200", "宁波市", "330203", "海曙区", "330205", "江北区"}},
        {{"110000", "北京市"},
            {"110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区"}},
        {{"440000", "广东省"},
            {"440100", "广州市", "440104", "越秀区", "440105", "海珠区", "440106", "天河区"},
            {"440300", "深圳市", "440304", "福田区", "440305", "南山区", "440306", "宝安区"}},
    };

    /** A province, city or district. */
    static final class Place {
        final String code, name;
        final Place parent;
        final List<Place> children = new ArrayList<>();

        Place(String code, String name, Place parent) {
            this.code = code;
            this.name = name;
            this.parent = parent;
        }
    }

    private static final List<Place> PROVINCES = new ArrayList<>();
    private static final Map<String, Place> CITIES = new LinkedHashMap<>();
    private static final Map<String, Place> DISTRICTS = new LinkedHashMap<>();

    static {
        for (String[][] p : TREE) {
            Place province = new Place(p[0][0], p[0][1], null);
            PROVINCES.add(province);
            for (int i = 1; i < p.length; i++) {
                Place city = new Place(p[i][0], p[i][1], province);
                province.children.add(city);
                CITIES.put(city.code, city);
                for (int j = 2; j < p[i].length; j += 2) {
                    Place d = new Place(p[i][j], p[i][j + 1], city);
                    city.children.add(d);
                    DISTRICTS.put(d.code, d);
                }
            }
        }
    }

    /** The opened city of that code, or null. */
    static Place city(String code) {
        return code == null ? null : CITIES.get(code.trim());
    }

    /** The opened district of that code in that city; fails when either is not opened or they don't match. */
    static Place district(String cityCode, String districtCode) {
        Place city = city(cityCode);
        if (city == null) {
            throw new Fail("该城市暂未开通服务");
        }
        Place d = districtCode == null ? null : DISTRICTS.get(districtCode.trim());
        if (d == null || d.parent != city) {
            throw new Fail("该区县不在所选城市或暂未开通服务");
        }
        return d;
    }

    /** The channel serving pickups in that city. */
    static String channelOf(Place city) {
        return "CH" + city.code;
    }

    /** The city a channel serves, or null for an unknown channel. */
    static Place cityOfChannel(String channelNo) {
        return channelNo != null && channelNo.startsWith("CH") ? city(channelNo.substring(2)) : null;
    }

    /** Whether an order of that delivery type may run from one city to the other. */
    static boolean served(String deliveryType, Place from, Place to) {
        return !"02.ltl_rate".equals(deliveryType) || from.parent == to.parent;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "party/prop/opencitys", this::openCities);
        s.route(b + "party/prop/initcities", q -> cities(all()));
        s.route(b + "party/prop/destcities", q -> cities(all()));
        s.route(b + "bill/comm/initcities", this::initCities);
        s.route(b + "bill/comm/destcities", this::destCities);
        s.route(b + "bill/comm/channelno", this::channelNo);
    }

    /**
     * SelectAddressParameter {apiInfo, mobile} -> SelectAddressModel {data: [{shortDescr, areaCode,
     * cityList: [{shortDescr, areaCode, areaList: [{shortDescr, areaCode}]}]}]}: the whole tree.
     */
    private JsonObject openCities(JsonObject q) {
        JsonArray provinces = new JsonArray();
        for (Place p : PROVINCES) {
            JsonObject po = place(p);
            JsonArray cities = new JsonArray();
            for (Place c : p.children) {
                JsonObject co = place(c);
                JsonArray areas = new JsonArray();
                for (Place d : c.children) {
                    areas.add(place(d));
                }
                co.add("areaList", areas);
                cities.add(co);
            }
            po.add("cityList", cities);
            provinces.add(po);
        }
        return Json.ok(provinces);
    }

    /** InitCitiesParameter {basicStr, deliveryType} -> InitCitiesModel: the pickup cities (all opened cities). */
    private JsonObject initCities(JsonObject q) {
        deliveryType(q);
        return cities(all());
    }

    /**
     * DestCitiesParameter {basicStr, initCityCode, initDistrictCode, deliveryType} -> DestCitiesModel:
     * the delivery cities served from that pickup (LTL: the same province only).
     */
    private JsonObject destCities(JsonObject q) {
        String type = deliveryType(q);
        Place from = district(Json.trim(q, "initCityCode"), Json.trim(q, "initDistrictCode")).parent;
        List<Place> to = new ArrayList<>();
        for (Place c : CITIES.values()) {
            if (served(type, from, c)) {
                to.add(c);
            }
        }
        return cities(to);
    }

    /** ChannelNoParameter {city, area} (codes of the pickup) -> ChannelNoModel {data: {channelNo}}. */
    private JsonObject channelNo(JsonObject q) {
        Place city = district(Json.trim(q, "city"), Json.trim(q, "area")).parent;
        JsonObject d = new JsonObject();
        d.addProperty("channelNo", channelOf(city));
        return Json.ok(d);
    }

    private static String deliveryType(JsonObject q) {
        String type = Json.str(q, "deliveryType");
        if (!"01.carload".equals(type) && !"02.ltl_rate".equals(type)) {
            throw new Fail("运输方式错误");
        }
        return type;
    }

    private static List<Place> all() {
        return new ArrayList<>(CITIES.values());
    }

    /** CityCommonModel {data: [{cityName, cityCode, areaList: [{areaName, areaCode}]}]}. */
    private static JsonObject cities(List<Place> cities) {
        JsonArray data = new JsonArray();
        for (Place c : cities) {
            JsonObject co = new JsonObject();
            co.addProperty("cityName", c.name);
            co.addProperty("cityCode", c.code);
            JsonArray areas = new JsonArray();
            for (Place d : c.children) {
                JsonObject ao = new JsonObject();
                ao.addProperty("areaName", d.name);
                ao.addProperty("areaCode", d.code);
                areas.add(ao);
            }
            co.add("areaList", areas);
            data.add(co);
        }
        return Json.ok(data);
    }

    private static JsonObject place(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("shortDescr", p.name);
        o.addProperty("areaCode", p.code);
        return o;
    }
}

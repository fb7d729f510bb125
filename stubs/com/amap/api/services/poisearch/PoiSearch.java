// Stand-in for AMap search SDK's (old API) com.amap.api.services.poisearch.PoiSearch. The SDK asks the
// vendor's servers with an API key; this one searches the place list places.txt next to this class (read
// from the class path). A place matches when its name or address contains the keyword (an empty keyword
// matches all), it lies in the query's city (given as name, telephone code, city adcode or district
// adcode; none means everywhere) and, with a SearchBound, within the radius of the centre. The first page
// (20 places) is answered asynchronously on the main Looper with the old SDK's success code 0. When a
// city-limited search finds nothing there, the result names the cities where the keyword matched.
// The category argument is kept in the Query but not filtered on (the callers pass none).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;

        public Query(String query, String ctgr) {
            this(query, ctgr, null);
        }

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return same(query, other.query) && same(ctgr, other.ctgr) && same(city, other.city);
        }

        @Override
        public int hashCode() {
            int h = query == null ? 0 : query.hashCode();
            h = 31 * h + (ctgr == null ? 0 : ctgr.hashCode());
            return 31 * h + (city == null ? 0 : city.hashCode());
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private static final int SUCCESS = 0;
    private static final int PAGE_SIZE = 20;
    private static List<Place> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The listener is read when the search starts, so one set after this call hears nothing.
        // The search runs on the calling thread, including the first load of places.txt, and only
        // the answer is posted; the SDK does the search off the caller's thread.
        final OnPoiSearchListener target = listener;
        final PoiResult result = search(query, bound);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // The code is always 0 here. The SDK answers with an error code when a request
                    // fails, and this stub never reports one.
                    target.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query query, final SearchBound bound) {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase();
        List<Place> byKeyword = new ArrayList<Place>();
        for (Place place : places()) {
            if (keyword.isEmpty() || place.title.toLowerCase().contains(keyword)
                    || place.address.toLowerCase().contains(keyword)) {
                byKeyword.add(place);
            }
        }
        List<Place> inCity = new ArrayList<Place>();
        for (Place place : byKeyword) {
            if (isBlank(query.city) || place.inCity(query.city.trim())) {
                inCity.add(place);
            }
        }
        List<Place> found = new ArrayList<Place>();
        for (Place place : inCity) {
            if (bound == null || bound.center == null || distance(bound.center, place.point) <= bound.radiusInMeters) {
                found.add(place);
            }
        }
        if (bound != null && bound.center != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(distance(bound.center, a.point), distance(bound.center, b.point));
                }
            });
        }
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        for (Place place : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            pois.add(new PoiItem(place.id, place.point, place.title, place.address,
                    place.cityName, place.adName, place.adCode));
        }
        List<SuggestionCity> suggestions = new ArrayList<SuggestionCity>();
        if (inCity.isEmpty() && !isBlank(query.city)) {
            Map<String, SuggestionCity> byCity = new LinkedHashMap<String, SuggestionCity>();
            for (Place place : byKeyword) {
                if (!byCity.containsKey(place.cityAdCode)) {
                    byCity.put(place.cityAdCode,
                            new SuggestionCity(place.cityName, place.cityCode, place.cityAdCode));
                }
            }
            suggestions.addAll(byCity.values());
        }
        return new PoiResult(query, pois, suggestions);
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> loaded = new ArrayList<Place>();
            InputStream in = PoiSearch.class.getResourceAsStream("places.txt");
            // A missing or unreadable places.txt throws IllegalStateException from searchPOIAsyn
            // on the caller's thread instead of reaching the listener. places stays null, so the
            // next search tries the load again.
            if (in == null) {
                throw new IllegalStateException("places.txt is not on the class path next to " + PoiSearch.class.getName());
            }
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        String[] f = line.split("\t");
                        // Each place line needs at least ten tab-separated fields: id, name,
                        // address, latitude, longitude, city name, telephone code, city adcode,
                        // district name and district adcode. Lines that are blank or start with #
                        // are skipped.
                        loaded.add(new Place(f[0], f[1], f[2],
                                new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4])),
                                f[5], f[6], f[7], f[8], f[9]));
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read places.txt", e);
            }
            places = loaded;
        }
        return places;
    }

    private static final class Place {
        final String id;
        final String title;
        final String address;
        final LatLonPoint point;
        final String cityName;
        final String cityCode;
        final String cityAdCode;
        final String adName;
        final String adCode;

        Place(String id, String title, String address, LatLonPoint point, String cityName,
              String cityCode, String cityAdCode, String adName, String adCode) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.point = point;
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.cityAdCode = cityAdCode;
            this.adName = adName;
            this.adCode = adCode;
        }

        /** city: a city name (with or without 市), telephone code, city adcode or district adcode. */
        boolean inCity(String city) {
            return withoutShi(city).equals(withoutShi(cityName))
                    || city.equals(cityCode)
                    || city.equals(cityAdCode)
                    || city.equals(adCode)
                    || city.equals(adCode.substring(0, 4) + "00");
        }

        private static String withoutShi(String name) {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }
}

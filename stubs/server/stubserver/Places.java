// The stand-in server's places: the child device's latest, most visited and daily places, geofences and their
// crossings (from the data file's locations), and Mapbox's forward and reverse geocoding over the data file's places.
package stubserver;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Places {
    /** The map access token the server hands out (/common/get_mapbox_token); geocoding answers no other. */
    static final String MAP_TOKEN = "stub-map-token";
    private static final String GEOCODING = "/geocoding/v5/mapbox.places/";

    private record Fence(int id, int deviceId, String name, String address, double lat, double lng, int radius, int isEmail) {}

    private final ChildData data;
    private final Map<Integer, Fence> fences = new LinkedHashMap<>();   // id -> fence, oldest first
    private int nextFence = 1;

    Places(ChildData data) {
        this.data = data;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_real_time_location", true, this::realTime);
        server.route("/parent/get_location_history", true, r -> withDevice(r, (d, visits) -> StubServer.Reply.ok(Json.obj("list",
                visits.stream().filter(v -> r.field("date").equals(ChildData.dateOf(v))).map(v -> Json.obj("address", v.get("address"),
                        "time", v.get("time"), "latitude", v.get("lat"), "longitude", v.get("lng"))).toList()))));
        server.route("/parent/get_geofence_list", true, r -> withDevice(r, (d, visits) -> StubServer.Reply.ok(Json.obj("geofence_list",
                fences.values().stream().filter(f -> f.deviceId == d.deviceId).map(Places::fenceJson).toList()))));
        server.route("/parent/add_geofence", true, r -> saveFence(r, 0));
        server.route("/parent/update_geofence", true, r -> saveFence(r, Integer.parseInt(r.field("id"))));
        server.route("/parent/delete_geofence", true, this::deleteFences);
        server.route("/parent/get_geofence_record", true, this::fenceRecord);
        server.route(GEOCODING, false, this::geocoding);
    }

    private interface DeviceHandler {
        StubServer.Reply handle(Account.Device device, List<Map<String, Object>> visits);
    }

    /** Runs the handler with the bound device of the device_id field and its places, oldest first. */
    private StubServer.Reply withDevice(StubServer.Request r, DeviceHandler handler) {
        return Devices.withBound(r, bound -> {
            List<Map<String, Object>> visits = new ArrayList<>(ChildData.list(data.device(bound.deviceCode), "locations"));
            visits.sort(Comparator.comparing(Places::when));
            return handler.handle(bound, visits);
        });
    }

    private static String when(Map<String, Object> visit) {
        return ChildData.dateOf(visit) + " " + visit.get("time");
    }

    /** The latest place, and the places visited most (most first, then the latest visited). */
    private StubServer.Reply realTime(StubServer.Request r) {
        return withDevice(r, (d, visits) -> {
            Map<String, Object> latest = visits.isEmpty() ? null : visits.get(visits.size() - 1);
            Map<String, List<Map<String, Object>>> byAddress = new LinkedHashMap<>();
            for (Map<String, Object> v : visits) byAddress.computeIfAbsent((String) v.get("address"), a -> new ArrayList<>()).add(v);
            List<Object> most = byAddress.values().stream()
                    .sorted(Comparator.<List<Map<String, Object>>>comparingInt(List::size).thenComparing(l -> when(l.get(l.size() - 1))).reversed())
                    .limit(5).map(l -> (Object) place(l.get(l.size() - 1), "location_count", l.size())).toList();
            return StubServer.Reply.ok(Json.obj("latest_location", latest == null ? null : place(latest), "most_visited_list", most));
        });
    }

    private static Map<String, Object> place(Map<String, Object> visit, Object... more) {
        Map<String, Object> p = Json.obj("address", visit.get("address"), "latitude", String.valueOf(visit.get("lat")),
                "longitude", String.valueOf(visit.get("lng")), "time", when(visit));
        for (int i = 0; i < more.length; i += 2) p.put((String) more[i], more[i + 1]);
        return p;
    }

    private static Map<String, Object> fenceJson(Fence f) {
        return Json.obj("id", f.id, "name", f.name, "address", f.address, "latitude", String.valueOf(f.lat),
                "longitude", String.valueOf(f.lng), "radius", String.valueOf(f.radius), "is_email", f.isEmail);
    }

    /** Adds (id 0) or changes a fence of the device; a fence's name is unique on its device. */
    private StubServer.Reply saveFence(StubServer.Request r, int id) {
        return withDevice(r, (d, visits) -> {
            String name = r.field("name").trim();
            String address = r.field("address").trim();
            Fence old = fences.get(id);
            if (id != 0 && (old == null || old.deviceId != d.deviceId)) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such geofence");
            if (name.isEmpty() || address.isEmpty()) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            for (Fence f : fences.values()) {
                if (f.deviceId == d.deviceId && f.id != id && f.name.equals(name)) {
                    return StubServer.Reply.fail(StubServer.BAD_PARAMS, "A geofence with this name already exists");
                }
            }
            int newId = id == 0 ? nextFence++ : id;
            fences.put(newId, new Fence(newId, d.deviceId, name, address, Double.parseDouble(r.field("latitude")),
                    Double.parseDouble(r.field("longitude")), Integer.parseInt(r.field("radius")), "1".equals(r.field("is_email")) ? 1 : 0));
            return StubServer.Reply.ok(Json.obj("id", newId));
        });
    }

    private StubServer.Reply deleteFences(StubServer.Request r) {
        return withDevice(r, (d, visits) -> {
            List<Integer> ids = new ArrayList<>();
            for (String s : r.field("ids").split(",")) {
                Fence f = s.isBlank() ? null : fences.get(Integer.parseInt(s.trim()));
                if (f == null || f.deviceId != d.deviceId) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such geofence");
                ids.add(f.id);
            }
            ids.forEach(fences::remove);
            return StubServer.Reply.ok(Json.obj());
        });
    }

    /** The day's crossings of the fence: status 0 entered, 1 left (the child starts outside every fence). */
    private StubServer.Reply fenceRecord(StubServer.Request r) {
        return withDevice(r, (d, visits) -> {
            Fence f = fences.get(Integer.parseInt(r.field("geofence_id")));
            if (f == null || f.deviceId != d.deviceId) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such geofence");
            List<Object> records = new ArrayList<>();
            boolean inside = false;
            for (Map<String, Object> v : visits) {
                boolean now = metres(f.lat, f.lng, num(v.get("lat")), num(v.get("lng"))) <= f.radius;
                if (now != inside && r.field("date").equals(ChildData.dateOf(v))) records.add(Json.obj("date", when(v), "status", now ? 0 : 1));
                inside = now;
            }
            return StubServer.Reply.ok(Json.obj("geofence_record", records));
        });
    }

    /** Mapbox geocoding: "{text}.json" finds the places whose name or address has the text, nearest the proximity
     *  point first; "{lng},{lat}.json" gives the places within 1 km of the point, nearest first. */
    private StubServer.Reply geocoding(StubServer.Request r) {
        if (!MAP_TOKEN.equals(r.field("access_token"))) {
            return StubServer.Reply.raw(401, Json.obj("message", "Not Authorized - Invalid Token"));
        }
        String encoded = r.path().substring(GEOCODING.length());
        String query = URLDecoder.decode(encoded.replace("+", "%2B"), UTF_8).replaceFirst("\\.json$", "");
        String[] point = query.split(",");
        boolean reverse = point.length == 2 && point[0].trim().matches("-?[0-9.]+") && point[1].trim().matches("-?[0-9.]+");
        String[] near = reverse ? point : r.field("proximity").split(",");
        double lng = near.length == 2 ? Double.parseDouble(near[0].trim()) : 0;
        double lat = near.length == 2 ? Double.parseDouble(near[1].trim()) : 0;
        String text = query.trim().toLowerCase(Locale.ROOT);
        List<Object> features = data.places().stream()
                .filter(p -> reverse ? metres(lat, lng, num(p.get("lat")), num(p.get("lng"))) <= 1000
                        : (p.get("name") + " " + p.get("address")).toLowerCase(Locale.ROOT).contains(text))
                .sorted(Comparator.comparingDouble(p -> metres(lat, lng, num(p.get("lat")), num(p.get("lng")))))
                .map(p -> (Object) Json.obj("type", "Feature", "text", p.get("name"), "place_name", p.get("name") + ", " + p.get("address"),
                        "center", List.of(p.get("lng"), p.get("lat")), "geometry", Json.obj("type", "Point", "coordinates", List.of(p.get("lng"), p.get("lat")))))
                .toList();
        return StubServer.Reply.raw(200, Json.obj("type", "FeatureCollection", "query", List.of(query), "features", features));
    }

    private static double num(Object o) {
        return ((Number) o).doubleValue();
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.asin(Math.sqrt(a));
    }

    void reset() {
        fences.clear();
        nextFence = 1;
    }
}

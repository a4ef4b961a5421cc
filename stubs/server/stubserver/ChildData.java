// The stand-in server's child devices, read from its data file (stubs/server/child-data.json, or -Dstub.server.data):
// what the kids app on each device would have reported.
package stubserver;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChildData {
    private final List<Map<String, Object>> devices;
    private final List<Map<String, Object>> places;

    @SuppressWarnings("unchecked")
    ChildData() {
        Path file = Path.of(System.getProperty("stub.server.data", "stubs/server/child-data.json"));
        try {
            Map<String, Object> data = new Moshi.Builder().build().adapter(Map.class).fromJson(Files.readString(file));
            devices = (List<Map<String, Object>>) data.get("devices");
            places = (List<Map<String, Object>>) data.getOrDefault("places", List.of());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device's record, or null if no such device reported. */
    Map<String, Object> device(String deviceCode) {
        for (Map<String, Object> d : devices) if (deviceCode.equals(d.get("device_code"))) return d;
        return null;
    }

    /** The places that geocoding finds: name, address, lat, lng. */
    List<Map<String, Object>> places() {
        return places;
    }

    /** The device whose kids app shows this binding code, or null. */
    Map<String, Object> deviceWithCode(String bindCode) {
        for (Map<String, Object> d : devices) if (bindCode.equals(d.get("bind_code"))) return d;
        return null;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_permission", true, r -> {
            Map<String, Object> d = device(r.field("device_code"));
            boolean bound = r.account().devices.stream().anyMatch(b -> b.deviceCode.equals(r.field("device_code")));
            if (d == null || !bound) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such device");
            return StubServer.Reply.ok(Json.obj("permission_data", Json.write(d.get("permissions"))));
        });
        server.route("/parent/get_home_page_data", true, r -> Devices.withBound(r, bound -> homePage(bound, r)));
        server.route("/common/get_app_info", true, r -> StubServer.Reply.ok(appInfo(r.field("package_name"))));
    }

    /** The device's home page for a date (yyyy-MM-dd): its most used apps, the day's total and its places, latest first. */
    private StubServer.Reply homePage(Account.Device bound, StubServer.Request r) {
        Map<String, Object> d = device(bound.deviceCode);
        String date = r.field("date");
        Map<String, Integer> minutes = new LinkedHashMap<>();   // package -> minutes that day
        int total = 0;
        for (Map<String, Object> use : list(d, "usage")) {
            if (!date.equals(dateOf(use))) continue;
            int m = ((Number) use.get("minutes")).intValue();
            minutes.merge((String) use.get("package_name"), m, Integer::sum);
            total += m;
        }
        List<Object> apps = new ArrayList<>();
        int sum = total;
        minutes.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Map<String, Object> app = app(d, e.getKey());
            apps.add(Json.obj("icon", app.get("icon"), "app_name", app.get("name"),
                    "percent", e.getValue() * 100 / sum, "duration", duration(e.getValue())));
        });
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map<String, Object> place : list(d, "locations")) if (date.equals(dateOf(place))) places.add(place);
        places.sort((a, b) -> ((String) b.get("time")).compareTo((String) a.get("time")));
        List<Object> history = new ArrayList<>();
        for (Map<String, Object> place : places) history.add(Json.obj("time",
                LocalDate.parse(date).getDayOfMonth() + " " + place.get("time"), "address", place.get("address")));
        return StubServer.Reply.ok(Json.obj("app_list", apps, "total_time", duration(total), "history_locations", history));
    }

    /** An app of any device, by package name (null fields if none reported it). */
    private Map<String, Object> appInfo(String packageName) {
        for (Map<String, Object> d : devices) {
            Map<String, Object> app = app(d, packageName);
            if (app.get("name") != null) return app;
        }
        return app(Map.of(), packageName);
    }

    private static Map<String, Object> app(Map<String, Object> d, String packageName) {
        for (Map<String, Object> app : list(d, "apps")) if (packageName.equals(app.get("package_name"))) return app;
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("package_name", packageName);
        none.put("name", null);
        none.put("icon", null);
        return none;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> d, String name) {
        return (List<Map<String, Object>>) d.getOrDefault(name, List.of());
    }

    /** A record's date: "days_ago" days before today. */
    static String dateOf(Map<String, Object> record) {
        return LocalDate.now().minusDays(((Number) record.get("days_ago")).longValue()).toString();
    }

    static String duration(int minutes) {
        return minutes >= 60 ? minutes / 60 + "h " + minutes % 60 + "m" : minutes + "m";
    }

    /** The account's new device made from the device's record (numbers in the file are read as doubles). */
    static Account.Device toDevice(Map<String, Object> d, int deviceId) {
        Account.Device device = new Account.Device();
        device.deviceId = deviceId;
        device.deviceCode = (String) d.get("device_code");
        device.deviceName = (String) d.get("device_name");
        device.monitorName = (String) d.get("monitor_name");
        device.monitorAge = ((Number) d.get("monitor_age")).intValue();
        device.monitorSex = ((Number) d.get("monitor_sex")).intValue();
        device.monitorBirthday = (String) d.get("monitor_birthday");
        device.appVersion = (String) d.get("app_version");
        device.appType = ((Number) d.get("app_type")).intValue();
        device.status = 1;
        return device;
    }
}

// The stand-in server's app limits: each bound device's app restrictions (block, scheduled access, scheduled block) over the apps its data file lists.
package stubserver;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class AppLimits {
    static final int BLOCK = 1;
    static final int SCHEDULED_ACCESS = 2;
    static final int SCHEDULED_BLOCK = 3;
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    private static final Pattern WEEK = Pattern.compile("[0-6](,[0-6])*");

    /** One restriction: its type, the apps' ids, its schedule ({week, start_period, end_period, status}; none for BLOCK). */
    private record Restriction(int id, int type, List<Integer> appIds, List<Map<String, Object>> rules) {}

    private final ChildData childData;
    private final Map<Integer, List<Restriction>> restrictions = new HashMap<>();   // device id -> restrictions, oldest first
    private int nextId = 1;

    AppLimits(ChildData childData) {
        this.childData = childData;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_app_restriction_list", true, r -> withDevice(r, this::restrictionList));
        server.route("/parent/get_app_list", true, r -> withDevice(r, (d, q) -> appList(d, List.of())));
        server.route("/parent/get_app_list_edit", true, r -> withDevice(r, (d, q) -> appList(d, ids(q.field("app_restriction_id")))));
        server.route("/parent/get_app_restriction", true, r -> withDevice(r, this::oneApp));
        server.route("/parent/add_app_restriction", true, r -> save(r, false));
        server.route("/parent/update_app_restriction", true, r -> save(r, true));
        server.route("/parent/delete_app_restriction", true, r -> withDevice(r, (d, q) -> {
            List<Integer> ids = ids(q.field("app_restriction_id"));
            List<Restriction> list = of(d);
            if (ids.isEmpty() || !ids.stream().allMatch(id -> list.stream().anyMatch(x -> x.id() == id))) return bad("No such rule");
            list.removeIf(x -> ids.contains(x.id()));
            return StubServer.Reply.ok(Json.obj());
        }));
    }

    private interface DeviceHandler {
        StubServer.Reply handle(Account.Device device, StubServer.Request request);
    }

    private static StubServer.Reply withDevice(StubServer.Request r, DeviceHandler handler) {
        return Devices.withBound(r, d -> handler.handle(d, r));
    }

    private StubServer.Reply restrictionList(Account.Device d, StubServer.Request r) {
        Map<Integer, List<Object>> byType = Map.of(BLOCK, new ArrayList<>(), SCHEDULED_ACCESS, new ArrayList<>(), SCHEDULED_BLOCK, new ArrayList<>());
        for (Restriction x : of(d)) {
            byType.get(x.type()).add(Json.obj("app_restriction_id", x.id(), "application_data", apps(d, x.appIds()), "rule_list", x.rules()));
        }
        return StubServer.Reply.ok(Json.obj("is_can_add", 1, "always_unavailable_data", byType.get(BLOCK),
                "parttime_available_data", byType.get(SCHEDULED_ACCESS), "parttime_unavailable_data", byType.get(SCHEDULED_BLOCK)));
    }

    /** The device's apps grouped by category; apps held by restrictions other than those named in editing are left out. */
    private StubServer.Reply appList(Account.Device d, List<Integer> editing) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> app : ChildData.list(childData.device(d.deviceCode), "apps")) {
            int id = ((Number) app.get("id")).intValue();
            boolean heldElsewhere = of(d).stream().anyMatch(x -> !editing.contains(x.id()) && x.appIds().contains(id));
            if (editing.isEmpty() || !heldElsewhere) groups.computeIfAbsent((String) app.get("category"), k -> new ArrayList<>()).add(appBean(app));
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((name, apps) -> list.add(Json.obj("type_name", name, "app_list", apps)));
        return StubServer.Reply.ok(Json.obj("list", list));
    }

    /** One app's restriction by package name: type null and no schedule when it has none; no app data if the device lacks it. */
    private StubServer.Reply oneApp(Account.Device d, StubServer.Request r) {
        Map<String, Object> app = null;
        for (Map<String, Object> a : ChildData.list(childData.device(d.deviceCode), "apps")) {
            if (a.get("package_name").equals(r.field("package_name"))) app = a;
        }
        if (app == null) return StubServer.Reply.ok(Json.obj("type", null, "application_data", List.of(), "rule_list", List.of()));
        int id = ((Number) app.get("id")).intValue();
        Restriction held = of(d).stream().filter(x -> x.appIds().contains(id)).findFirst().orElse(null);
        return StubServer.Reply.ok(Json.obj("type", held == null ? null : held.type(), "application_data", List.of(appBean(app)),
                "rule_list", held == null ? List.of() : held.rules()));
    }

    /**
     * Add or edit from the JSON body {type, application_ids, rules?, app_restriction_id?, del_app_restriction_id?, device_id}.
     * An app is held by one restriction only: saving takes the apps out of the others (an emptied one goes). A blocked app
     * is a restriction of its own; a schedule group keeps its id when edited.
     */
    @SuppressWarnings("unchecked")
    private StubServer.Reply save(StubServer.Request r, boolean edit) {
        Map<String, Object> body;
        try {
            body = new Moshi.Builder().build().adapter(Map.class).fromJson(r.body());
        } catch (IOException | RuntimeException e) {
            return bad("Invalid parameters");
        }
        if (body == null || !(body.get("device_id") instanceof Number deviceId) || !(body.get("type") instanceof Number t)) return bad("Invalid parameters");
        Account.Device d = r.account().devices.stream().filter(x -> x.deviceId == deviceId.intValue()).findFirst().orElse(null);
        if (d == null) return Devices.noDevice();
        int type = t.intValue();
        List<Integer> appIds = new ArrayList<>();
        for (Object id : (List<Object>) body.getOrDefault("application_ids", List.of())) appIds.add(((Number) id).intValue());
        List<Integer> deviceApps = new ArrayList<>();
        for (Map<String, Object> app : ChildData.list(childData.device(d.deviceCode), "apps")) deviceApps.add(((Number) app.get("id")).intValue());
        if (type < BLOCK || type > SCHEDULED_BLOCK || appIds.isEmpty() || !deviceApps.containsAll(appIds)) return bad("Invalid parameters");
        List<Map<String, Object>> rules = new ArrayList<>();
        if (type != BLOCK) {
            for (Map<String, Object> rule : (List<Map<String, Object>>) body.getOrDefault("rules", List.of())) {
                if (!valid(rule)) return bad("Invalid schedule");
                Object status = rule.get("status");
                rules.add(Json.obj("week", rule.get("week"), "start_period", rule.get("start_period"), "end_period", rule.get("end_period"),
                        "status", status instanceof Number n ? n.intValue() : 1));
            }
            if (rules.isEmpty()) return bad("Add at least one schedule");
        }
        List<Restriction> list = of(d);
        Integer keepId = null;
        if (edit) {
            Object id = body.get("app_restriction_id");
            Restriction old = id instanceof Number n ? list.stream().filter(x -> x.id() == n.intValue()).findFirst().orElse(null) : null;
            if (old == null) return bad("No such rule");
            list.remove(old);
            if (type != BLOCK) keepId = old.id();
        }
        List<Integer> deleted = ids(String.valueOf(body.getOrDefault("del_app_restriction_id", "")));
        list.removeIf(x -> deleted.contains(x.id()));
        for (int i = list.size() - 1; i >= 0; i--) {
            Restriction x = list.get(i);
            List<Integer> left = new ArrayList<>(x.appIds());
            left.removeAll(appIds);
            if (left.isEmpty()) list.remove(i);
            else list.set(i, new Restriction(x.id(), x.type(), left, x.rules()));
        }
        if (type == BLOCK) {
            for (int app : appIds) list.add(new Restriction(nextId++, BLOCK, List.of(app), List.of()));
        } else {
            list.add(new Restriction(keepId != null ? keepId : nextId++, type, appIds, rules));
        }
        return StubServer.Reply.ok(Json.obj());
    }

    /** A schedule: week days 0-6 (Sunday 0), "HH:mm" start and end. */
    private static boolean valid(Map<String, Object> rule) {
        return rule.get("week") instanceof String w && WEEK.matcher(w).matches()
                && rule.get("start_period") instanceof String s && TIME.matcher(s).matches()
                && rule.get("end_period") instanceof String e && TIME.matcher(e).matches();
    }

    private List<Restriction> of(Account.Device d) {
        return restrictions.computeIfAbsent(d.deviceId, k -> new ArrayList<>());
    }

    private List<Object> apps(Account.Device d, List<Integer> ids) {
        List<Object> apps = new ArrayList<>();
        for (Map<String, Object> app : ChildData.list(childData.device(d.deviceCode), "apps")) {
            if (ids.contains(((Number) app.get("id")).intValue())) apps.add(appBean(app));
        }
        return apps;
    }

    private static Map<String, Object> appBean(Map<String, Object> app) {
        return Json.obj("id", ((Number) app.get("id")).intValue(), "icon", app.get("icon"), "app_name", app.get("name"),
                "package_name", app.get("package_name"));
    }

    /** "5,9" -> [5, 9]; blanks and non-numbers are left out. */
    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        for (String s : joined.split(",")) if (s.trim().matches("\\d+")) ids.add(Integer.parseInt(s.trim()));
        return ids;
    }

    private static StubServer.Reply bad(String msg) {
        return StubServer.Reply.fail(StubServer.BAD_PARAMS, msg);
    }

    void reset() {
        restrictions.clear();
        nextId = 1;
    }
}

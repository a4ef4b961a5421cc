// The stand-in server's endpoints for the account pages: profile changes, feedback, dynamic code, help and about.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MePages {
    private String version = "3.0.1";
    private boolean forced;
    private static final List<String[]> QUESTIONS = List.of(
            new String[] {"How do I bind my child's phone?", "Install the kids app on the child's phone, then scan its code from Home > Add device."},
            new String[] {"Why is the location not updating?", "Check that the child's phone is online and that location permission is granted."},
            new String[] {"How do I cancel my subscription?", "Open Google Play > Payments & subscriptions and cancel the plan there."});

    /** Tips of the hot-tips service: id, title, description. */
    private static final List<String[]> TIPS = List.of(
            new String[] {"1", "Set a bedtime", "Lock the child's phone at night with Screen Time."},
            new String[] {"2", "Safe places", "Get an alert when your child leaves school with a geofence."});

    /** A notification of an account. */
    private static final class Notice {
        final int id;
        final String title;
        final String content;
        final int appPageId;
        final long addTime = System.currentTimeMillis() / 1000;
        int seen;

        Notice(int id, String title, String content, int appPageId) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.appPageId = appPageId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Account, List<Notice>> notices = new HashMap<>();
    private int nextNotice = 1;
    private final Map<Account, String> dynamicCodes = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();

    void addRoutes(StubServer server) {
        server.route("/user/update_user_info", true, r -> {
            Account a = r.account();
            if (r.fields().containsKey("user_nickname")) a.nickname = r.field("user_nickname");
            if (r.fields().containsKey("avatar")) a.avatar = r.field("avatar");
            if (r.fields().containsKey("user_email")) a.noticeEmail = r.field("user_email");
            if (r.fields().containsKey("is_auto_renewal")) a.subscription.isAutoRenewal = Integer.parseInt(r.field("is_auto_renewal"));
            if (r.fields().containsKey("distance_unit_type")) a.distanceUnitType = Integer.parseInt(r.field("distance_unit_type"));
            return StubServer.Reply.ok(Json.obj());
        });
        // the upload is the change: the account's avatar becomes an address named after the image's content
        server.route("/user/avatar_upload", true, r -> {
            byte[] image = Base64.getMimeDecoder().decode(r.field("file"));
            if (image.length == 0 || r.field("file_type").isBlank()) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            r.account().avatar = "https://api.host.example/upload/avatar/" + UUID.nameUUIDFromBytes(image) + "." + r.field("file_type");
            return StubServer.Reply.ok(Json.obj());
        });
        server.route("/parent/set_fcm_token", true, r -> {
            if (r.field("push_token").isBlank()) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            r.account().pushToken = r.field("push_token");
            return StubServer.Reply.ok(Json.obj());
        });
        server.route("/parent/submit_feedback", true, r -> {
            if (r.field("content").isBlank()) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            feedback.add(r.field("email") + ": " + r.field("content"));
            return StubServer.Reply.ok(Json.obj());
        });
        server.route("/user/get_dynamic_code", true, r -> StubServer.Reply.ok(Json.obj("dynamic_code",
                dynamicCodes.computeIfAbsent(r.account(), a -> String.format("%04d", random.nextInt(10_000))))));
        server.route("/parent/get_qa_list", true, r -> {
            List<Object> list = new ArrayList<>();
            for (String[] q : QUESTIONS) list.add(Json.obj("title", q[0], "content", q[1]));
            return StubServer.Reply.ok(Json.obj("list", list));
        });
        server.route("/parent/get_system_message", true, r -> {
            List<Notice> all = notices.getOrDefault(r.account(), List.of());
            int page = Math.max(1, Integer.parseInt(r.field("page")));
            int size = Math.max(1, Integer.parseInt(r.field("page_size")));
            if ("1".equals(r.field("change_is_see"))) all.forEach(n -> n.seen = 1);
            List<Object> list = new ArrayList<>();
            for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {   // newest first
                Notice n = all.get(i);
                list.add(Json.obj("id", n.id, "title", n.title, "content", n.content, "add_time", String.valueOf(n.addTime),
                        "is_see", n.seen, "app_page_id", n.appPageId, "parameter", "{}"));
            }
            return StubServer.Reply.ok(Json.obj("list", list, "count", all.size()));
        });
        server.route("/parent/see_system_message", true, r -> {
            List<String> ids = List.of(r.field("ids").split(","));
            notices.getOrDefault(r.account(), List.of()).forEach(n -> { if (ids.contains(String.valueOf(n.id))) n.seen = 1; });
            return StubServer.Reply.ok(Json.obj());
        });
        // the hot-tips service answers with its own code (1 = ok) and no session
        server.route("/v3/getMessage", false, r -> {
            List<Object> items = new ArrayList<>();
            for (String[] t : TIPS) {
                items.add(Json.obj("id", Integer.parseInt(t[0]), "is_install", 0, "title", t[1], "description", t[2],
                        "date", "2026-12-01", "fromdate", 0, "todate", 0, "image", "", "icon", "", "url", "", "popup", 0,
                        "update_time", 0, "create_time", 0));
            }
            return new StubServer.Reply(1, "success", Json.obj("items", items));
        });
        // the map's access token is the server's setting; the map stand-in needs none
        server.route("/common/get_mapbox_token", true, r -> StubServer.Reply.ok(Json.obj("token", Places.MAP_TOKEN)));
        server.route("/parent/get_about", true, r -> StubServer.Reply.ok(Json.obj("what_is_new", "Version " + version + ": faster reports.")));
        // need_update: 1 when a newer version than the one asking (Monimaster-Api-Version) is out
        server.route("/common/get_app_update_info", false, r -> StubServer.Reply.ok(Json.obj(
                "need_update", version.equals(r.header("Monimaster-Api-Version")) ? 0 : 1, "version", version,
                "update_info", "Version " + version + ": faster reports.", "is_must_update", forced ? 1 : 0)));
    }

    void notify(Account account, String title, String content, int appPageId) {
        notices.computeIfAbsent(account, a -> new ArrayList<>()).add(new Notice(nextNotice++, title, content, appPageId));
    }

    void publish(String version, boolean forced) {
        this.version = version;
        this.forced = forced;
    }

    List<String> feedbackReceived() {
        return List.copyOf(feedback);
    }

    void reset() {
        dynamicCodes.clear();
        feedback.clear();
        notices.clear();
        nextNotice = 1;
        publish("3.0.1", false);
    }
}

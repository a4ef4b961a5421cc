// The stand-in server's endpoints for the account pages: profile changes, feedback, dynamic code, help and about.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MePages {
    static final String VERSION = "3.0.1";
    private static final List<String[]> QUESTIONS = List.of(
            new String[] {"How do I bind my child's phone?", "Install the kids app on the child's phone, then scan its code from Home > Add device."},
            new String[] {"Why is the location not updating?", "Check that the child's phone is online and that location permission is granted."},
            new String[] {"How do I cancel my subscription?", "Open Google Play > Payments & subscriptions and cancel the plan there."});

    private final SecureRandom random = new SecureRandom();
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
        server.route("/parent/get_about", true, r -> StubServer.Reply.ok(Json.obj("what_is_new", "Version " + VERSION + ": faster reports.")));
        server.route("/common/get_app_update_info", false, r -> StubServer.Reply.ok(Json.obj(
                "need_update", 0, "version", VERSION, "update_info", "Version " + VERSION + ": faster reports.")));
    }

    List<String> feedbackReceived() {
        return List.copyOf(feedback);
    }

    void reset() {
        dynamicCodes.clear();
        feedback.clear();
    }
}

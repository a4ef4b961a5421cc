// The stand-in server's shop: the plans it sells, orders, and the Google Play purchases reported for them.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Payments {
    static final int ORDER_UNKNOWN = 48013;
    static final int ALREADY_OWNED = 48012;

    /** A plan: server id, Google Play product id, name, days of VIP, prices. */
    record Plan(int id, String androidId, String name, int days, double price, double originalPrice, int sort, boolean recommended) {
        Map<String, Object> toJson() {
            return Json.obj("id", id, "android_id", androidId, "name", name, "description",
                    originalPrice > price ? "Save " + Math.round(100 - price * 100 / originalPrice) + "%" : "",
                    "average_price", Math.round(price * 100 / (days / 30.0)) / 100.0, "price", price,
                    "original_price", originalPrice, "sort", sort, "is_recommend", recommended ? 1 : 0,
                    "buy_tips", "Renews every " + days + " days; cancel any time in Google Play.");
        }
    }

    private record Order(String orderSn, Account account, Plan plan) {}

    static final List<Plan> PLANS = List.of(
            new Plan(1, "kidsguard_monthly", "1 Month", 30, 9.99, 9.99, 2, false),
            new Plan(2, "kidsguard_quarterly", "3 Months", 90, 19.99, 29.97, 1, false),
            new Plan(3, "kidsguard_yearly", "12 Months", 365, 49.99, 119.88, 0, true));

    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> receipts = new HashMap<>();   // purchase token -> order sn
    private int nextOrder = 1;

    void addRoutes(StubServer server) {
        // the texts of the app's purchase dialogs
        server.route("/tool/get_config", true, r -> StubServer.Reply.ok(List.of(
                Json.obj("key", "probationary_buy_title", "value", "Start your plan", "title", ""),
                Json.obj("key", "probationary_buy_sub_title", "value", "Every feature, from the lowest price", "title", ""),
                Json.obj("key", "expired_buy_title", "value", "Renew now", "title", ""),
                Json.obj("key", "expired_buy_sub_title", "value", "Keep every feature", "title", ""))));
        server.route("/parent/payment/get_products", true, r -> {
            List<Object> plans = new ArrayList<>();
            for (Plan p : PLANS) plans.add(p.toJson());
            return StubServer.Reply.ok(Json.obj("product_data", plans));
        });
        server.route("/parent/payment/create_order", true, r -> {
            Plan plan = plan(r.field("product_id"));
            if (plan == null) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            String orderSn = String.format("KG%08d", nextOrder++);
            orders.put(orderSn, new Order(orderSn, r.account(), plan));
            return StubServer.Reply.ok(Json.obj("order_sn", orderSn));
        });
        server.route("/parent/payment/report_google_order", true, r -> {
            Order order = orders.get(r.field("order_sn"));
            if (order == null || order.account() != r.account()) return StubServer.Reply.fail(ORDER_UNKNOWN, "Order not found");
            if (!order.plan().androidId().equals(r.field("subscription_id"))) {
                return StubServer.Reply.fail(StubServer.BAD_PARAMS, "The purchase does not match the order");
            }
            String receipt = r.field("receipt");
            if (receipt.isEmpty() || receipts.containsKey(receipt)) return StubServer.Reply.fail(ALREADY_OWNED, "This purchase is already used");
            receipts.put(receipt, order.orderSn());
            Account.Subscription s = r.account().subscription;
            long now = System.currentTimeMillis() / 1000;
            s.expiredTime = Math.max(s.expiredTime, now) + order.plan().days() * 86400L;
            s.isVip = 1;
            s.isAutoRenewal = 1;
            s.productId = order.plan().id();
            s.productName = order.plan().name();
            s.remainingDays = (int) ((s.expiredTime - now) / 86400);
            return StubServer.Reply.ok(Json.obj("order_sn", order.orderSn(), "expired_time", String.valueOf(s.expiredTime)));
        });
    }

    private static Plan plan(String id) {
        for (Plan p : PLANS) if (String.valueOf(p.id()).equals(id)) return p;
        return null;
    }

    void reset() {
        orders.clear();
        receipts.clear();
        nextOrder = 1;
    }
}

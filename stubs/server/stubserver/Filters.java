// The stand-in server's call filter (allowed numbers, the child's phone book) and web filter (blocked categories, allowed and blocked sites) per bound device.
package stubserver;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class Filters {
    /** A category of websites the parent can block. */
    record Category(int id, String name, String introduction) {}

    static final List<Category> CATEGORIES = List.of(
            new Category(1, "Adult", "Pornography and other adult content"),
            new Category(2, "Gambling", "Betting, casinos and lotteries"),
            new Category(3, "Violence", "Weapons, gore and violent content"),
            new Category(4, "Social Media", "Social networks and chat sites"),
            new Category(5, "Games", "Online games and game stores"));
    private static final Set<String> URL_TYPES = Set.of("white", "black");   // allowed, blocked

    private static final class Number {
        final int id;
        String name;
        String number;

        Number(int id, String name, String number) {
            this.id = id;
            this.name = name;
            this.number = number;
        }

        Map<String, Object> toJson() {
            return Json.obj("id", id, "name", name, "number", number);
        }
    }

    private record Url(int id, String domain) {}

    /** One device's rules. */
    private static final class Rules {
        int callFilter;                                          // 1 = only allowed numbers may call
        final List<Number> numbers = new ArrayList<>();
        final Map<Integer, Integer> categories = new HashMap<>();   // category id -> 1 blocked
        final Map<String, List<Url>> urls = new HashMap<>();       // type -> sites, oldest first
    }

    private final ChildData childData;
    // keyed by the bound device itself: unbinding or a server reset starts it over
    private final Map<Account.Device, Rules> rules = new WeakHashMap<>();
    private int nextId = 1;

    Filters(ChildData childData) {
        this.childData = childData;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_allowed_number_status", true, r -> withRules(r, x -> StubServer.Reply.ok(Json.obj("status", x.callFilter))));
        server.route("/parent/set_allowed_number_status", true, r -> withRules(r, x -> {
            int status = Integer.parseInt(r.field("status"));
            if (status != 0 && status != 1) return badParams();
            if (status == 1 && r.account().subscription.isVip != 1) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Needs a paid plan");
            x.callFilter = status;
            return StubServer.Reply.ok(Json.obj());
        }));
        server.route("/parent/get_allowed_number_list", true, r -> withRules(r, x -> {
            List<Object> list = new ArrayList<>();
            for (Number n : x.numbers) list.add(n.toJson());
            return StubServer.Reply.ok(Json.obj("custom", list));
        }));
        server.route("/parent/add_allowed_number", true, r -> withRules(r, x -> addNumbers(x, r.field("numbers"))));
        server.route("/parent/update_allowed_number", true, r -> {
            Number n = number(r.account(), r.field("id").trim());
            String name = r.field("name").trim(), number = r.field("number").trim();
            if (n == null || name.isEmpty() || number.isEmpty()) return badParams();
            n.name = name;
            n.number = number;
            return StubServer.Reply.ok(Json.obj());
        });
        // id: the numbers' ids joined with commas
        server.route("/parent/delete_allowed_number", true, r -> {
            List<Number> gone = new ArrayList<>();
            for (String id : r.field("id").split(",")) {
                Number n = number(r.account(), id.trim());
                if (n == null) return badParams();
                gone.add(n);
            }
            for (Rules x : rules(r.account())) x.numbers.removeAll(gone);
            return StubServer.Reply.ok(Json.obj());
        });
        // the book is one string: a JSON list of {name, number}
        server.route("/parent/get_phone_book", true, r -> Devices.withBound(r, d ->
                StubServer.Reply.ok(Json.obj("phone_book", Json.write(ChildData.list(childData.device(d.deviceCode), "phone_book"))))));
        server.route("/parent/website_block/get_url_category_settings", true, r -> withRules(r, x -> {
            List<Object> list = new ArrayList<>();
            for (Category c : CATEGORIES) list.add(Json.obj("id", c.id(), "name", c.name(), "introduction", c.introduction(),
                    "status", x.categories.getOrDefault(c.id(), 0)));
            return StubServer.Reply.ok(Json.obj("category_list", list));
        }));
        server.route("/parent/website_block/update_url_category_status", true, r -> withRules(r, x -> {
            int id = Integer.parseInt(r.field("category_id"));
            int status = Integer.parseInt(r.field("status"));
            if (CATEGORIES.stream().noneMatch(c -> c.id() == id) || (status != 0 && status != 1)) return badParams();
            x.categories.put(id, status);
            return StubServer.Reply.ok(Json.obj());
        }));
        server.route("/parent/website_block/get_urls", true, r -> withUrls(r, (x, urls) -> {
            int page = Math.max(1, Integer.parseInt(r.field("page")));
            int size = Math.max(1, Integer.parseInt(r.field("page_size")));
            List<Object> list = new ArrayList<>();
            for (Url u : urls.subList(Math.min(urls.size(), (page - 1) * size), Math.min(urls.size(), page * size))) {
                list.add(Json.obj("id", u.id(), "domain", u.domain()));
            }
            return StubServer.Reply.ok(Json.obj("url_list", list));
        }));
        server.route("/parent/website_block/add_url", true, r -> withUrls(r, (x, urls) -> {
            String domain = domain(r.field("url"));
            if (!domain.contains(".") || domain.contains(" ")) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid URL");
            for (List<Url> list : x.urls.values()) {
                if (list.stream().anyMatch(u -> u.domain().equals(domain))) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "This website is already listed");
            }
            urls.add(new Url(nextId++, domain));
            return StubServer.Reply.ok(Json.obj());
        }));
        server.route("/parent/website_block/delete_url", true, r -> withUrls(r, (x, urls) -> {
            int id = Integer.parseInt(r.field("url_id"));
            return urls.removeIf(u -> u.id() == id) ? StubServer.Reply.ok(Json.obj()) : badParams();
        }));
    }

    /** numbers: a JSON list of {name, number}, none of them allowed already. The answer lists those added. */
    private StubServer.Reply addNumbers(Rules x, String numbers) {
        List<?> given;
        try {
            given = new Moshi.Builder().build().adapter(List.class).fromJson(numbers);
        } catch (IOException | RuntimeException e) {
            given = null;
        }
        // the app reads data as a list even when the call fails
        if (given == null || given.isEmpty()) return new StubServer.Reply(StubServer.BAD_PARAMS, "Invalid parameters", List.of());
        List<Number> added = new ArrayList<>();
        for (Object o : given) {
            Map<?, ?> m = o instanceof Map<?, ?> map ? map : Map.of();
            String name = String.valueOf(m.get("name")).trim(), number = String.valueOf(m.get("number")).trim();
            if (m.get("name") == null || m.get("number") == null || name.isEmpty() || number.isEmpty()) {
                return new StubServer.Reply(StubServer.BAD_PARAMS, "Invalid parameters", List.of());
            }
            if (x.numbers.stream().anyMatch(n -> n.number.equals(number)) || added.stream().anyMatch(n -> n.number.equals(number))) {
                return new StubServer.Reply(StubServer.BAD_PARAMS, number + " is already allowed", List.of());
            }
            added.add(new Number(nextId++, name, number));
        }
        x.numbers.addAll(added);
        List<Object> list = new ArrayList<>();
        for (Number n : added) list.add(n.toJson());
        return StubServer.Reply.ok(list);
    }

    private StubServer.Reply withRules(StubServer.Request r, java.util.function.Function<Rules, StubServer.Reply> then) {
        return Devices.withBound(r, d -> then.apply(rules.computeIfAbsent(d, k -> new Rules())));
    }

    private StubServer.Reply withUrls(StubServer.Request r, java.util.function.BiFunction<Rules, List<Url>, StubServer.Reply> then) {
        if (!URL_TYPES.contains(r.field("type"))) return badParams();
        return withRules(r, x -> then.apply(x, x.urls.computeIfAbsent(r.field("type"), k -> new ArrayList<>())));
    }

    private List<Rules> rules(Account account) {
        List<Rules> list = new ArrayList<>();
        for (Account.Device d : account.devices) if (rules.containsKey(d)) list.add(rules.get(d));
        return list;
    }

    /** The account's allowed number with this id, or null. */
    private Number number(Account account, String id) {
        for (Rules x : rules(account)) for (Number n : x.numbers) if (String.valueOf(n.id).equals(id)) return n;
        return null;
    }

    /** The site's host: no scheme, path or "www.", lower case. */
    static String domain(String url) {
        String s = url.trim().toLowerCase(Locale.ROOT).replaceFirst("^[a-z]+://", "");
        s = s.split("[/?#]", 2)[0];
        return s.startsWith("www.") ? s.substring(4) : s;
    }

    private static StubServer.Reply badParams() {
        return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
    }
}

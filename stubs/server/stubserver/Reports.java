// The stand-in server's usage reports, summed from the child devices' usage records in its data file.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    private final ChildData childData;

    Reports(ChildData childData) {
        this.childData = childData;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_daily_app_report", true, r -> report(r, d -> daily(d, LocalDate.parse(r.field("date")))));
        server.route("/parent/get_weekly_app_report", true, r -> report(r, d -> weekly(d)));
        server.route("/parent/report_get_app_list", true, r -> report(r, d -> {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> app : ChildData.list(d, "apps")) names.add(app.get("name"));
            return Json.obj("app_list", names);
        }));
        server.route("/parent/get_app_detail_report", true, r -> report(r, d -> detail(d, r.field("application_details_type"), r.field("app_name"))));
    }

    private interface Report {
        Object of(Map<String, Object> device);
    }

    /** The report of the account's device named by device_id (null data: an unknown app). */
    private StubServer.Reply report(StubServer.Request r, Report report) {
        return Devices.withBound(r, bound -> {
            Map<String, Object> d = childData.device(bound.deviceCode);
            Object data = report.of(d == null ? Map.of() : d);
            return data == null ? StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such app") : StubServer.Reply.ok(data);
        });
    }

    /** The day's minutes by hour (bar "hour" h holds h-1:00 to h:00, h = 1..24), its total and its apps. */
    private Object daily(Map<String, Object> d, LocalDate date) {
        int[] byHour = new int[24];
        List<Map<String, Object>> uses = uses(d, date, date);
        for (Map<String, Object> use : uses) {
            int start = LocalTime.parse((String) use.get("start")).toSecondOfDay() / 60, end = Math.min(start + minutes(use), 24 * 60);
            for (int h = 0; h < 24; h++) byHour[h] += Math.max(0, Math.min(end, h * 60 + 60) - Math.max(start, h * 60));
        }
        List<Object> dayData = new ArrayList<>();
        for (int h = 0; h < 24; h++) dayData.add(Json.obj("hour", h + 1, "duration_minute", byHour[h]));
        return Json.obj("chart", Json.obj("day_data", dayData, "duration_total_str", ChildData.duration(total(uses))), "app_list", apps(d, uses));
    }

    /** This week (Sunday to Saturday) by day, in hours and minutes, its total, the daily average so far, and its apps. */
    private Object weekly(Map<String, Object> d) {
        LocalDate today = LocalDate.now(), sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        List<Object> weekData = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int minutes = total(uses(d, sunday.plusDays(i), sunday.plusDays(i)));
            weekData.add(Json.obj("week", i, "duration", minutes / 60.0, "durationTrueMinute", minutes,
                    "date", sunday.plusDays(i).toString(), "duration_str", ChildData.duration(minutes)));
        }
        List<Map<String, Object>> uses = uses(d, sunday, today);
        int average = Math.round(total(uses) / (float) (sunday.until(today).getDays() + 1));
        return Json.obj("chart", Json.obj("week_data", weekData, "duration_total_str", ChildData.duration(total(uses)),
                "week_average_hour", average / 60.0, "week_average_str", ChildData.duration(average)), "app_list", apps(d, uses));
    }

    /** One app's uses in the period (latest first), its minutes and share of all the period's minutes; null if no such app. */
    private Object detail(Map<String, Object> d, String period, String appName) {
        Map<String, Object> app = null;
        for (Map<String, Object> a : ChildData.list(d, "apps")) if (a.get("name").equals(appName)) app = a;
        if (app == null) return null;
        LocalDate today = LocalDate.now(), sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        LocalDate from = switch (period) {
            case "this_week" -> sunday;
            case "last_week" -> sunday.minusWeeks(1);
            case "this_month" -> today.withDayOfMonth(1);
            default -> today;
        };
        List<Map<String, Object>> all = uses(d, from, period.equals("last_week") ? sunday.minusDays(1) : today), mine = new ArrayList<>();
        for (Map<String, Object> use : all) if (use.get("package_name").equals(app.get("package_name"))) mine.add(use);
        mine.sort((a, b) -> (ChildData.dateOf(b) + b.get("start")).compareTo(ChildData.dateOf(a) + a.get("start")));
        List<Object> usage = new ArrayList<>();
        for (Map<String, Object> use : mine) usage.add(Json.obj("date", ChildData.dateOf(use), "duration_minute", minutes(use), "start_time", use.get("start")));
        int minutes = total(mine), sum = total(all);
        return Json.obj("stat_info", Json.obj("package_name", app.get("package_name"), "name", app.get("name"), "icon", app.get("icon"),
                        "duration_minute", minutes, "duration_percent", sum == 0 ? 0 : minutes * 100 / sum),
                // this stand-in keeps no app limit rules yet, so no app is filtered
                "app_is_filtered", 0, "app_usage_data", usage);
    }

    /** The device's uses dated from..to (inclusive). */
    private static List<Map<String, Object>> uses(Map<String, Object> d, LocalDate from, LocalDate to) {
        List<Map<String, Object>> uses = new ArrayList<>();
        for (Map<String, Object> use : ChildData.list(d, "usage")) {
            LocalDate date = LocalDate.parse(ChildData.dateOf(use));
            if (!date.isBefore(from) && !date.isAfter(to)) uses.add(use);
        }
        return uses;
    }

    /** The apps used, most minutes first. */
    private static List<Object> apps(Map<String, Object> d, List<Map<String, Object>> uses) {
        Map<String, Integer> minutes = new LinkedHashMap<>();
        for (Map<String, Object> use : uses) minutes.merge((String) use.get("package_name"), minutes(use), Integer::sum);
        List<Object> apps = new ArrayList<>();
        minutes.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            for (Map<String, Object> app : ChildData.list(d, "apps")) if (app.get("package_name").equals(e.getKey()))
                apps.add(Json.obj("icon", app.get("icon"), "name", app.get("name"), "duration_str", ChildData.duration(e.getValue()), "duration", e.getValue()));
        });
        return apps;
    }

    private static int total(List<Map<String, Object>> uses) {
        int sum = 0;
        for (Map<String, Object> use : uses) sum += minutes(use);
        return sum;
    }

    private static int minutes(Map<String, Object> use) {
        return ((Number) use.get("minutes")).intValue();
    }
}

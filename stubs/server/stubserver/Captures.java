// The stand-in server's screen captures: each bound device's captures (its data file's, then those taken since), newest first, and their images.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Captures {
    private static final String IMAGE_URL = "https://api.parentapp.example/capture?id=";

    /** One capture: when it was taken (epoch seconds). */
    private record Capture(int id, long time) {}

    private final ChildData childData;
    private final Map<Integer, List<Capture>> captures = new HashMap<>();   // device id -> captures, newest first
    private int nextId = 1;

    Captures(ChildData childData) {
        this.childData = childData;
    }

    void addRoutes(StubServer server) {
        // page (from 1) of page_size captures, newest first: a date's captures may run on into the next page
        server.route("/parent/get_screenshots", true, r -> withDevice(r, list -> {
            int size = Math.max(1, number(r.field("page_size"), 20));
            int from = Math.min(list.size(), (Math.max(1, number(r.field("page"), 1)) - 1) * size);
            List<Object> page = new ArrayList<>();
            for (Capture c : list.subList(from, Math.min(list.size(), from + size))) page.add(bean(c));
            return StubServer.Reply.ok(Json.obj("list", page, "total", list.size()));
        }));
        // the device captures its screen now
        server.route("/parent/take_screenshot", true, r -> withDevice(r, list -> {
            Capture c = new Capture(nextId++, StubServer.now());
            list.add(0, c);
            return StubServer.Reply.ok(bean(c));
        }));
        server.route("/parent/delete_screenshots", true, r -> withDevice(r, list -> {
            List<String> ids = Arrays.asList(r.field("ids").split(","));
            if (!ids.stream().allMatch(id -> list.stream().anyMatch(c -> String.valueOf(c.id()).equals(id)))) {
                return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such screenshot");
            }
            list.removeIf(c -> ids.contains(String.valueOf(c.id())));
            return StubServer.Reply.ok(Json.obj());
        }));
        // the image (a PNG whose colour follows the id), for an image loader that sends no token
        server.route("/capture", false, r -> {
            int id = number(r.field("id"), -1);
            boolean stored = captures.values().stream().anyMatch(list -> list.stream().anyMatch(c -> c.id() == id));
            return stored ? StubServer.Reply.ok(png(id)) : StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such screenshot");
        });
    }

    private interface ListHandler {
        StubServer.Reply handle(List<Capture> list);
    }

    private StubServer.Reply withDevice(StubServer.Request r, ListHandler handler) {
        return Devices.withBound(r, d -> handler.handle(captures.computeIfAbsent(d.deviceId, k -> fromFile(d))));
    }

    /** The captures the data file has for the device, newest first. */
    private List<Capture> fromFile(Account.Device d) {
        List<Capture> list = new ArrayList<>();
        for (Map<String, Object> c : ChildData.list(childData.device(d.deviceCode), "captures")) {
            LocalDateTime at = LocalDate.parse(ChildData.dateOf(c)).atTime(LocalTime.parse((String) c.get("time")));
            list.add(new Capture(nextId++, at.atZone(ZoneId.systemDefault()).toEpochSecond()));
        }
        list.sort((a, b) -> Long.compare(b.time(), a.time()));
        return list;
    }

    private static Map<String, Object> bean(Capture c) {
        return Json.obj("id", String.valueOf(c.id()), "url", IMAGE_URL + c.id(), "time", c.time());
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static byte[] png(int id) {
        BufferedImage image = new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(id * 0.13f, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    void reset() {
        captures.clear();
        nextId = 1;
    }
}

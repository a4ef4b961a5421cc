// The stand-in server's bound child devices: the list, unbinding, and the screen lock a parent sets.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Devices {
    /** A screen lock: until when (epoch seconds). */
    private record Lock(int id, long endTime) {}

    private static final int MAX_DEVICES = 3;
    private final Map<Integer, Lock> locks = new HashMap<>();   // device id -> lock
    private int nextLock = 1;

    void addRoutes(StubServer server) {
        server.route("/parent/get_bound_devices", true, r -> StubServer.Reply.ok(deviceBean(r.account())));
        server.route("/parent/unbind_device", true, r -> withBound(r, d -> {
            r.account().devices.remove(d);
            locks.remove(d.deviceId);
            return StubServer.Reply.ok(Json.obj());
        }));
        server.route("/parent/get_screen_lock", true, r -> withBound(r, d -> {
            Lock lock = current(d.deviceId);
            return StubServer.Reply.ok(Json.obj("id", lock == null ? 0 : lock.id(), "end_time", lock == null ? 0 : lock.endTime()));
        }));
        server.route("/parent/set_screen_time", true, r -> withBound(r, d -> {
            int minutes = Integer.parseInt(r.field("duration"));
            if (minutes <= 0) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Invalid parameters");
            locks.put(d.deviceId, new Lock(nextLock++, Long.parseLong(r.field("now_time")) + minutes * 60L));
            return StubServer.Reply.ok(Json.obj());
        }));
        server.route("/parent/delete_screen_time", true, r -> withBound(r, d -> {
            Lock lock = locks.get(d.deviceId);
            if (lock == null || lock.id() != Integer.parseInt(r.field("id"))) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "Not locked");
            locks.remove(d.deviceId);
            return StubServer.Reply.ok(Json.obj());
        }));
    }

    static Map<String, Object> deviceBean(Account account) {
        List<Object> list = new ArrayList<>();
        for (Account.Device d : account.devices) list.add(d.toJson());
        return Json.obj("devices", list, "can_bind_device_num", Math.max(0, MAX_DEVICES - list.size()));
    }

    /** The account's device named by the device_id field, or null. */
    static Account.Device bound(StubServer.Request r) {
        for (Account.Device d : r.account().devices) if (String.valueOf(d.deviceId).equals(r.field("device_id"))) return d;
        return null;
    }

    /** The handler's reply for the account's device named by the device_id field, or the no-device failure. */
    static StubServer.Reply withBound(StubServer.Request r, Function<Account.Device, StubServer.Reply> handler) {
        Account.Device d = bound(r);
        return d == null ? noDevice() : handler.apply(d);
    }

    static StubServer.Reply noDevice() {
        return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such device");
    }

    /** Whether the device's screen is locked now (for tests). */
    boolean isLocked(int deviceId) {
        return current(deviceId) != null;
    }

    /** The device's lock while it lasts; one that has run out is dropped. */
    private Lock current(int deviceId) {
        Lock lock = locks.get(deviceId);
        if (lock != null && lock.endTime() <= StubServer.now()) {
            locks.remove(deviceId);
            return null;
        }
        return lock;
    }

    void reset() {
        locks.clear();
    }
}

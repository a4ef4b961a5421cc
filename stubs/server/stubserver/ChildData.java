// The stand-in server's child devices, read from its data file (stubs/server/child-data.json, or -Dstub.server.data):
// what the kids app on each device would have reported.
package stubserver;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

final class ChildData {
    private final List<Map<String, Object>> devices;

    @SuppressWarnings("unchecked")
    ChildData() {
        Path file = Path.of(System.getProperty("stub.server.data", "stubs/server/child-data.json"));
        try {
            Map<String, Object> data = new Moshi.Builder().build().adapter(Map.class).fromJson(Files.readString(file));
            devices = (List<Map<String, Object>>) data.get("devices");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device's record, or null if no such device reported. */
    Map<String, Object> device(String deviceCode) {
        for (Map<String, Object> d : devices) if (deviceCode.equals(d.get("device_code"))) return d;
        return null;
    }

    void addRoutes(StubServer server) {
        server.route("/parent/get_permission", true, r -> {
            Map<String, Object> d = device(r.field("device_code"));
            boolean bound = r.account().devices.stream().anyMatch(b -> b.deviceCode.equals(r.field("device_code")));
            if (d == null || !bound) return StubServer.Reply.fail(StubServer.BAD_PARAMS, "No such device");
            return StubServer.Reply.ok(Json.obj("permission_data", Json.write(d.get("permissions"))));
        });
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

// An account of the stand-in server, with its devices and subscription, and how they are written as JSON.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Account {
    final int userId;
    final String email;            // the login e-mail as given
    String password;
    boolean passwordSetByUser;     // false for accounts made by a Google/Facebook sign-in
    String nickname;
    String avatar = "";
    String noticeEmail;
    int distanceUnitType = 1;
    final Map<String, String> openIds = new HashMap<>();   // sns type -> open id
    final Subscription subscription = new Subscription();
    final List<Device> devices = new ArrayList<>();
    final long createTime;
    long lastLoginTime;
    String token;                  // the one valid token, or null
    String pushToken;              // where the app gets its push messages, or null

    Account(int userId, String email, String password, boolean passwordSetByUser, String nickname, long now) {
        this.userId = userId;
        this.email = email;
        this.password = password;
        this.passwordSetByUser = passwordSetByUser;
        int at = email.indexOf('@');
        this.nickname = nickname != null && !nickname.isEmpty() ? nickname : at > 0 ? email.substring(0, at) : email;
        this.noticeEmail = email;
        this.createTime = now;
        this.lastLoginTime = now;
    }

    /** UserInfo: every key present and non-null. */
    Map<String, Object> userInfo(boolean justRegistered) {
        List<Object> deviceList = new ArrayList<>();
        for (Device d : devices) deviceList.add(d.toJson());
        return Json.obj("avatar", avatar, "balance", "0", "birthday", 0, "coin", 0,
                "is_registered_behavior", justRegistered ? 1 : 0, "create_time", String.valueOf(createTime),
                "devices", deviceList, "last_login_time", String.valueOf(lastLoginTime), "mobile", "",
                "score", 0, "sex", 0, "signature", "", "subscription", subscription.toJson(),
                "user_email", noticeEmail, "user_id", userId, "user_login", email, "user_nickname", nickname,
                "user_status", 1, "user_url", "", "distance_unit_type", distanceUnitType);
    }

    /** LoginBean: the current token and the user info. */
    Map<String, Object> loginBean(boolean justRegistered) {
        return Json.obj("token", token, "user_info", userInfo(justRegistered));
    }

    static final class Subscription {
        long expiredTime;          // epoch seconds, 0 = free
        int isAutoRenewal;
        int isVip;
        String minAveragePrice = "0";
        int productId;
        String productName = "Free";
        int remainingDays;

        Map<String, Object> toJson() {
            return Json.obj("expired_time", String.valueOf(expiredTime), "is_auto_renewal", isAutoRenewal,
                    "is_vip", isVip, "min_average_price", minAveragePrice, "product_id", productId,
                    "product_name", productName, "remaining_days", remainingDays);
        }
    }

    static final class Device {
        int appType;
        String appVersion = "";
        String deviceCode = "";
        int deviceId;
        String deviceName = "";
        int monitorAge;
        String monitorBirthday = "";
        String monitorName = "";
        int monitorSex;
        int status;

        Map<String, Object> toJson() {
            return Json.obj("app_type", appType, "app_version", appVersion, "device_code", deviceCode,
                    "device_id", deviceId, "device_name", deviceName, "monitor_age", monitorAge,
                    "monitor_birthday", monitorBirthday, "monitor_name", monitorName, "monitor_sex", monitorSex,
                    "status", status);
        }
    }
}

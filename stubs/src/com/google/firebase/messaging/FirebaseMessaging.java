// Stand-in for Firebase Cloud Messaging (no Google service here; the served library cannot get a token offline),
// with only the members the app calls. The push token is made on the device, once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "device-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's push token, at once. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

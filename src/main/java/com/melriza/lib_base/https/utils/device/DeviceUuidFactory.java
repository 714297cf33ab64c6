/*
 * Gives a device id that stays the same across runs. The first call derives a name-based UUID from
 * ANDROID_ID, or a random UUID when ANDROID_ID is missing or empty, and stores its text under
 * device_uuid in persistent preferences. Later calls read and parse the stored text.
 */
package com.melriza.lib_base.https.utils.device;

import android.content.Context;
import android.provider.Settings;

import com.melriza.lib_base.PreferenceHelper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** 设备标识：由 ANDROID_ID 得出（没有时随机），首次生成后存在 persistent 存储里，保持不变 */
public class DeviceUuidFactory {

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        // The cast assumes the stored value is a String; an empty default means nothing is stored
        // yet.
        String id = (String) PreferenceHelper.getPersistent(context, "device_uuid", "");
        if (id.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = (androidId == null || androidId.isEmpty() ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))).toString();
            PreferenceHelper.putPersistent(context, "device_uuid", id);
        }
        // Stored text that is not a UUID makes fromString throw IllegalArgumentException.
        uuid = UUID.fromString(id);
    }

    public UUID getUuid() {
        return uuid;
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * The config info the config server sends (the "data" of a sync answer with code 0):
 * <pre>
 * {"id": "...", "file_ver": "...",
 *  "charger": {"enabled": bool, "enforce_number": int, "auto_enforce": bool,
 *              "first_interval": minutes, "next_interval": minutes, "resource_url": "..."},
 *  "locker": {the same keys},
 *  "resource_url": "...", "icon_url": "..."}
 * </pre>
 * ChargerPolicy reads its rules from it.
 */
public class ChargerConfigInfo extends ConfigBean {
    String fileVersion;
    Settings chargerSettings = new Settings();
    Settings lockerSettings = new Settings();
    String resourceUrl;
    String iconUrl;

    public ChargerConfigInfo() {
    }

    public ChargerConfigInfo(ChargerConfigInfo other) {
        id = other.id;
        fileVersion = other.fileVersion;
        chargerSettings = new Settings(other.chargerSettings);
        lockerSettings = new Settings(other.lockerSettings);
        resourceUrl = other.resourceUrl;
        iconUrl = other.iconUrl;
    }

    public void fromJson(JSONObject json) {
        id = json.optString("id", null);
        fileVersion = json.optString("file_ver", null);
        chargerSettings.fromJson(json.optJSONObject("charger"));
        lockerSettings.fromJson(json.optJSONObject("locker"));
        resourceUrl = json.optString("resource_url", null);
        iconUrl = json.optString("icon_url", null);
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public Settings getChargerSettings() {
        return chargerSettings;
    }

    /**
     * The server's settings for one feature, the charger or the locker.
     */
    public static class Settings {
        boolean enabled;
        int enforceNumber;
        boolean autoEnforce;
        long firstInterval;
        long nextInterval;
        String resourceUrl;

        Settings() {
        }

        Settings(Settings other) {
            enabled = other.enabled;
            enforceNumber = other.enforceNumber;
            autoEnforce = other.autoEnforce;
            firstInterval = other.firstInterval;
            nextInterval = other.nextInterval;
            resourceUrl = other.resourceUrl;
        }

        void fromJson(JSONObject json) {
            if (json == null) {
                return;
            }
            enabled = json.optBoolean("enabled");
            enforceNumber = json.optInt("enforce_number");
            autoEnforce = json.optBoolean("auto_enforce");
            firstInterval = json.optLong("first_interval");
            nextInterval = json.optLong("next_interval");
            resourceUrl = json.optString("resource_url", null);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

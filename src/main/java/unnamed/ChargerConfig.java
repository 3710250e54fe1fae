/*
 * A plain bean of the app's charger settings, filled through setters, as CleanApplication does
 * with the config URL. The no-argument constructor gives each new config its own random id, while
 * the copy constructor carries every field, the id included, so a copy stands for the same config.
 * SettingsActivity builds a new one for each switch toggle.
 */
package unnamed;

import java.util.UUID;

/**
 * The app's charger config: where to sync the config info from, the ad SDK ids and options, the
 * user's charger and locker switches and the resources the charge screen shows.
 */
public class ChargerConfig extends ConfigBean {
    /**
     * The config source URL; CleanApplication sets it from a string resource before calling
     * Charger.startInit.
     */
    private String configUrl;
    private String appKey;
    private String pubId;
    private String moduleId;
    /**
     * Both are bit sets, and ChargerPolicy tests bit 1 (OPTION_FORCE_DISABLED) of each. For
     * example, chargerOptions 3 force-disables the charger because 3 & 1 is 1, while lockerOptions
     * 2 leaves the locker free because 2 & 1 is 0.
     */
    private int chargerOptions;
    private int lockerOptions;
    private int notificationOptions;
    private int extraOptions;
    /**
     * The user's switches. SettingsActivity sets its switches from these in the stored config and
     * reports each change on a new config with only one of them set.
     */
    private boolean chargerEnabled;
    private boolean lockerEnabled;
    /**
     * Android resource ids for what the charge and lock screens show; each is 0 until set.
     */
    private int titleResourceId;
    private int iconResourceId;
    private int nameResourceId;
    private int descResourceId;
    private int lockerTitleResourceId;
    private int lockerIconResourceId;
    private int notificationIconResourceId;
    /**
     * Boxed so that null can mean the app never said; ChargerPolicy.isRealUserPresentEnabled
     * treats null as false.
     */
    private Boolean useRealUserPresent;

    public ChargerConfig() {
        // The random UUID fills the id field that ChargerConfig inherits from ConfigBean.
        id = UUID.randomUUID().toString();
    }

    public ChargerConfig(ChargerConfig other) {
        // The copy keeps the original's id and so its identity. Every field is a primitive, a
        // String or a Boolean, so the copy shares nothing that can change under it.
        id = other.id;
        configUrl = other.configUrl;
        appKey = other.appKey;
        pubId = other.pubId;
        moduleId = other.moduleId;
        chargerOptions = other.chargerOptions;
        lockerOptions = other.lockerOptions;
        notificationOptions = other.notificationOptions;
        extraOptions = other.extraOptions;
        // The switch states come along in the copy, so a copy made before a toggle keeps the old
        // values.
        chargerEnabled = other.chargerEnabled;
        lockerEnabled = other.lockerEnabled;
        titleResourceId = other.titleResourceId;
        iconResourceId = other.iconResourceId;
        nameResourceId = other.nameResourceId;
        descResourceId = other.descResourceId;
        lockerTitleResourceId = other.lockerTitleResourceId;
        lockerIconResourceId = other.lockerIconResourceId;
        notificationIconResourceId = other.notificationIconResourceId;
        useRealUserPresent = other.useRealUserPresent;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Read through ChargerPolicy.ChargerEnforceRules.isForceDisabled; the locker options go
     * through LockerEnforceRules in the same way.
     */
    public int getChargerOptions() {
        return chargerOptions;
    }

    public void setChargerOptions(int chargerOptions) {
        this.chargerOptions = chargerOptions;
    }

    public int getLockerOptions() {
        return lockerOptions;
    }

    public void setLockerOptions(int lockerOptions) {
        this.lockerOptions = lockerOptions;
    }

    public int getNotificationOptions() {
        return notificationOptions;
    }

    public void setNotificationOptions(int notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    public int getExtraOptions() {
        return extraOptions;
    }

    public void setExtraOptions(int extraOptions) {
        this.extraOptions = extraOptions;
    }

    public boolean isChargerEnabled() {
        return chargerEnabled;
    }

    public void setChargerEnabled(boolean chargerEnabled) {
        this.chargerEnabled = chargerEnabled;
    }

    public boolean isLockerEnabled() {
        return lockerEnabled;
    }

    public void setLockerEnabled(boolean lockerEnabled) {
        this.lockerEnabled = lockerEnabled;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public void setTitleResourceId(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    public void setNameResourceId(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    public int getDescResourceId() {
        return descResourceId;
    }

    public void setDescResourceId(int descResourceId) {
        this.descResourceId = descResourceId;
    }

    public int getLockerTitleResourceId() {
        return lockerTitleResourceId;
    }

    public void setLockerTitleResourceId(int lockerTitleResourceId) {
        this.lockerTitleResourceId = lockerTitleResourceId;
    }

    public int getLockerIconResourceId() {
        return lockerIconResourceId;
    }

    public void setLockerIconResourceId(int lockerIconResourceId) {
        this.lockerIconResourceId = lockerIconResourceId;
    }

    public int getNotificationIconResourceId() {
        return notificationIconResourceId;
    }

    public void setNotificationIconResourceId(int notificationIconResourceId) {
        this.notificationIconResourceId = notificationIconResourceId;
    }

    /**
     * Whether user-present events come from the app's own REAL_USER_PRESENT broadcast instead of
     * the system's USER_PRESENT; null when the app never said.
     */
    public Boolean getUseRealUserPresent() {
        return useRealUserPresent;
    }

    /**
     * Passing null returns the value to unset, which ChargerPolicy reads as disabled.
     */
    public void setUseRealUserPresent(Boolean useRealUserPresent) {
        this.useRealUserPresent = useRealUserPresent;
    }
}

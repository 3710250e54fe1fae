package unnamed;

/**
 * The charger's rules, read from the app's ChargerConfig and the server's ChargerConfigInfo.
 * Enforce number: each time the server raises it, the feature is turned on again (the first number
 * seen is only recorded). Auto-enforce: when the user turned the feature off longer ago than the
 * first interval (then the next interval after each auto-enforce), it is turned on again.
 */
public final class ChargerPolicy {
    /**
     * Bit of ChargerConfig's charger or locker options: the app turns the feature off for good, so
     * no rule turns it on.
     */
    public static final int OPTION_FORCE_DISABLED = 1;

    private static final long MINUTE = 60 * 1000L;

    public static boolean isRealUserPresentEnabled(ChargerConfig config) {
        return Boolean.TRUE.equals(config.getUseRealUserPresent());
    }

    public static final class ChargerEnforceRules {
        public static boolean isForceDisabled(ChargerConfig config) {
            return (config.getChargerOptions() & OPTION_FORCE_DISABLED) != 0;
        }

        public static int getEnforceNumber(ChargerConfigInfo info) {
            return info.chargerSettings.enforceNumber;
        }

        public static boolean isAutoEnforce(ChargerConfigInfo info) {
            return info.chargerSettings.autoEnforce;
        }

        public static long getFirstInterval(ChargerConfigInfo info) {
            return info.chargerSettings.firstInterval * MINUTE;
        }

        public static long getNextInterval(ChargerConfigInfo info) {
            return info.chargerSettings.nextInterval * MINUTE;
        }

        public static String getResourceUrl(ChargerConfigInfo info) {
            return info.chargerSettings.resourceUrl;
        }
    }

    public static final class LockerEnforceRules {
        public static boolean isForceDisabled(ChargerConfig config) {
            return (config.getLockerOptions() & OPTION_FORCE_DISABLED) != 0;
        }

        public static int getEnforceNumber(ChargerConfigInfo info) {
            return info.lockerSettings.enforceNumber;
        }

        public static boolean isAutoEnforce(ChargerConfigInfo info) {
            return info.lockerSettings.autoEnforce;
        }

        public static long getFirstInterval(ChargerConfigInfo info) {
            return info.lockerSettings.firstInterval * MINUTE;
        }

        public static long getNextInterval(ChargerConfigInfo info) {
            return info.lockerSettings.nextInterval * MINUTE;
        }

        public static String getResourceUrl(ChargerConfigInfo info) {
            return info.lockerSettings.resourceUrl;
        }
    }

    public static final class ResourceUrlRules {
        public static String getResourceUrl(ChargerConfigInfo info) {
            return info.resourceUrl;
        }
    }

    public static final class IconUrlRules {
        public static String getResourceUrl(ChargerConfigInfo info) {
            return info.iconUrl;
        }
    }
}

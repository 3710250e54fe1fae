package nox.clean.model.ConfigModle.data;

import java.io.Serializable;

/**
 * The upgrade offer stored as JSON under the preference "config_upgrade".
 */
public class UpgradeDTO implements Serializable {
    public int version_code;
}

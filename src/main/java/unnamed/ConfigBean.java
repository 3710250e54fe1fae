package unnamed;

/**
 * Base of the charger's config beans: they go to and from JSON and bytes through ObjectSerializer
 * and compare by their JSON form.
 */
public abstract class ConfigBean {
    protected String id;

    public String getId() {
        return id;
    }

    public boolean isSameAs(ConfigBean other) {
        return other != null && ObjectSerializer.toJson(this).equals(ObjectSerializer.toJson(other));
    }
}

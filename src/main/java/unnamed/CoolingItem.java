package unnamed;

/**
 * A running app that the CPU cooler lists; key is its package name.
 */
public class CoolingItem {
    public String key;

    public CoolingItem(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}

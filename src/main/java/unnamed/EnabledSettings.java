package unnamed;

/**
 * Settings that can switch what they belong to on and off, as a device's enabled toggle reads
 * and sets them.
 */
public interface EnabledSettings {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}

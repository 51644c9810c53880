package unnamed;

/**
 * An item whose layout settings a settings type reads and writes. It adds no members of its own.
 */
public interface SettingsItem {
}

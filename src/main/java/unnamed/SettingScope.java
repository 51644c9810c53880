package unnamed;

/**
 * Where a setting key's value is kept: with the selection it belongs to, or locally in its view.
 */
public enum SettingScope {
    SELECTION,
    LOCAL
}

package unnamed;

/**
 * The operating system a license is asked for.
 */
public enum LicensePlatform {
    LIN, OSX, WIN
}

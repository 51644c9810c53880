package unnamed;

public enum LicensePlatform {
    LIN, OSX, WIN
}

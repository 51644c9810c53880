package unnamed;

public enum AddMode {
    DEFAULT, MANUAL
}

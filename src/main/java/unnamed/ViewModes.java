package unnamed;

public enum ViewModes {
    DEFAULT
}

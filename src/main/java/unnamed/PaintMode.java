package unnamed;

public enum PaintMode {
    CENTER, FIT
}

package unnamed;

public abstract class XYControl {
}

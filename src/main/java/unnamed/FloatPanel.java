package unnamed;

public abstract class FloatPanel {
}

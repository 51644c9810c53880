package unnamed;

public abstract class OrientedViewBase {
}

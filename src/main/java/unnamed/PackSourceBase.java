package unnamed;

public abstract class PackSourceBase {
}

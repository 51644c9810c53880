package unnamed;

public abstract class TimedSourceBase {
}

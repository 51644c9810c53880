package unnamed;

public abstract class NamedConsumer {
}

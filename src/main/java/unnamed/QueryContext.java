package unnamed;

public interface QueryContext {
}

package unnamed;

public interface ErrorCollector {
}

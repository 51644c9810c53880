package unnamed;

public interface SourceAware {
}

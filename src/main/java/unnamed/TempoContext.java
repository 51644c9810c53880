package unnamed;

public interface TempoContext {
}

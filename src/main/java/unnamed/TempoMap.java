package unnamed;

public interface TempoMap {
}

package unnamed;

public interface PlacementCollector {
}

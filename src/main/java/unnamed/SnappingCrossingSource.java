package unnamed;

public class SnappingCrossingSource {
}

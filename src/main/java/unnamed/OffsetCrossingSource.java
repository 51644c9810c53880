package unnamed;

public class OffsetCrossingSource {
}

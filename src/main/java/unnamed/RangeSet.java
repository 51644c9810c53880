package unnamed;

public interface RangeSet {
}

package unnamed;

public interface SampleTarget {
}

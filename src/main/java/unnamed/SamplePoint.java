package unnamed;

public interface SamplePoint {
}

package unnamed;

public interface SampleResource {
}

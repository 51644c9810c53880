package unnamed;

public interface ReferenceSource {
}

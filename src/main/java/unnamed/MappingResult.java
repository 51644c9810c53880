package unnamed;

public interface MappingResult {
}

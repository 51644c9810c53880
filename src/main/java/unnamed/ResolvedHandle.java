package unnamed;

public interface ResolvedHandle {
}

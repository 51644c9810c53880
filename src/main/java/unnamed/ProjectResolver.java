package unnamed;

public interface ProjectResolver {
}

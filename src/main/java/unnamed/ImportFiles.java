package unnamed;

public interface ImportFiles {
}

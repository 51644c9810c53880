package unnamed;

public interface CopyMode {
}

package unnamed;

public interface FileLocated {
}

package unnamed;

public interface ContainerInfo {
}

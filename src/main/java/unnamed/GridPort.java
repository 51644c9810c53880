package unnamed;

public interface GridPort {
}

package unnamed;

public interface OwnedWarpMode {
}

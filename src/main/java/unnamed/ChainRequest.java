package unnamed;

public interface ChainRequest {
}

package unnamed;

public interface NodeSpec {
}

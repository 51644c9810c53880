package unnamed;

public interface EntityView {
}

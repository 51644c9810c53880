package unnamed;

public interface DocumentPanel {
}

package unnamed;

public interface WindowListener {
}

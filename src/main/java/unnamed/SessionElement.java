package unnamed;

public interface SessionElement {
}

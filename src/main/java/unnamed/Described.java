package unnamed;

public interface Described {
}

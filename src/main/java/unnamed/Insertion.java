package unnamed;

public interface Insertion {
}

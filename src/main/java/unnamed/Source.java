package unnamed;

public interface Source {
}

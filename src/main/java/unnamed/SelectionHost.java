package unnamed;

public interface SelectionHost {
}

package unnamed;

public interface InsertionSelection {
}

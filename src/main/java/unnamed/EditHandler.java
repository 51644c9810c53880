package unnamed;

public interface EditHandler {
}

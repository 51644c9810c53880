package unnamed;

public interface StateAccess {
}

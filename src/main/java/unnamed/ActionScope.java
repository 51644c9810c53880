package unnamed;

public interface ActionScope {
}

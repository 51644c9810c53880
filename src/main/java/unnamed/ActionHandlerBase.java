package unnamed;

public interface ActionHandlerBase {
}

package unnamed;

public interface ContextModel {
}

package unnamed;

public interface ToolbarContributor {
}

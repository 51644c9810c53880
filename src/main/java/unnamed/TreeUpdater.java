package unnamed;

public interface TreeUpdater {
}

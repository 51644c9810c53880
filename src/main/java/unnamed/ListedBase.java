package unnamed;

public abstract class ListedBase {
}

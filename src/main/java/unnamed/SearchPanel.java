package unnamed;

public abstract class SearchPanel {
}

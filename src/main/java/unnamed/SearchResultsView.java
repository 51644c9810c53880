package unnamed;

public interface SearchResultsView {
}

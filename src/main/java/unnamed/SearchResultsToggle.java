/*
 * Menu toggle for one result collection over a fixed list of results. Switching it on adds every
 * result to the collection, and switching it off removes every one.
 */
package unnamed;

import java.util.List;

class SearchResultsToggle extends BooleanSetting2 {
  final List<SearchResult> items;
  final ResultCollection category;
  final SearchResultsWidget owner;

  SearchResultsToggle(SearchResultsWidget owner, boolean inTypeDef, List<SearchResult> items,
      ResultCollection copy) {
    super(inTypeDef);
    this.owner = owner;
    this.items = items;
    this.category = copy;
  }
  
  @Override
  public void setBoolValue(boolean toggle) {
    // Setting the value it already holds does nothing, so results are not added or removed a
    // second time.
    if(toggle != getBoolValue()) {
      super.setBoolValue(toggle);
      items.stream().forEach(i -> {
        if(toggle)
          ((CollectableResult) i).addToCollection(category);
        else
          ((CollectableResult) i).removeFromCollection(category);
      });
    }
  }
}

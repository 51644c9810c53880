/*
 * Task queued by scheduleRefresh that refreshes the owner's tree model only if the owner is
 * showing when it runs.
 */
package unnamed;

class SearchResultsRefresher implements Runnable {
  final SearchResultsWidget owner;
  
  SearchResultsRefresher(SearchResultsWidget owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (owner.isShowing()) {
      owner.model.refresh(); 
    }
  }
}

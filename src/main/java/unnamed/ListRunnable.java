/*
 * Runnable that, when run, passes its stored list to the owning project's refreshTracks.
 */
package unnamed;

import java.util.List;

class ListRunnable implements Runnable {

    final Project owner;
    final List items;

    ListRunnable(Project project, List list) {
        super();
        this.owner = project;
        this.items = list;
    }

    @Override
    public void run() {
        this.owner.refreshTracks(this.items);
    }
}

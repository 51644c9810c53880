/*
 * Timed project event placed at a beat position with a null third argument; applying it does
 * nothing.
 */
package unnamed;

class ProjectEvent extends TimedEvent {

    public ProjectEvent( Project parent, double beats ) {
        super( parent, beats, null );
    }

    @Override
    protected void apply() {
    }
}

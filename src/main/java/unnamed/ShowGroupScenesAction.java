package unnamed;

/**
 * The menu action that shows the scenes of the track groups in a session: running it selects the
 * session in its source, which brings its group scenes into view.
 */
public class ShowGroupScenesAction implements Runnable {

    private final Session session;

    public ShowGroupScenesAction(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public void run() {
        if (session != null && session.isValid()) {
            session.setSelected(true);
        }
    }
}

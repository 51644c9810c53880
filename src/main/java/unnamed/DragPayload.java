package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a drag carries: the sessions (pasteable contents) collected from the drag source, in the
 * order they were added; a session is added only once.
 */
public class DragPayload {
	private final List<Session> sessions = new ArrayList<>();

	public void add(final Session session) {
		if (session != null && !sessions.contains(session)) {
			sessions.add(session);
		}
	}

	public List<Session> getSessions() {
		return Collections.unmodifiableList(sessions);
	}

	public boolean isEmpty() {
		return sessions.isEmpty();
	}

	public int size() {
		return sessions.size();
	}
}

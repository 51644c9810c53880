package unnamed;

import java.util.UUID;

/**
 * A request for the document of a host, named by the host's id, made for the target of a
 * document editor.
 */
public final class DocumentRequest {

    private final UUID hostId;
    private final Object target;

    public DocumentRequest(final UUID hostId, final Object target) {
        this.hostId = hostId;
        this.target = target;
    }

    public UUID getHostId() {
        return hostId;
    }

    public Object getTarget() {
        return target;
    }
}

package unnamed;

import com.drarovan.ramona.core.Controller;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.protocol.Connection;

import java.util.function.Predicate;

/**
 * A session in which a project is worked on from the other end of a connection. The session
 * starts with a project of its own, made for it, and a controller for that project; the values and
 * actions of the project's objects are then sent over the connection as lines of text, those
 * properties left out that the session keeps to itself.
 */
public abstract class RemoteSession {

    private static volatile RemoteSession current;

    private final Connection connection;
    private final String name;
    private final String description;
    private final SessionOptions options;
    private final SessionContext context = new SessionContext() {
    };
    private Gig document;
    private Controller controller;
    private boolean started;

    protected RemoteSession(Connection connection, String name, String description, SessionOptions options) {
        assert Assert.check(connection != null);
        this.connection = connection;
        this.name = name;
        this.description = description;
        this.options = options;
    }

    /** The session the object is worked on in: the one started last. */
    public static RemoteSession of(com.drarovan.ramona.core.ModelObject object) {
        return current;
    }

    protected abstract Controller createController(Gig document, SessionContext context);

    /** The project the session starts with. */
    protected Gig createDocument() {
        return Prj.createNew(name);
    }

    protected void start() {
        assert Assert.check(canStart());
        document = createDocument();
        controller = createController(document, context);
        started = true;
        current = this;
        connection.send("start " + name + " " + description);
    }

    protected void stop() {
        assert Assert.check(canStop());
        started = false;
        if (current == this) {
            current = null;
        }
        connection.send("stop " + name);
        connection.stop();
    }

    protected boolean canStart() {
        return !started && connection.isOpen();
    }

    protected boolean canStop() {
        return started;
    }

    /** Whether the session has no window of its own. */
    public boolean isHeadless() {
        return false;
    }

    public Controller getController() {
        return controller;
    }

    public Gig getDocument() {
        return document;
    }

    protected void onError(Throwable error) {
        connection.send("error " + error);
    }

    protected boolean shouldReceive(PropertyDescriptor property) {
        return true;
    }

    public boolean shouldSend(PropertyDescriptor property) {
        return true;
    }

    public boolean shouldSendTo(PropertyDescriptor property, Gig target) {
        return shouldSend(property);
    }

    /** Asks the other end to send again every property that the filter chooses. */
    protected void synchronize(Predicate<PropertyDescriptor> filter) {
        connection.send("synchronize " + filter.getClass().getSimpleName());
    }

    public void sendValue(Object property, Object object, Object value) {
        if (started && (!(property instanceof PropertyDescriptor) || shouldSend((PropertyDescriptor) property))) {
            connection.send("value " + property + " " + object + " " + value);
        }
    }

    public void sendAction(Object action, Object object, Object argument) {
        if (started) {
            connection.send("action " + action + " " + object + (argument != null ? " " + argument : ""));
        }
    }
}

package unnamed;

/**
 * The task that looks up a value by its name: it carries the name it was asked for, with the
 * scope and options it was made in.
 */
final class NamedTask extends Task {

    private final TaskScope scope;
    private final TaskOptions options;

    NamedTask(final String name, final TaskScope scope, final TaskOptions options) {
        super(null, name);
        this.scope = scope;
        this.options = options;
    }
}

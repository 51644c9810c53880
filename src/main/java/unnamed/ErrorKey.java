package unnamed;

/**
 * Finds the report of the read and write errors of one library location.
 */
public final class ErrorKey {

    private final Object location;

    public ErrorKey(ErrorReportingTask task) {
        this(task.owner.getLocation());
    }

    ErrorKey(Object location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ErrorKey && ((ErrorKey) o).location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }
}

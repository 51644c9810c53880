package unnamed;

/**
 * Receives the results of a search: begin, then each result through add, then end. add returns
 * false when the writer wants no more results.
 */
public interface ResultWriter {

    void begin(ResultContext context);

    boolean add(Object result);

    void end();
}

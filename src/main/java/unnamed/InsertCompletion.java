package unnamed;

/**
 * Completion of an insertion started by a test; the test waits for it before reading the result.
 */
public class InsertCompletion extends ProjectBase {
}

package unnamed;

/**
 * A pending result whose operation only reports that it finished.
 */
public class AsyncResult extends ProjectBase {

    public void complete() {
        onResult(null);
    }
}

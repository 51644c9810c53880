package unnamed;

/**
 * Engine load meter widget, as its callers build and set it up.
 */
public class EngineLoadMeter extends Component {
    private Object object;

    public EngineLoadMeter(Object object) {
        this.object = object;
    }

    public static EngineLoadMeter create(Object object) {
        return new EngineLoadMeter(object);
    }
}

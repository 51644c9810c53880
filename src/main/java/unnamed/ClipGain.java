package unnamed;

/**
 * The gain control of a clip: the parameter its slider moves, and an observable label that shows
 * the parameter's name with its current value.
 */
public class ClipGain {

    private final ClipParameter state;
    private final ParameterLabel name;

    public ClipGain(final ClipParameter state) {
        this.state = state;
        this.name = new ParameterLabel(state);
    }

    public ClipParameter getState() {
        return state;
    }

    /** The label text, "name: value", which changes with the value. */
    public Listenable getName() {
        return name;
    }

    /** A label that follows the parameter. */
    private static final class ParameterLabel implements LabelValue {
        private final ClipParameter parameter;

        ParameterLabel(final ClipParameter parameter) {
            this.parameter = parameter;
        }

        @Override
        public Object getValue() {
            return parameter.getName() + ": " + Math.round(parameter.getDoubleValue());
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public void addListener(final EventListener listener) {
            parameter.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            parameter.removeListener(listener);
        }
    }
}

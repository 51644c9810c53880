package unnamed;

/**
 * Ready-made controls.
 */
public final class Controllables {
    private Controllables() {
    }

    /**
     * A plain control: positions from 0 to 1 unit of content, no speed limit, every position
     * allowed, and the usual key repeat (400 ms, then every 50 ms).
     */
    public static Controllable createDefault() {
        return new Controllable() {
            @Override
            public double getMinimum() {
                return 0.0;
            }

            @Override
            public double getMaximum() {
                return 1.0;
            }

            @Override
            public double maxSpeed() {
                return Double.MAX_VALUE;
            }

            @Override
            public double limitAcceleration(double start, double end, double required) {
                return required;
            }

            @Override
            public long quantize(long position) {
                return position;
            }

            @Override
            public long getInitialDelay() {
                return 400L;
            }

            @Override
            public long getPeriod() {
                return 50L;
            }

            @Override
            public boolean applyAutomation(ClipboardContent clipboard) {
                return false;
            }
        };
    }
}

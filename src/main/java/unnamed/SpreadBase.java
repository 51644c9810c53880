package unnamed;

import com.drarovan.ramona.core.Group;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Base of the spreads that place voices in space: the x, y and z averages of the voice
 * positions, the parameters the spread shows, and the listeners of its division, feel and enabled
 * state. The engine state the spread is read from is kept dirty until the spread has caught up.
 */
public abstract class SpreadBase extends Group {

    /** Counts the listeners that are attached to a spread. */
    public static final class Tracker {
        private int count;

        public void afterAdd() {
            count++;
        }

        public void beforeRemove() {
            count--;
        }
    }

    private final List<ParameterFactory> parameters = new ArrayList<>();
    private final ChangeSupport valueListeners = new ChangeSupport();
    private final ChangeSupport divisionListeners = new ChangeSupport();
    private final ChangeSupport feelListeners = new ChangeSupport();
    private final ChangeSupport enabledListeners = new ChangeSupport();
    private final Tracker tracker = new Tracker();
    private DefaultState state;
    private int count;
    private double x;
    private double y;
    private double z;
    private boolean dirty;
    private boolean prepared;

    protected SpreadBase() {
    }

    protected abstract DefaultState createState();

    protected abstract void createParameters();

    public abstract int getFlags();

    protected void initializeBase() {
        state = createState();
    }

    protected void setupParameters() {
        parameters.clear();
        createParameters();
    }

    protected void prepare() {
        prepared = true;
    }

    public boolean isValid() {
        return prepared && state != null && !isDisposed();
    }

    public int getParameterCount() {
        return count;
    }

    protected void addParameter(final ParameterFactory parameter) {
        parameters.add(parameter);
    }

    protected void setCount(final int count) {
        this.count = count;
    }

    /** Sets the parameters up again for the current count. */
    protected void refresh() {
        setupParameters();
    }

    public boolean isPlayable() {
        return true;
    }

    public boolean isLocalOnly() {
        return true;
    }

    /** The number of bytes readFrom reads and writeTo writes; the base spread has none. */
    public int getDataSize() {
        return 0;
    }

    public void readFrom(final ByteBuffer buffer) {
    }

    public void writeTo(final ByteBuffer buffer) {
    }

    /** Hands each parameter of the spread to the visitor. */
    public void visit(final Consumer visitor) {
        for (final ParameterFactory parameter : parameters)
            visitor.accept(parameter);
    }

    public void reset() {
        x = 0.0;
        y = 0.0;
        z = 0.0;
    }

    public void onDetach(final Project project) {
        markDirty(true);
    }

    /** Hands the named values of the spread to the consumer; the base names none of its own. */
    public void collectValues(final boolean isScript, final BiConsumer values) {
    }

    /** The prefix of the names collectValues gives; empty when the spread has no name. */
    public String getIdPrefix() {
        final String name = getNameRaw();
        return name == null ? "" : name;
    }

    protected void setX(final double value) {
        final double old = x;
        x = value;
        if (old != value)
            valueListeners.fireValueChanged(this, Double.valueOf(value), Double.valueOf(old));
    }

    protected void setY(final double value) {
        final double old = y;
        y = value;
        if (old != value)
            valueListeners.fireValueChanged(this, Double.valueOf(value), Double.valueOf(old));
    }

    protected void setZ(final double value) {
        final double old = z;
        z = value;
        if (old != value)
            valueListeners.fireValueChanged(this, Double.valueOf(value), Double.valueOf(old));
    }

    public Double getXParameter() {
        return Double.valueOf(x);
    }

    public Double getYParameter() {
        return Double.valueOf(y);
    }

    public Double getZParameter() {
        return Double.valueOf(z);
    }

    protected void markDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    protected Tracker getTracker() {
        return tracker;
    }

    public void addListener(final EventListener listener) {
        valueListeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        valueListeners.removeListener(listener);
    }

    public void addDivisionListener(final EventListener listener) {
        divisionListeners.addListener(listener);
    }

    public void removeDivisionListener(final EventListener listener) {
        divisionListeners.removeListener(listener);
    }

    public void addFeelListener(final EventListener listener) {
        feelListeners.addListener(listener);
    }

    public void removeFeelListener(final EventListener listener) {
        feelListeners.removeListener(listener);
    }

    public void addEnabledListener(final EventListener listener) {
        enabledListeners.addListener(listener);
    }

    public void removeEnabledListener(final EventListener listener) {
        enabledListeners.removeListener(listener);
    }

    public abstract int getVoiceCount();

    public abstract float getPosition(int voiceIndex, int dimension);
}

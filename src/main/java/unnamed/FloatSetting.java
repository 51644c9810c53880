/*
 * Float parameter with a four-byte serialized form whose default and reset value is zero.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * A scalar float parameter that is serialized as a single float.
 */
public class FloatSetting extends AbstractNumericParameter implements unnamed.facet.ValueSource {

    /**
     * Order matters: defaults and state are initialized before finishSetup, and the consistency
     * check runs only when assertions are enabled.
     */
    public static FloatSetting create() {
        final FloatSetting instance = new FloatSetting();
        instance.initialize();
        instance.finishSetup();
        assert StateChecks.isValid(instance.isConsistent());
        return instance;
    }

    protected void initialize() {
        initDefaults();
        initState();
    }

    protected FloatSetting() {
        super();
    }

    @Override
    protected void initType() {
        this.setParameterType(ParameterFactory.forType(ParameterType.SCALAR));
    }

    @Override
    public int getSerializedSize() {
        // Four bytes, matching the single putFloat in writeDefault and the single getFloat in
        // read.
        return 4;
    }

    @Override
    public void writeDefault(final ByteBuffer buffer) {
        buffer.putFloat(0.0f);
    }

    @Override
    public void read(final ByteBuffer buffer) {
        this.updateValue(buffer.getFloat());
    }

    @Override
    public void reset() {
        this.updateValue(0.0);
    }

    @Override
    public void collectEvents(final Consumer consumer) {
        // The consumer gets three objects in this order: a listener owned by this setting, an
        // event sourced from it, then the shared notifier instance.
        final ParameterListener3 listener = ParameterListener3.obtain();
        listener.setOwner((ParameterOwner)this);
        consumer.accept(listener);
        final ParameterEvent paramEvent = ParameterEvent.newEvent();
        paramEvent.setSource((ParameterOwner)this);
        consumer.accept(paramEvent);
        consumer.accept(ParameterNotifier.instance());
    }

    //
    // listening
    //
    @Override
    public void addListener(final EventListener p) {
        // Tracking begins before the listener is added and ends after it is removed, so the key
        // stays tracked while the listener is attached.
        listenerTracker.track(trackingKey);
        super.addListener(p);
    }

    @Override
    public void removeListener(final EventListener p) {
        super.removeListener(p);
        listenerTracker.untrack(trackingKey);
    }
}

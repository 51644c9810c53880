package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Singleton type of the control adapters: it adapts a control to its core handle and names the
 * controls' texts, found under "control" in the application's localization.
 */
public class ControlAdapterType extends DetectorBase implements LabelSource {
    public static final ControlAdapterType INSTANCE = new ControlAdapterType();

    private ControlAdapterType() {
        super("control", 0);
    }

    /** The control given, as an instance of this type. */
    public Object adapt(final Context2 control) {
        return asInstance(control);
    }

    /** Adds the application's localization, with this type's name as the key prefix. */
    @Override
    public void fill(final LocalizedStringList names) {
        names.add(ServiceLocator.get(), getName());
    }
}

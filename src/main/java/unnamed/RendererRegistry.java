package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The cell renderers of tables, by the class of the value a cell shows; a value of a class with
 * no renderer of its own is shown as its text.
 */
public final class RendererRegistry {

    private static final RendererRegistry INSTANCE = new RendererRegistry();

    private final Map<Class<?>, ComponentModel> renderers = new HashMap<>();
    private final ComponentModel defaultCellModel = value -> TextLabel.create(value == null ? "" : String.valueOf(value));

    private RendererRegistry() {
    }

    public static RendererRegistry getInstance() {
        return INSTANCE;
    }

    public void register(final Class<?> valueClass, final ComponentModel renderer) {
        renderers.put(valueClass, renderer);
    }

    /** The renderer for values of the class, or the default one. */
    public ComponentModel getCellModel(final Class<?> valueClass) {
        final ComponentModel renderer = renderers.get(valueClass);
        return renderer != null ? renderer : defaultCellModel;
    }

    /** The cell model that shows a value of any registered class by its renderer, else as text. */
    public ComponentModel getDefaultCellModel() {
        return value -> getCellModel(value == null ? Object.class : value.getClass()).createWidget(value);
    }
}

package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the layers; each layer finds its converter through the single instance.
 */
public class LayerView extends DetectorBase
{
    public static final LayerView INSTANCE = new LayerView();

    private LayerView()
    {
        super("layer_view", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object adapt(final Context2 object)
    {
        return asInstance(object);
    }
}

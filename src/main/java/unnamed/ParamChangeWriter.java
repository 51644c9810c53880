package unnamed;

import java.util.List;

/**
 * Writes a parameter change into the operation it is processed into, field by field in the order
 * the change task keeps them.
 */
final class ParamChangeWriter {

    private ParamChangeWriter() {
    }

    static void write(final Project source, final com.drarovan.ramona.core.OperationContext buf,
            final TypedTreeGroup layer, final List items, final Source curve, final int index, final double time) {
        buf.write(source);
        buf.write(layer);
        buf.write(items);
        buf.write(curve);
        buf.write(index);
        buf.write(time);
    }
}

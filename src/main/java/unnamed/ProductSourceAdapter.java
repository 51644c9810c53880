/*
 * Message content that writes the wrapped track's value, read at write time rather than at
 * construction.
 */
package unnamed;

import com.drarovan.ramona.core.MessageContent;
import com.drarovan.ramona.core.MessageWriter;

class ProductSourceAdapter extends MessageContent {
    final Track3 source;

    ProductSourceAdapter(final Track3 source1) {
        this.source = source1;
    }

    @Override
    protected void writeTo(MessageWriter writer) {
        writer.write(this.source.getValue());
    }
}

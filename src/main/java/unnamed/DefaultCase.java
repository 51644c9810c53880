/*
 * A switch case without a label: write prints default: and then the shared case output, and each
 * copy method builds a new case over a copy of the body block.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class DefaultCase extends AbstractCase {

    DefaultCase(final Block block) {
        super(block);
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.println("default:");
        super.write(out);
    }

    public DefaultCase copyDefault() {
        // The copy gets its own block and this case's location.
        final DefaultCase copy = new DefaultCase(body.copyBlock());
        copy.setLocation(getLocation());
        return copy;
    }

    public AbstractCase copyCase() {
        return this.copyDefault();
    }

    @Override
    public BaseStatement copyStatement() {
        return this.copyDefault();
    }

    @Override
    public AbstractCase copy() {
        return this.copyDefault();
    }

    @Override
    public Object clone() {
        return this.copyDefault();
    }
}

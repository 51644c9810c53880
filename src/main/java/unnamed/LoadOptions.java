package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * How a file is opened for reading: from which offset, whether buffered, which attributes are
 * wanted with it, and whether an unchanged file may be answered with no result.
 */
public class LoadOptions {

    private long offset;
    private boolean buffered = true;
    private boolean conditional;
    private final Set<FileAttribute> attributes = EnumSet.noneOf(FileAttribute.class);

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public boolean isBuffered() {
        return buffered;
    }

    public void setBuffered(boolean buffered) {
        this.buffered = buffered;
    }

    public boolean isConditional() {
        return conditional;
    }

    public void setConditional(boolean conditional) {
        this.conditional = conditional;
    }

    public Set<FileAttribute> getAttributes() {
        return attributes;
    }
}

package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * The type part of a port declaration: its kind (audio, event or value) and the modifiers its
 * subclasses set. Like ports themselves, port types are not copied.
 */
abstract class AbstractPort extends DataType {

    abstract PortKind getPortKind();

    public boolean isAudio() {
        return getPortKind() == PortKind.AUDIO;
    }

    /** Value ports carry control values. */
    public boolean isControl() {
        return getPortKind() == PortKind.VALUE;
    }

    public boolean isTerminal() {
        return false;
    }

    public boolean isAssignable() {
        return true;
    }

    public boolean isPersistent() {
        return true;
    }

    @Override
    public int getKind() {
        return getPortKind().getCode();
    }

    /** A port type is no value type, so it has no size rank. */
    @Override
    protected int getRank() {
        return 0;
    }

    @Override
    public String getDescription() {
        return getPortKind().getLabel();
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.print(getPortKind().getLabel());
    }

    @Override
    public DataType copy8() {
        throw new IllegalStateException("Ports cannot be copied");
    }

    @Override
    public AbstractNode copy() {
        return copy8();
    }
}

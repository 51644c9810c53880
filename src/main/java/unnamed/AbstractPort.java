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

    private boolean input;
    private boolean sampleAccurate;
    private boolean lastEventOnly;
    private PortModifier modifier;
    private String indexName = "";
    private ExpressionNode initialValue;

    /** Whether the port takes data into the component; otherwise it sends data out. */
    public boolean isInput() {
        return input;
    }

    public void setInput(final boolean input) {
        this.input = input;
    }

    /** Events are delivered at their sample offset inside the block, not all at its start. */
    public boolean isSampleAccurate() {
        return sampleAccurate;
    }

    public void setSampleAccurate(final boolean sampleAccurate) {
        this.sampleAccurate = sampleAccurate;
    }

    /** Only the last event of a block counts; earlier ones are dropped. */
    public boolean usesLastEventOnly() {
        return lastEventOnly;
    }

    public void setLastEventOnly(final boolean lastEventOnly) {
        this.lastEventOnly = lastEventOnly;
    }

    /** The handler block run for each arriving event, or null. */
    public PortModifier getModifier() {
        return modifier;
    }

    public void setModifier(final PortModifier modifier) {
        this.modifier = modifier;
    }

    /** Name under which a handler of an array port sees the channel index; empty for none. */
    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(final String indexName) {
        this.indexName = indexName == null ? "" : indexName;
    }

    /** Initial value of a value output, or null. */
    public ExpressionNode getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(final ExpressionNode initialValue) {
        this.initialValue = initialValue;
    }
}

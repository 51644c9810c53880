/*
 * Models one declared port of the program. It keeps its identifier and port specification, reads
 * its annotations, and when run works out its array size, audio channel count and source data
 * type. It then builds the struct declarations that carry the port's data. execute scopes the new
 * types and structs with getScope, so setScope comes first. Afterwards the getters expose those
 * results, while the remaining plain fields are set from outside; copying a Port is refused.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.List;

public final class Port
extends Declaration implements PortRef, PortNode {
    /**
     * Serves as the default display name and as the prefix of the event data struct's name.
     */
    private final String id;
    private String nameOverride = "";
    private String descriptionOverride = "";
    private String group = "";
    private int minIndex;
    private int maxIndex;
    private int order;
    /**
     * Filled by execute for audio ports only; other kinds keep 0.
     */
    private int audioChannels;
    private DataType sourceType;
    private Block bufferRef;
    private final AbstractPort portType;
    private ExpressionNode binding;
    private StructDecl inputPort;
    private StructDecl eventPort;
    private ExpressionNode arraySizeExpr;
    /**
     * Starts at 1, but execute replaces it with the evaluated size, or with 0 when no size
     * expression is set.
     */
    private int arraySize;
    private boolean blockOptim;
    static final boolean assertionsDisabled = !Port.class.desiredAssertionStatus();

    Port(AbstractPort portSpec, String string) {
        this.audioChannels = 0;
        this.arraySizeExpr = null;
        this.arraySize = 1;
        this.blockOptim = false;
        this.portType = portSpec;
        this.id = string;
    }

    @Override
    public void setScope(CodeScope codeScope) throws DuplicateTypeException, DuplicateDeclarationException {
        // The superclass call comes first, so getScope already returns the new scope when the port
        // type and size expression are scoped with it.
        super.setScope(codeScope);
        ((AbstractNode)this.portType).setScope(this.getScope());
        if (this.arraySizeExpr != null) {
            this.arraySizeExpr.setScope(this.getScope());
        }
    }

    @Override
    void generate(LlvmWriter llvmWriter) {
    }

    @Override
    public void generateInit(LlvmWriter llvmWriter) {
    }

    @Override
    public void write(CodeWriter output) throws IOException {
        this.portType.write(output);
        output.writeChar(' ');
        output.writeText(this.id);
    }

    @Override
    protected void execute() throws LocatedException {
        // Typed annotations may only be @name or @desc, and they supply their text through
        // getTypeName. Untyped ones may only be @block_optim. Any other tag stops execution with
        // UnexpectedAnnotationException.
        if (this.children != null) {
            for (Annotation childNode : (List<Annotation>)this.children) {
                if (childNode instanceof TypedDeclaration) {
                    TypedDeclaration typedDeclaration = (TypedDeclaration)childNode;
                    switch (typedDeclaration.getTag()) {
                        case "@name": {
                            this.nameOverride = typedDeclaration.getTypeName();
                            break;
                        }
                        case "@desc": {
                            this.descriptionOverride = typedDeclaration.getTypeName();
                            break;
                        }
                        default: {
                            throw new UnexpectedAnnotationException(childNode);
                        }
                    }
                    continue;
                }
                if (childNode.getTag().equals("@block_optim")) {
                    this.blockOptim = true;
                    continue;
                }
                throw new UnexpectedAnnotationException(childNode);
            }
        }
        if (this.arraySizeExpr != null) {
            this.arraySizeExpr.run();
            // The size must end up an integer constant: an expression that simplify2 reduces to an
            // IntConstant such as 8 sets arraySize to 8, while anything else raises
            // TypeMismatchException against any integer type.
            this.arraySizeExpr = this.arraySizeExpr.simplify2();
            if (!(this.arraySizeExpr instanceof IntConstant)) {
                throw new TypeMismatchException(this.arraySizeExpr, AnyIntType.getInstance());
            }
            this.arraySize = (int)((IntConstant)this.arraySizeExpr).getValue();
            // A size of zero or less is rejected here, which keeps getArraySize's assertion of at
            // least 1 true.
            if (this.arraySize <= 0) {
                throw new LocatedException("Port array size must be larger than 0", this.arraySizeExpr.getLocation());
            }
        } else {
            this.arraySize = 0;
        }
        if (this.portType instanceof AudioPort) {
            AudioPort audioPort = (AudioPort)this.portType;
            DataType dataType = audioPort.getType();
            if (dataType == null) {
                // With no declared type, the port becomes a float vector as wide as the root
                // scope's channel count, and that count becomes audioChannels.
                DataType dataType2 = new LlvmVectorType(new FloatType(), new IntConstant(this.getScope().getRoot().getChannels()));
                ((AbstractNode)dataType2).setScope(this.getScope());
                audioPort.setType(dataType2);
                this.audioChannels = this.getScope().getRoot().getChannels();
            } else if (dataType instanceof ArrayType) {
                ArrayType arrayType = (ArrayType)dataType;
                // Arrays count their length times the element width. An array of length 3 whose
                // element passes isInstanceOf(FloatingType) has that element read as an
                // LlvmVectorType, and with width 2 that gives 6 channels. An element that fails
                // that check but is a FloatingType keeps the count at the length.
                this.audioChannels = (int)arrayType.getLength();
                if (arrayType.unwrap().isInstanceOf(FloatingType.class)) {
                    LlvmVectorType llvmVectorType = (LlvmVectorType)arrayType.unwrap();
                    this.audioChannels = (int)(this.audioChannels * llvmVectorType.getLength());
                } else if (!(arrayType.unwrap() instanceof FloatingType)) {
                    throw new LocatedException("Unsupported type for audio port", this.portType.getLocation());
                }
            } else if (dataType instanceof LlvmVectorType) {
                LlvmVectorType llvmVectorType = (LlvmVectorType)dataType;
                // A vector gives one channel per lane, so 4 lanes give 4 channels, and its
                // elements must be floating-point.
                this.audioChannels = (int)llvmVectorType.getLength();
                if (!(llvmVectorType.getElementType() instanceof FloatingType)) {
                    throw new LocatedException("Unsupported type for audio port", this.portType.getLocation());
                }
            } else if (dataType instanceof FloatingType) {
                this.audioChannels = 1;
            } else {
                throw new LocatedException("Unsupported type for audio port", this.portType.getLocation());
            }
            // Read after any setType above, so a port with no declared type gets the generated
            // vector as its source type.
            this.sourceType = audioPort.getType();
        } else if (this.portType instanceof EventWrapper) {
            this.sourceType = ((EventWrapper)this.portType).getInner();
            // Event and typed ports take their source type from the wrapper and build an internal
            // input struct, which getEventSource later reads; audio ports never build it.
            this.inputPort = InternalEventPortFactory.createInternalPort(this);
            this.inputPort.setScope(this.getScope());
            this.inputPort.run();
        } else if (this.portType instanceof TypeStatement) {
            this.sourceType = ((TypeStatement)this.portType).getType();
            this.inputPort = InternalEventPortFactory.createInternalPort(this);
            this.inputPort.setScope(this.getScope());
            this.inputPort.run();
        }
        this.portType.run();
        // Built last because it needs sourceType; the struct's name is the id with "_event_data"
        // appended, so "gain" gives "gain_event_data".
        this.eventPort = SamplePortFactory.createSamplePort(this.id + "_event_data", this.sourceType);
        this.eventPort.setScope(this.getScope());
        this.eventPort.run();
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setGroup(String string) {
        this.group = string;
    }

    public String getGroup() {
        return this.group;
    }

    public int getAudioChannels() {
        return this.audioChannels;
    }

    public boolean isAudio() {
        return this.portType.isAudio();
    }

    public boolean isControl() {
        return this.portType.isControl();
    }

    public PortKind getValueType() {
        return this.portType.getPortKind();
    }

    public Port self() {
        // copy, clone and copyDeclaration all route here, so any attempt to copy a Port throws
        // IllegalStateException.
        throw new IllegalStateException();
    }

    public String getName() {
        return this.nameOverride.isEmpty() ? this.id : this.nameOverride;
    }

    public String getDescription() {
        return this.descriptionOverride;
    }

    public int getMinIndex() {
        return this.minIndex;
    }

    public void setMinIndex(int n) {
        this.minIndex = n;
    }

    public int getMaxIndex() {
        return this.maxIndex;
    }

    public void setMaxIndex(int n) {
        this.maxIndex = n;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int n) {
        this.order = n;
    }

    public Block getBufferRef() {
        // Returns the buffer only once both it and the source type are known, so this yields null
        // until execute sets sourceType.
        if (this.sourceType != null && this.bufferRef != null) {
            return this.bufferRef;
        }
        return null;
    }

    public void setBufferRef(Block block) {
        this.bufferRef = block;
    }

    public DataType getSourceType() {
        return this.sourceType;
    }

    private DataType buildArrayType() {
        if (!assertionsDisabled && !AssertUtil.check(this.isArray())) {
            throw new AssertionError();
        }
        // Built anew on each call from sourceType and the evaluated size; a size of 4 gives an
        // array of 4 source-type elements.
        return new ArrayType(this.sourceType, new IntConstant(this.arraySize));
    }

    public DataType getEffectiveType() {
        return this.isArray() ? this.buildArrayType() : this.getSourceType();
    }

    public ExpressionNode getBinding() {
        return this.binding;
    }

    public void setBinding(ExpressionNode expressionNode) {
        this.binding = expressionNode;
    }

    public boolean isAudioOrValue() {
        // True only for audio ports that either have a buffer or are of the VALUE kind.
        return this.isAudio() && (this.bufferRef != null || this.getValueType() == PortKind.VALUE);
    }

    public StructType2 getEventSource() {
        // Reads the internal input struct, which execute sets only for event and typed ports, so
        // other ports have none to read.
        return this.inputPort.getStructType();
    }

    public StructDecl getEventPort() {
        return this.eventPort;
    }

    public boolean isArray() {
        return this.arraySizeExpr != null;
    }

    public void setArraySizeExpr(ExpressionNode expressionNode) {
        this.arraySizeExpr = expressionNode;
    }

    public int getArraySize() {
        if (!assertionsDisabled && !AssertUtil.check(this.isArray())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !AssertUtil.check(this.arraySize >= 1)) {
            throw new AssertionError();
        }
        return this.arraySize;
    }

    public int getChannelCount() {
        // Non-array ports count as one channel, while an array of 4 reports 4.
        return this.isArray() ? this.getArraySize() : 1;
    }

    public boolean isBlockOptim() {
        return this.blockOptim;
    }

    @Override
    public Declaration copyDeclaration() {
        return this.self();
    }

    @Override
    public AbstractNode copy() {
        return this.self();
    }

    @Override
    public Object clone() {
        return this.self();
    }

    public boolean isInput() {
        return this.portType.isInput();
    }

    public boolean isSampleAccurate() {
        return this.portType.isSampleAccurate();
    }

    public boolean usesLastEventOnly() {
        return this.portType.usesLastEventOnly();
    }

    public PortModifier getModifier() {
        return this.portType.getModifier();
    }

    public String getIndexName() {
        return this.portType.getIndexName();
    }

    public ExpressionNode getInitialValue() {
        return this.portType.getInitialValue();
    }

    /** The kind of the port (audio, event or value), as the statements that send on it ask. */
    public PortKind getKind() {
        return getValueType();
    }
}

/*
 * Base for statements that append one event to an event output port of the component being
 * processed. Steps run in order: findPort locates the port, and buildEventLoop starts the body
 * with index checks, capacity growth and a pointer to the next event slot. writeEvent and addInit
 * then fill that slot, incrementEventCount adds the count statement, and finish scopes, runs and
 * prunes the body. resolve returns the built body in place of this statement, so generate emits
 * nothing itself.
 */
package unnamed;

import static unnamed.Checks.check;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract class EventPort extends BaseStatement {

    protected final String portName;
    protected ExpressionNode portIndex;
    protected Port port;
    protected Block body;
    protected WrappedExpression eventCountVar;
    protected WrappedExpression eventCapacityVar;
    protected MemberAccess eventDataSizeField;
    protected ValueWrapper eventsArray;
    protected MemberAccess growMethod;
    protected WrappedExpression eventsStruct;
    protected ExpressionNode sampleOffsetTarget;

    EventPort(String port, ExpressionNode index) {
        portName = port;
        portIndex = index;
    }

    public void setScope(CodeScope parent) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(parent);
        if (portIndex != null && !portIndex.isScopeSet()) {
            portIndex.setScope(parent);
        }
    }

    ExpressionNode getPortValue() {
        NameReference ref = new NameReference(portName);
        // A non-array port is named directly; an array port is indexed, so port must already be
        // set by findPort.
        if (!port.isArray()) {
            return ref;
        }
        return new ArrayAccessExpr(ref, portIndex);
    }

    void addPortChecks(Block block) throws LocatedException {
        assert (check(block != null));

        if (portIndex != null) {
            // The index is wrapped and folded first so a constant index can be checked at compile
            // time.
            portIndex = new WrappedExpression(portIndex);
            portIndex.run();
            portIndex = portIndex.simplify2();
        }

        if (port.isArray()) {
            if (portIndex == null) {
                throw new LocatedException("Missing port index, port: " + portName, getLocation());
            }
            if (portIndex instanceof IntConstant) {
                long iv = ((IntConstant) portIndex).getValue();
                // For a port array of size 4, index 4 or -1 is a compile error; a non-constant
                // index instead gets the two runtime asserts below.
                if (iv < 0 || iv >= port.getArraySize()) {
                    throw new LocatedException("Port array index is out of range: " + portName + '[' + iv + ']', getLocation());
                }
            } else {
                AssertStatement a = new AssertStatement(new GreaterEqual(portIndex, new IntConstant(0)));
                a.setLocation(getLocation());
                block.addStatement(a);

                a = new AssertStatement(new LessThan(portIndex, new IntConstant(port.getArraySize())));
                a.setLocation(getLocation());
                block.addStatement(a);
            }
        }
    }

    protected void findPort() throws LocatedException {
        ComponentBuilder cb = getScope().getExitHandler();
        // Ports are reachable only where the scope has a component builder and is opaque.
        if (cb == null || !getScope().isOpaque()) {
            throw new LocatedException("send must be used within the process method", getLocation());
        }

        for (Port p : (List<Port>) cb.getEventOutputs()) {
            // There is no break, so if several outputs share the id the last one is used.
            if (p.getId().equals(portName)) {
                port = p;
            }
        }

        if (port == null) {
            throw new LocatedException("Port not found: " + portName, getLocation());
        }
    }

    protected void buildEventLoop() throws LocatedException {
        body = new Block();
        body.setLocation(getLocation());
        addPortChecks(body);

        eventsStruct = new WrappedExpression(getPortValue());
        eventCountVar = new WrappedExpression(new MemberAccess(eventsStruct, "eventCount"));
        eventCapacityVar = new WrappedExpression(new MemberAccess(eventsStruct, "eventCapacity"));
        eventDataSizeField = new MemberAccess(eventsStruct, "eventDataSize");
        eventsArray = new ValueWrapper(new MemberAccess(eventsStruct, "events"));
        growMethod = new MemberAccess(eventsStruct, "grow");

        eventsStruct.setLocation(getLocation());
        eventCountVar.setLocation(getLocation());
        eventCapacityVar.setLocation(getLocation());
        eventDataSizeField.setLocation(getLocation());
        eventsArray.setLocation(getLocation());
        growMethod.setLocation(getLocation());

        // Before writing, the count may equal the capacity but not exceed it. When they are equal,
        // grow is called with the struct, after which the count must be strictly below the
        // capacity.
        AssertStatement a = new AssertStatement(new LessEqual(eventCountVar, eventCapacityVar));
        a.setLocation(getLocation());
        body.addStatement(a);

        EqualExpr needsResize = new EqualExpr(eventCountVar, eventCapacityVar);

        List args = new ArrayList();
        args.add(eventsStruct);

        body.addStatement(new IfStatement(needsResize, new MethodCall(growMethod, args), null));

        // The second assertion gets a fresh copy, not the capacity node already used in the first
        // assertion and the resize check.
        eventCapacityVar = eventCapacityVar.copyWrapped();

        a = new AssertStatement(new LessThan(eventCountVar, eventCapacityVar));
        a.setLocation(getLocation());
        body.addStatement(a);

        // Pointer to the next event: events + eventDataSize * eventCount
        ExpressionNode target = new ArrayAccessExpr(eventsArray, new Multiply(eventDataSizeField, eventCountVar));
        target = new AddressOfExpression(target);
        // The slot address is cast to a pointer to the port's event struct type, so writeEvent can
        // set sampleOffset through it.
        sampleOffsetTarget = CastExpression.analyzeCast(target, new PointerType2(port.getEventPort().getStructType().copyType()), getScope());
    }

    protected void writeEvent(ExpressionNode expression) {
        ExpressionNode value = new WrappedExpression(expression);

        GreaterEqual ge = new GreaterEqual(value, new IntConstant(0));
        EqualExpr ex = new EqualExpr(value, new IntConstant(Integer.MIN_VALUE));

        // Event ports require an offset of 0 or more; value ports also accept Integer.MIN_VALUE;
        // other kinds get no sign check.
        if (port.getValueType() == PortKind.EVENT) {
            AssertStatement a = new AssertStatement(ge);
            a.setLocation(getLocation());
            body.addStatement(a);
        } else if (port.getValueType() == PortKind.VALUE) {
            AssertStatement a = new AssertStatement(new BitwiseOrExpression(ge, ex));
            a.setLocation(getLocation());
            body.addStatement(a);
        }

        // The offset must stay below the block size shifted left by 8
        AssertStatement a = new AssertStatement(new LessThan(value, new IntConstant(getScope().getRoot().getBlockSize() << 8)));
        a.setLocation(getLocation());
        body.addStatement(a);

        // The offset goes into the sampleOffset member of the slot found in buildEventLoop, so
        // that method must run first.
        AssignStatement assign = new AssignStatement(new MemberAccess(new ArrayAccessExpr(sampleOffsetTarget, new IntConstant(0)),
                "sampleOffset"), value);
        assign.setLocation(getLocation());
        body.addStatement(assign);
    }

    protected void incrementEventCount() {
        body.addStatement(new DerefExpr(new MemberAccess(eventsStruct, "eventCount")));
    }

    protected void finish() throws LocatedException {
        body.setScope(getScope());
        body.run();
        // Statements after a terminator are dropped from the built body.
        body = body.pruneAfterTerminator();
    }

    // ------------------------------------------------- CODE --------------------------------------------------------------- //

    void emit(LlvmWriter w) { }

    void generate(LlvmWriter writer) throws IOException, LocatedException { }

    public Block getBody() throws LocatedException {
        // The body is available only once this statement has run and its body is simplified.
        assert (check(isDone()));
        assert (check(body.isSimplified()));
        return body;
    }

    public BaseStatement resolve() throws LocatedException {
        return getBody();
    }

    public AbstractNode simplify() throws LocatedException {
        return getBody();
    }


    /** Adds a statement that sets up the event being written, before the event is counted. */
    protected void addInit(AssignStatement statement) {
        statement.setLocation(getLocation());
        body.addStatement(statement);
    }
}

/*
 * Evaluates expression trees by walking them as a visitor: evaluate hands a Source node to accept,
 * which calls back into the matching visit method, and each visit computes a plain Java value,
 * usually by calling evaluate on the node's children first. The single EvaluationContext supplies
 * the scope used for binding, the named variables, the current group and value types, and every
 * evaluation run by this object shares it. Several node kinds are evaluated in two passes: their
 * operands are computed and held in ValueSource wrappers, a new node of the same kind is built
 * over them and bound against the scope, and the bound result is then evaluated. Values reach the
 * context through set, or through registerFunction followed by prepare. Subclasses can override
 * observeMeter and observeProperty to learn which meters and properties an evaluation reads.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Function;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Mask;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ProxyMember;
import com.drarovan.ramona.expression.Assignment;
import com.drarovan.ramona.expression.Bindable;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.Brush;
import com.drarovan.ramona.expression.ByteArray;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.Canvas;
import com.drarovan.ramona.expression.CastCanOnlyBeUsedOnObjectsException;
import com.drarovan.ramona.expression.CastExpression;
import com.drarovan.ramona.expression.ClipMarker;
import com.drarovan.ramona.expression.Comparison;
import com.drarovan.ramona.expression.Dereference;
import com.drarovan.ramona.expression.DeviceFacet;
import com.drarovan.ramona.expression.DollarShouldOnlyBeUsedToAccessPropertiesException;
import com.drarovan.ramona.expression.DoubleArray;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.Drawable;
import com.drarovan.ramona.expression.EventCore;
import com.drarovan.ramona.expression.Exponentiation;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.FieldAccess;
import com.drarovan.ramona.expression.FloatArray;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.GroupExpression;
import com.drarovan.ramona.expression.Implication;
import com.drarovan.ramona.expression.IncorrectNumberOfArgumentsInCallException;
import com.drarovan.ramona.expression.IndexAccess;
import com.drarovan.ramona.expression.IntArray;
import com.drarovan.ramona.expression.IntegerLiteral;
import com.drarovan.ramona.expression.InvalidTypeForParameterException;
import com.drarovan.ramona.expression.LogicalAnd;
import com.drarovan.ramona.expression.LogicalOr;
import com.drarovan.ramona.expression.LongLiteral;
import com.drarovan.ramona.expression.MemberDoesNotExistException;
import com.drarovan.ramona.expression.Modulo;
import com.drarovan.ramona.expression.NameReference;
import com.drarovan.ramona.expression.NotAFunctionException;
import com.drarovan.ramona.expression.NullLiteral;
import com.drarovan.ramona.expression.Pattern2;
import com.drarovan.ramona.expression.Pow;
import com.drarovan.ramona.expression.ProjectBase;
import com.drarovan.ramona.expression.PropertyAccess;
import com.drarovan.ramona.expression.PropertyRead;
import com.drarovan.ramona.expression.Range;
import com.drarovan.ramona.expression.Source;
import com.drarovan.ramona.expression.Sum;
import com.drarovan.ramona.expression.TextLiteral;
import com.drarovan.ramona.expression.ThisExpression;
import com.drarovan.ramona.expression.ThisVariableNotDefinedException;
import com.drarovan.ramona.expression.TypeTest;
import com.drarovan.ramona.expression.UnaryMinus;
import com.drarovan.ramona.expression.UnknownClassNameException;
import com.drarovan.ramona.expression.UnknownEnumNameException;
import com.drarovan.ramona.expression.UnknownEnumValueNameException;
import com.drarovan.ramona.expression.UnknownIdentifierException;
import com.drarovan.ramona.expression.UnknownTypeNameException;
import com.drarovan.ramona.expression.UnsupportedTypeUsedInExpressionException;
import com.drarovan.ramona.expression.UnsupportedTypesUsedInExpressionException;
import com.drarovan.ramona.expression.Xor;
import com.drarovan.ramona.expression.parser.Parser;
import com.drarovan.ramona.expression.parser.UnexpectedTokenException;
import com.drarovan.ramona.expression.scanner.UnknownEscapeCharacterException;
import com.drarovan.ramona.expression.scanner.UnrecognizedTokenException;
import com.drarovan.ramona.expression.scanner.UnterminatedStringException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.Asserts;
import unnamed.BinaryExpressionNode;
import com.drarovan.ramona.expression.OperationNode;
import unnamed.ByteArrayConstant;
import unnamed.DoubleSubtraction;
import unnamed.DoubleMultiplication;
import unnamed.DoubleInequality;
import unnamed.DoubleAddition;
import unnamed.DoubleToText;
import unnamed.DoubleOperator;
import unnamed.MaskEquality;
import unnamed.MaskInequality;
import unnamed.FloatAbs;
import unnamed.FloatCeil;
import unnamed.FloatDivision;
import unnamed.FloatEquality;
import unnamed.FloatFloor;
import unnamed.FloatGreaterOrEqual;
import unnamed.FloatGreater;
import unnamed.FloatLessOrEqual;
import unnamed.FloatLess;
import unnamed.FloatCallConstant;
import unnamed.FloatFieldConstant;
import unnamed.FloatSubtraction;
import unnamed.FloatMultiplication;
import unnamed.FloatInequality;
import unnamed.BooleanToText;
import unnamed.ColorToText;
import unnamed.DoubleAbs;
import unnamed.DoubleCeil;
import unnamed.DoubleDivision;
import unnamed.DoubleEquality;
import unnamed.DoubleFloor;
import unnamed.DoubleGreaterOrEqual;
import unnamed.DoubleGreater;
import unnamed.DoubleLessOrEqual;
import unnamed.LongGreaterOrEqual;
import unnamed.LongGreater;
import unnamed.LongLessOrEqual;
import unnamed.LongLess;
import unnamed.LongArrayConstant;
import unnamed.LongDoubleConstant;
import unnamed.LongSubtraction;
import unnamed.LongMultiplication;
import unnamed.LongInequality;
import unnamed.LongAddition;
import unnamed.LongToDouble;
import unnamed.LongToFloat;
import unnamed.LongToText;
import unnamed.CollectionEmpty;
import unnamed.ObjectEquality;
import unnamed.ObjectInequality;
import unnamed.DoubleBindingConstant;
import unnamed.FloatPatternConstant;
import unnamed.IntegerCanvasConstant;
import unnamed.LongSourceConstant;
import unnamed.DoubleToIntRound;
import unnamed.MeterEvent;
import unnamed.StringConcatenation;
import unnamed.FloatAddition;
import unnamed.FloatToDouble;
import unnamed.FloatToText;
import unnamed.CollectionSize;
import unnamed.MeterValue;
import unnamed.IntAbs;
import unnamed.IntDivision;
import unnamed.LogicalAndExpression;
import unnamed.LogicalOrExpression2;
import unnamed.EqualityExpression;
import unnamed.InequalityExpression;
import unnamed.RelationalExpression;
import unnamed.NamedValueExpression;
import unnamed.NamedFunctionExpression;
import unnamed.TypedAdditionExpression;
import unnamed.TypedSubtractionExpression;
import unnamed.MultiplicationExpression;
import unnamed.TypedDivisionExpression;
import unnamed.NamedIndexExpression;
import unnamed.NamedMemberExpression;
import unnamed.NamedLookupExpression;
import unnamed.IndexedNameExpression;
import unnamed.NamedCallExpression;
import unnamed.TypedModuloExpression;
import unnamed.NegationExpression;
import unnamed.UnaryMinusExpression;
import unnamed.StringGreaterOrEqual;
import unnamed.StringGreater;
import unnamed.StringLess;
import unnamed.StringLessOrEqual;
import unnamed.StringInequality;
import unnamed.Substring;
import unnamed.StringLowerCase;
import unnamed.StringUpperCase;
import unnamed.FieldRef;
import unnamed.PropertyRef;
import unnamed.Resolvable;
import unnamed.TypeRef;
import unnamed.ParameterRef;
import unnamed.ValueType;
import unnamed.MeterSource;
import unnamed.Color3;

/**
 * Many node kinds have two entry points: a visit method that returns Object for the visitor
 * contract, and a typed evaluateX method that does the work, so code holding a node of known kind
 * can call the typed form and skip a cast. Children are evaluated through evaluate rather than by
 * calling accept directly, so the ValueSource shortcut and the exception handling there apply at
 * every level of the tree.
 */
public class ExpressionEvaluator implements ExpressionVisitor {
    /**
     * The one context used for binding, variable lookup, the current group and type queries; it is
     * fixed at construction, so anything placed in it through set or prepare is in the same
     * context that later evaluations read.
     */
    private final EvaluationContext context;

    /**
     * The context must be non-null; the check is an assert, so it runs only when assertions are
     * enabled in the JVM.
     */
    public ExpressionEvaluator(EvaluationContext context) {
        assert Asserts.check(context != null);
        this.context = context;
    }

    /**
     * Central entry for evaluating any node, whether called from outside or from the visit methods
     * on child nodes. An ExpressionEvaluationException, any RuntimeException and any Error
     * propagate unchanged; this includes the ClassCastException or NullPointerException that a
     * mistyped or null child value causes in the casts and unboxing of the visit methods.
     */
    public Object evaluate(Source source) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        assert Asserts.check(source != null);
        // A ValueSource already carries the value computed by wrap, so that value is returned as
        // stored and the node it came from is not visited again; this is what keeps the rebinding
        // visit methods from running an operand twice.
        if (source instanceof ValueSource) {
            return ((ValueSource) source).getValue();
        }
        // accept dispatches on the node's runtime class to the matching visit method here, which
        // calls evaluate again for the children, so the Java stack grows with the nesting depth of
        // the expression.
        try {
            return source.accept(this);
        } catch (ExpressionEvaluationException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Exceptions of no kind caught above are not in this method's throws clause, so they
            // are wrapped unchecked with the original kept as the cause.
            throw new IllegalStateException(e);
        } catch (Error e) {
            throw e;
        }
    }

    // Evaluates the operand once so that a rebound expression can reuse its value.
    private ValueSource wrap(Source source) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        // The operand is evaluated right here, before the caller builds and binds its new node, so
        // an exception from the operand surfaces from wrap itself and nothing gets bound; the
        // original node and the context are handed to the wrapper along with the value.
        return new ValueSource(source, evaluate(source), context);
    }

    /**
     * Turns expression text into a bound tree without evaluating it: Parser.parse builds the tree
     * from the text and bind resolves it against the context's scope. The scanner, parser and
     * binding errors it lists are all checked, so malformed or ill-typed text fails here rather
     * than inside evaluate, and the returned Source can be passed to evaluate as often as needed.
     */
    public Source parse(String expression) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException,
            UnexpectedTokenException, UnknownEscapeCharacterException, UnrecognizedTokenException,
            UnterminatedStringException {
        // Parsing depends only on the text, while binding depends on the scope the context returns
        // at the moment of this call.
        return Parser.parse(expression).bind(context.getScope());
    }

    /**
     * Parses, binds and evaluates in one call, so text evaluated repeatedly is scanned and bound
     * again each time; keeping the Source returned by parse and passing it to evaluate avoids that
     * repeated work. The method is final, so a subclass cannot change this sequence, though the
     * observe hooks it reaches can still be overridden.
     */
    public final Object evaluateString(String expression) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException,
            UnexpectedTokenException, BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException, UnknownEscapeCharacterException, UnrecognizedTokenException,
            UnterminatedStringException {
        return evaluate(parse(expression));
    }

    public Boolean evaluateBooleanLiteral(BooleanLiteral booleanLiteral) {
        return booleanLiteral.getValue();
    }

    /**
     * Short-circuit conjunction: the second operand is evaluated only when the first is true, so
     * for false and x the x subtree, with any exception or observer call it would cause, is
     * skipped entirely. Each operand must give a Boolean; a null unboxes to a NullPointerException
     * and any other type fails the cast.
     */
    public Boolean evaluateLogicalAnd(LogicalAnd and) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final boolean p = (Boolean) evaluate(and.getFirst());

        if (!p) {
            return false;
        } else {
            return (Boolean) evaluate(and.getSecond());
        }
    }

    /**
     * Mirror of the conjunction: true or x returns true without evaluating x, and only a false
     * first operand lets the second decide the result.
     */
    public Boolean evaluateLogicalOr(LogicalOr or) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final boolean p = (Boolean) evaluate(or.getFirst());

        if (p) {
            return true;
        } else {
            return (Boolean) evaluate(or.getSecond());
        }
    }

    /**
     * Calls a function value: the callee subtree is evaluated first, then each argument in list
     * order from left to right, and the Function receives the evaluated values together with the
     * call node itself. A callee that does not evaluate to a Function fails the cast with a
     * ClassCastException, which evaluate lets through unchanged.
     */
    @Override
    public Object visit(CallExpression call) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Function f = (Function) evaluate(call.getFirst());
        final List arguments = call.getSecond();

        // With no arguments the shared Collections.EMPTY_LIST is passed, and that list is
        // immutable, so a Function must not add to or change its argument list in this case.
        if (arguments.size() == 0) {
            return f.call(Collections.EMPTY_LIST, call);

        } else {
            // A fresh list is built on each call, so the Function gets its own list of evaluated
            // arguments, in the same order as the argument nodes.
            final List evaluatedArguments = new ArrayList(call.getThird());

            for (Iterator i = arguments.iterator(); i.hasNext();) {
                final Source argument = (Source) i.next();
                evaluatedArguments.add(evaluate(argument));
            }
            return f.call(evaluatedArguments, call);
        }
    }

    /**
     * Conditional choice: the first operand must be a Boolean, and only the chosen branch is
     * evaluated, the second component when it is true and the third when it is false; so with a
     * false condition a failing second branch never runs.
     */
    @Override
    public Object visit(DeviceFacet deviceFacet) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final boolean p = (Boolean) evaluate(deviceFacet.getFirst());

        if (p) {
            return evaluate(deviceFacet.getSecond());

        } else {
            return evaluate(deviceFacet.getThird());
        }
    }

    /**
     * Shows the rebinding pattern used by several node kinds here: both operands are evaluated
     * first, left then right, and kept as ValueSources; a new node of the same kind is built over
     * them and bound against the scope, and whatever bind returns is evaluated. When that bound
     * form reads these ValueSources, evaluate returns their stored values, so each operand runs
     * once per visit even though the node passes through two stages.
     */
    @Override
    public Object visit(Brush brush) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource in = wrap(brush.getFirst());
        final ValueSource out = wrap(brush.getSecond());

        try {
            // bind sees operands that already carry computed values, and it runs on every visit of
            // this node, not once per parse.
            final Source actual = new Brush(in, out).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            // An ExpressionSemanticException from the try block is rethrown as a
            // RuntimeSemanticException naming the original brush node rather than the rebuilt one,
            // so the report points at the expression as parsed.
            throw new RuntimeSemanticException(brush, e);
        }
    }

    public Double evaluateDoubleLiteral(DoubleLiteral node) {
        return node.getValue();
    }

    /**
     * Unlike the rebinding cases, nothing is evaluated before bind: the node is bound as it stands
     * against the current scope and the bound result is evaluated in its place; a binding failure
     * becomes a RuntimeSemanticException on this node.
     */
    @Override
    public Object visit(Bindable bindable) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        try {
            final Source actual = bindable.bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(bindable, e);
        }
    }

    /**
     * Evaluates no operand: the node's first component is cast to ParameterRef and its mask is
     * returned directly, so a first component of any other type fails with a ClassCastException.
     */
    public Mask evaluatePattern2(Pattern2 node) {
        return ((ParameterRef) node.getFirst()).getMask();
    }

    /**
     * Same two-operand rebinding as Brush: the first and then the second operand are evaluated
     * once, a new Canvas is bound against the scope, and the bound form is evaluated.
     */
    @Override
    public Object visit(Canvas canvas) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource first = wrap(canvas.getFirst());
        final ValueSource second = wrap(canvas.getSecond());

        try {
            final Source actual = new Canvas(first, second).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(canvas, e);
        }
    }

    public Float evaluateFloatLiteral(FloatLiteral node) {
        return node.getValue();
    }

    /**
     * Follows the rebinding pattern and then casts the bound form's result to Boolean, so a bound
     * form yielding another type fails here with a ClassCastException, while a null result is
     * returned as null.
     */
    public Boolean evaluateComparison(Comparison comparison) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource argument = wrap(comparison.getFirst());
        final ValueSource property = wrap(comparison.getSecond());

        try {
            final Source actual = new Comparison(argument, property).bind(context.getScope());
            return (Boolean) evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(comparison, e);
        }
    }

    /**
     * Both operands are computed once and the power itself is left to whatever node bind returns
     * for the new Pow, so the numeric type of the result is decided by that bound form, not by
     * this method.
     */
    @Override
    public Object visit(Pow pow) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource left = wrap(pow.getFirst());
        final ValueSource right = wrap(pow.getSecond());

        try {
            final Source actual = new Pow(left, right).bind(context.getScope());
            return evaluate(actual);
        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(pow, e);
        }
    }

    /**
     * Material implication: false implies anything, so a false first operand returns true without
     * evaluating the second, and a true one returns the second operand's value; false then x gives
     * true, true then false gives false.
     */
    public Boolean evaluateImplication(Implication implication) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final boolean p = (Boolean) evaluate(implication.getFirst());

        if (!p) {
            return true;
        } else {
            return (Boolean) evaluate(implication.getSecond());
        }
    }

    /**
     * Picks one element from a collection found inside a group: the group subtree in the second
     * component is evaluated first, then the third component resolves the collection in it, and
     * the index operand is evaluated last.
     */
    public Group evaluateIndexAccess(IndexAccess node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Group parent = (Group) evaluate(node.getSecond());
        assert Asserts.check(parent != null);
        // The third component must be a Resolvable that maps the group to the collection being
        // indexed; any other type fails the cast.
        final Collection2 collection = ((Resolvable) node.getThird()).resolveIn(parent);
        // The index must evaluate to exactly an Integer; a Long index, for example, fails the cast
        // rather than being narrowed.
        final int n = ((Integer) evaluate(node.getOperand())).intValue();
        // Valid indexes run from 0 to size - 1: with three elements, index 2 returns the last one,
        // while 3 or -1 throws IndexedMemberAccessOutOfRangeException carrying the bad index, so
        // an out-of-range value never reaches collection.get.
        if (n < 0 || n >= collection.size()) {
            throw new IndexedMemberAccessOutOfRangeException(node, n);
        }
        // The element found must be a Group; an element of any other type fails the cast.
        return (Group) collection.get(n);
    }

    public Long evaluateLongLiteral(LongLiteral node) {
        return node.getValue();
    }

    /**
     * Modulo also goes through the rebinding pattern, so the remainder is computed by whatever
     * node bind returns for the new Modulo over the two computed operands.
     */
    @Override
    public Object visit(Modulo modulo) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource left = wrap(modulo.getFirst());
        final ValueSource right = wrap(modulo.getSecond());

        try {
            final Source actual = new Modulo(left, right).bind(context.getScope());
            return evaluate(actual);
        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(modulo, e);
        }
    }

    /**
     * Only the two ends are evaluated and wrapped, the first before the last; the middle component
     * is passed to the new Range unchanged and is not evaluated here.
     */
    @Override
    public Object visit(Range range) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource first = wrap(range.getFirst());
        final ValueSource last = wrap(range.getThird());

        try {
            final Source actual = new Range(first, range.getSecond(), last).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(range, e);
        }
    }

    public Integer evaluateIntegerLiteral(IntegerLiteral node) {
        return node.getValue();
    }

    /**
     * Unlike the short-circuit conjunction and disjunction above, both operands are always
     * evaluated, because both are wrapped before bind runs; the bound form's result is then cast
     * to Boolean.
     */
    public Boolean evaluateXor(Xor xor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource left = wrap(xor.getFirst());
        final ValueSource right = wrap(xor.getSecond());

        try {
            final Source actual = new Xor(left, right).bind(context.getScope());
            return (Boolean) evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(xor, e);
        }
    }

    /**
     * Resolves a bare name in two steps: a variable in the context is tried first, so a variable
     * shadows a member of the same name in the current group, and only when no variable exists is
     * the current group searched.
     */
    @Override
    public Object visit(ClipMarker node) throws MemberAccessOnNullObjectException {
        final Variable variable = context.lookup(node.getName());
        if (variable != null) {
            return variable.getValue();
        }
        // With no current group there is nowhere to look the name up, so the case is reported as
        // access on a null object rather than as an unknown name.
        final Group parent = context.getCurrentGroup();
        if (parent == null) {
            throw new MemberAccessOnNullObjectException(node);
        }
        Member member = parent.findMember(node.getName());
        // A proxied member is read through its proxy: observeProperty is told about the group and
        // the proxy's operand before the value is read, so an overriding subclass records the
        // dependency even if getValue throws.
        if (member instanceof ProxyMember) {
            final ProxyMember proxy = (ProxyMember) member;
            observeProperty(parent, proxy.getOperand());
            return proxy.getValue();
        }
        // Any other member is returned as the member object itself, not as a value read from it;
        // whatever findMember returns when nothing matches is passed on as the result.
        return member;
    }

    /**
     * Reads a variable named by the node's reference, which the asserts expect to exist; a
     * MeterSource found there is reported to observeMeter and replaced by its current value, while
     * any other value is returned as stored.
     */
    @Override
    public Object visit(Drawable drawable) {
        final NameReference reference = drawable.getReference();
        assert Asserts.check(reference != null);
        final Variable variable = context.lookup(reference.getName());
        assert Asserts.check(variable != null);
        final Object result = variable.getValue();

        if (result instanceof MeterSource) {
            final MeterSource meterSource = (MeterSource) result;
            observeMeter(meterSource);
            return meterSource.getValue();
        }
        
        return result;
    }

    /**
     * Evaluates the owner subtree to a Group and lets the node's FieldRef find the member in it;
     * the member object is returned, not its value.
     */
    public Member evaluateFieldAccess(FieldAccess access) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Group group = (Group) evaluate(access.getOperand());

        // A null owner is reported with this node, so the error names the access; a null literal
        // or a this with no current group as the owner ends up here.
        if (group == null) {
            throw new MemberAccessOnNullObjectException(access);
        }
        final FieldRef ref = (FieldRef) access.getFirst();
        return ref.findIn(group);
    }

    /**
     * Returns the ProxyMember for the named property itself, without reading its value and without
     * calling observeProperty; PropertyRead is the path that reads a value and reports the
     * dependency.
     */
    public ProxyMember evaluatePropertyAccess(PropertyAccess access) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Group group = (Group) evaluate(access.getOperand());

        if (group == null) {
            throw new MemberAccessOnNullObjectException(access);
        }
        return group.getProperty(access.getFirst());
    }

    /**
     * ProjectBase uses the rebinding pattern with its first and second components as the two
     * operands.
     */
    @Override
    public Object visit(ProjectBase proj) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource in = wrap(proj.getFirst());
        final ValueSource out = wrap(proj.getSecond());

        try {
            final Source actual = new ProjectBase(in, out).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(proj, e);
        }
    }

    /**
     * Sum also uses the rebinding pattern, so the addition happens in whatever node bind returns;
     * the typed addition methods further down are reached only through their own node kinds.
     */
    @Override
    public Object visit(Sum sum) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final ValueSource first = wrap(sum.getFirst());
        final ValueSource second = wrap(sum.getSecond());

        try {
            final Source actual = new Sum(first, second).bind(context.getScope());
            return evaluate(actual);
            
        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(sum, e);
        }
    }

    /**
     * Logical negation of one Boolean operand: true gives false and false gives true, and a null
     * operand fails on unboxing.
     */
    public Boolean evaluateEventCore(EventCore core) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final boolean p = (Boolean) evaluate(core.getOperand());
        return !p;
    }

    /**
     * GroupExpression uses the rebinding pattern with its first and second components as the two
     * operands.
     */
    @Override
    public Object visit(GroupExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource in = wrap(node.getFirst());
        final ValueSource out = wrap(node.getSecond());

        try {
            final Source actual = new GroupExpression(in, out).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(node, e);
        }
    }

    public String evaluateTextLiteral(TextLiteral node) {
        return node.getValue();
    }

    /**
     * Returns the current group as the context reports it at evaluation time, which may be null;
     * field and property access on that null owner then raise MemberAccessOnNullObjectException.
     */
    public Group evaluateThisExpression(ThisExpression node) {
        return context.getCurrentGroup();
    }

    /**
     * Checked cast of a group: the target type is the node's first component and the value comes
     * from the second; when the check passes the same object is returned, so a cast never converts
     * anything.
     */
    public Group evaluateCastExpression(CastExpression cast) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final TypeRef cast2type = (TypeRef) cast.getFirst();
        final Group parent = (Group) evaluate(cast.getSecond());

        // A null value casts to null without a type check, as a null reference does in a Java
        // cast.
        if (parent == null) {
            return null;
        }
        final TypeRef parentType = parent.getTypeRef();

        // The check asks whether the value's own type accepts the target type; a refusal raises
        // BadTypeCastException carrying both types.
        if (!parentType.accepts(cast2type)) {
            throw new BadTypeCastException(cast, parentType, cast2type);
        }
        return parent;
    }

    /**
     * Negates a number while keeping its boxed type: each branch unboxes, negates and reboxes the
     * same primitive, so a Double stays a Double and an Integer stays an Integer.
     */
    public Number evaluateUnaryMinus(UnaryMinus unaryMinus) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Object result = evaluate(unaryMinus.getOperand());

        // Double is tested first, then Float, Long and Integer; Short, Byte, other Number types
        // and null fall through to the exception, null because instanceof is false for it.
        if (result instanceof Double) {
            return -((Double) result).doubleValue();
        }
        if (result instanceof Float) {
            return -((Float) result).floatValue();
        }
        if (result instanceof Long) {
            // Long and int negation wrap at the minimum value: the negation of Long.MIN_VALUE is
            // Long.MIN_VALUE again, and the same holds for Integer.MIN_VALUE, with no error
            // raised.
            return -((Long) result).longValue();
        }
        if (result instanceof Integer) {
            return -((Integer) result).intValue();
        }
        throw new ExpectedNumericValueInUnarayMinusException(unaryMinus, result);
    }

    /**
     * Exponentiation is evaluated through the rebinding pattern, with the base computed before the
     * exponent.
     */
    @Override
    public Object visit(Exponentiation node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource base = wrap(node.getFirst());
        final ValueSource exponent = wrap(node.getSecond());

        try {
            final Source actual = new Exponentiation(base, exponent).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(node, e);
        }
    }

    /**
     * Evaluates the operand to a MeterSource, reports it to observeMeter and then returns the
     * meter's current value, so an overriding subclass learns of the read before the value is
     * taken.
     */
    @Override
    public Object visit(MeterValue meter) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final MeterSource meterSource = (MeterSource) evaluate(meter.getOperand());
        observeMeter(meterSource);
        return meterSource.getValue();
    }

    // Hook for subclasses that track which meters an evaluation reads.
    protected void observeMeter(MeterSource source) {
        // The base hook only asserts a non-null source; an override that skips super loses that
        // check and nothing else.
        assert Asserts.check(source != null);
    }

    /**
     * Unlike MeterValue, this builds a ClipEventCore holding the meter and the node's first
     * component instead of reading the meter now, and observeMeter is not called on this path.
     */
    @Override
    public Object visit(MeterEvent node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final MeterSource meterSource = (MeterSource) evaluate(node.getOperand());
        return new ClipEventCore(meterSource, node.getFirst());
    }

    /**
     * The Double is formatted by the node's own format method, so the number format is set per
     * node rather than by String.valueOf as in the float and long text conversions.
     */
    public String evaluateDoubleToText(DoubleToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return node.format((Double) evaluate(node.getOperand()));
    }

    /**
     * The Integer operand is an index passed to the node's nameAt, which decides what a position
     * outside its names does.
     */
    public String evaluateIndexedNameExpression(IndexedNameExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int i = ((Integer) evaluate(node.getOperand())).intValue();
        return node.nameAt(i);
    }

    /**
     * Widens the Integer operand to a Double, for example 3 becomes 3.0; every int value fits a
     * double exactly.
     */
    public Double evaluateNamedIndexExpression(NamedIndexExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int i = ((Integer) evaluate(node.getOperand())).intValue();
        return Double.valueOf(i);
    }

    /**
     * Widens the Integer operand to a Float; ints beyond 2^24 in magnitude can round, for example
     * 16777217 becomes 1.6777216E7.
     */
    public Float evaluateNamedMemberExpression(NamedMemberExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int i = ((Integer) evaluate(node.getOperand())).intValue();
        return Float.valueOf(i);
    }

    /**
     * Widens the Integer operand to a Long, which is always exact.
     */
    public Long evaluateNamedLookupExpression(NamedLookupExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int i = ((Integer) evaluate(node.getOperand())).intValue();
        return Long.valueOf(i);
    }

    /**
     * Converts a Long to a Float; large values round to the nearest float, for example 16777217
     * becomes 1.6777216E7.
     */
    public Float evaluateLongToFloat(LongToFloat node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Float.valueOf(((Long) evaluate(node.getOperand())).floatValue());
    }

    /**
     * Converts a Long to a Double; values beyond 2^53 in magnitude round, for example
     * 9007199254740993 becomes 9.007199254740992E15.
     */
    public Double evaluateLongToDouble(LongToDouble node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Double.valueOf(((Long) evaluate(node.getOperand())).doubleValue());
    }

    /**
     * Widening a float to a double is exact but exposes the float's binary value, for example 0.1f
     * becomes 0.10000000149011612.
     */
    public Double evaluateFloatToDouble(FloatToDouble node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Double.valueOf(((Float) evaluate(node.getOperand())).doubleValue());
    }

    /**
     * Math.round rounds half up and returns a long, which the cast narrows to int: 2.5 gives 3,
     * -2.5 gives -2 and NaN gives 0, while a value past the int range keeps only its low 32 bits,
     * so 3.0E9 rounds to 3000000000 and becomes -1294967296.
     */
    public Integer evaluateDoubleToIntRound(DoubleToIntRound node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return (int) Math.round(((Double) evaluate(node.getOperand())).doubleValue());
    }

    /**
     * Produces the fixed words true and false; a null Boolean fails on unboxing before either word
     * is chosen.
     */
    public String evaluateBooleanToText(BooleanToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Boolean) evaluate(node.getOperand())).booleanValue() ? "true" : "false";
    }

    /**
     * Relies on the Color3's toString, so the text format is whatever that class defines; a null
     * colour fails with a NullPointerException.
     */
    public String evaluateColorToText(ColorToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Color3) evaluate(node.getOperand())).toString();
    }

    /**
     * Double division follows IEEE rules and never throws: 1.0 / 0.0 is Infinity, -1.0 / 0.0 is
     * -Infinity and 0.0 / 0.0 is NaN. The left operand is evaluated before the right, as in the
     * other binary operators here.
     */
    public Double evaluateDoubleDivision(DoubleDivision div) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final double left = ((Double) evaluate(div.getFirst())).doubleValue();
        final double right = ((Double) evaluate(div.getSecond())).doubleValue();

        return left / right;
    }

    public Double evaluateDoubleAddition(DoubleAddition add) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final double left = ((Double) evaluate(add.getFirst())).doubleValue();
        final double right = ((Double) evaluate(add.getSecond())).doubleValue();

        return left + right;
    }

    /**
     * Results beyond the double range become Infinity rather than raising an error, for example
     * 1e200 times 1e200.
     */
    public Double evaluateDoubleMultiplication(DoubleMultiplication mul) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final double left = ((Double) evaluate(mul.getFirst())).doubleValue();
        final double right = ((Double) evaluate(mul.getSecond())).doubleValue();

        return left * right;
    }

    public Double evaluateDoubleSubtraction(DoubleSubtraction sub) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final double left = ((Double) evaluate(sub.getFirst())).doubleValue();
        final double right = ((Double) evaluate(sub.getSecond())).doubleValue();

        return left - right;
    }

    /**
     * Compares primitive values rather than Double objects, so 0.0 equals -0.0 here, while NaN
     * equals nothing, itself included.
     */
    public Boolean evaluateDoubleEquality(DoubleEquality eq) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(eq.getFirst())).doubleValue() == ((Double) evaluate(eq.getSecond())).doubleValue();
    }

    /**
     * The exact negation of the equality above, so NaN compared with NaN gives true here.
     */
    public Boolean evaluateDoubleInequality(DoubleInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(ne.getFirst())).doubleValue() != ((Double) evaluate(ne.getSecond())).doubleValue();
    }

    /**
     * Evaluates both children as Doubles and tests whether the first is strictly less than the
     * second; any comparison involving NaN gives false.
     */
    public Boolean evaluateBinaryExpressionNode(BinaryExpressionNode binaryExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(binaryExpressionNode.getFirst())).doubleValue() < ((Double) evaluate(binaryExpressionNode.getSecond())).doubleValue();
    }

    public Boolean evaluateDoubleLessOrEqual(DoubleLessOrEqual le) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(le.getFirst())).doubleValue() <= ((Double) evaluate(le.getSecond())).doubleValue();
    }

    /**
     * As with the other ordered comparisons, a NaN on either side gives false, so a false result
     * here does not mean the first value is less than or equal to the second.
     */
    public Boolean evaluateDoubleGreater(DoubleGreater gt) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(gt.getFirst())).doubleValue() > ((Double) evaluate(gt.getSecond())).doubleValue();
    }

    public Boolean evaluateDoubleGreaterOrEqual(DoubleGreaterOrEqual ge) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Double) evaluate(ge.getFirst())).doubleValue() >= ((Double) evaluate(ge.getSecond())).doubleValue();
    }

    /**
     * Float division follows the same IEEE rules as the double version: dividing by 0.0f gives an
     * infinity or NaN instead of an exception.
     */
    public Float evaluateFloatDivision(FloatDivision div) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float left = ((Float) evaluate(div.getFirst())).floatValue();
        final float right = ((Float) evaluate(div.getSecond())).floatValue();

        return left / right;
    }

    /**
     * Float sums are rounded to float precision, so 16777216f plus 1f stays 16777216.0.
     */
    public Float evaluateFloatAddition(FloatAddition add) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float left = ((Float) evaluate(add.getFirst())).floatValue();
        final float right = ((Float) evaluate(add.getSecond())).floatValue();

        return left + right;
    }

    public Float evaluateFloatMultiplication(FloatMultiplication mul) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float left = ((Float) evaluate(mul.getFirst())).floatValue();
        final float right = ((Float) evaluate(mul.getSecond())).floatValue();

        return left * right;
    }

    public Float evaluateFloatSubtraction(FloatSubtraction sub) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float left = ((Float) evaluate(sub.getFirst())).floatValue();
        final float right = ((Float) evaluate(sub.getSecond())).floatValue();

        return left - right;
    }

    /**
     * Primitive float comparison: 0.0f equals -0.0f and NaN equals nothing.
     */
    public Boolean evaluateFloatEquality(FloatEquality eq) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(eq.getFirst())).floatValue() == ((Float) evaluate(eq.getSecond())).floatValue();
    }

    public Boolean evaluateFloatInequality(FloatInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(ne.getFirst())).floatValue() != ((Float) evaluate(ne.getSecond())).floatValue();
    }

    public Boolean evaluateFloatLess(FloatLess lt) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(lt.getFirst())).floatValue() < ((Float) evaluate(lt.getSecond())).floatValue();
    }

    public Boolean evaluateFloatLessOrEqual(FloatLessOrEqual le) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(le.getFirst())).floatValue() <= ((Float) evaluate(le.getSecond())).floatValue();
    }

    public Boolean evaluateFloatGreater(FloatGreater gt) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(gt.getFirst())).floatValue() > ((Float) evaluate(gt.getSecond())).floatValue();
    }

    public Boolean evaluateFloatGreaterOrEqual(FloatGreaterOrEqual ge) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Float) evaluate(ge.getFirst())).floatValue() >= ((Float) evaluate(ge.getSecond())).floatValue();
    }

    /**
     * String.valueOf(float) uses as many digits as needed to tell the float apart from its
     * neighbours and switches to E notation below 10^-3 or from 10^7 up, so 1.0f gives 1.0 and
     * 1.0E10f gives 1.0E10.
     */
    public String evaluateFloatToText(FloatToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float value = ((Float) evaluate(node.getOperand())).floatValue();
        return String.valueOf(value);
    }

    /**
     * Java int division truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3; a zero divisor
     * throws ArithmeticException, which evaluate lets through as a runtime exception, and
     * Integer.MIN_VALUE / -1 wraps back to Integer.MIN_VALUE.
     */
    public Integer evaluateIntDivision(IntDivision div) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(div.getFirst())).intValue() / ((Integer) evaluate(div.getSecond())).intValue();
    }

    /**
     * Returns the int sum of the two operands, for example 3 and 4 give 7, wrapping silently on
     * overflow.
     */
    public Integer evaluateTypedDivisionExpression(TypedDivisionExpression typedDivisionExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(typedDivisionExpression.getFirst())).intValue() + ((Integer) evaluate(typedDivisionExpression.getSecond())).intValue();
    }

    /**
     * Returns the int product of the two operands, for example 3 and 4 give 12; overflow wraps
     * silently.
     */
    public Integer evaluateTypedSubtractionExpression(TypedSubtractionExpression typedSubtractionExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(typedSubtractionExpression.getFirst())).intValue() * ((Integer) evaluate(typedSubtractionExpression.getSecond())).intValue();
    }

    /**
     * Returns the first operand minus the second as an int, for example 3 and 4 give -1.
     */
    public Integer evaluateTypedAdditionExpression(TypedAdditionExpression typedAdditionExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(typedAdditionExpression.getFirst())).intValue() - ((Integer) evaluate(typedAdditionExpression.getSecond())).intValue();
    }

    /**
     * True when both Integer operands hold the same int; the values are unboxed first, so separate
     * Integer objects with equal values compare equal.
     */
    public Boolean evaluateLogicalAndExpression(LogicalAndExpression logicalAndExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(logicalAndExpression.getFirst())).intValue() == ((Integer) evaluate(logicalAndExpression.getSecond())).intValue();
    }

    /**
     * True when the two int values differ.
     */
    public Boolean evaluateMultiplicationExpression(MultiplicationExpression multiplicationExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(multiplicationExpression.getFirst())).intValue() != ((Integer) evaluate(multiplicationExpression.getSecond())).intValue();
    }

    /**
     * True when the first int is strictly below the second.
     */
    public Boolean evaluateRelationalExpression(RelationalExpression relationalExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(relationalExpression.getFirst())).intValue() < ((Integer) evaluate(relationalExpression.getSecond())).intValue();
    }

    /**
     * True when the first int is below or equal to the second, so 4 and 4 give true.
     */
    public Boolean evaluateInequalityExpression(InequalityExpression inequalityExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(inequalityExpression.getFirst())).intValue() <= ((Integer) evaluate(inequalityExpression.getSecond())).intValue();
    }

    /**
     * True when the first int is strictly above the second.
     */
    public Boolean evaluateEqualityExpression(EqualityExpression equalityExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(equalityExpression.getFirst())).intValue() > ((Integer) evaluate(equalityExpression.getSecond())).intValue();
    }

    /**
     * True when the first int is above or equal to the second.
     */
    public Boolean evaluateLogicalOrExpression2(LogicalOrExpression2 logicalOrExpression2) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Integer) evaluate(logicalOrExpression2.getFirst())).intValue() >= ((Integer) evaluate(logicalOrExpression2.getSecond())).intValue();
    }

    /**
     * Divides the first Long by the second, truncating toward zero, so 7 and 2 give 3; a zero
     * divisor throws ArithmeticException.
     */
    public Long evaluateTypedModuloExpression(TypedModuloExpression typedModuloExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(typedModuloExpression.getFirst())).longValue() / ((Long) evaluate(typedModuloExpression.getSecond())).longValue();
    }

    /**
     * Long arithmetic wraps without error: Long.MAX_VALUE plus 1 gives Long.MIN_VALUE, and the
     * product and difference below wrap the same way.
     */
    public Long evaluateLongAddition(LongAddition add) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final long left = ((Long) evaluate(add.getFirst())).longValue();
        final long right = ((Long) evaluate(add.getSecond())).longValue();

        return left + right;
    }

    public Long evaluateLongMultiplication(LongMultiplication mul) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final long left = ((Long) evaluate(mul.getFirst())).longValue();
        final long right = ((Long) evaluate(mul.getSecond())).longValue();

        return left * right;
    }

    public Long evaluateLongSubtraction(LongSubtraction sub) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final long left = ((Long) evaluate(sub.getFirst())).longValue();
        final long right = ((Long) evaluate(sub.getSecond())).longValue();

        return left - right;
    }

    /**
     * True when both Long operands hold the same long, compared after unboxing.
     */
    public Boolean evaluateNegationExpression(NegationExpression negationExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(negationExpression.getFirst())).longValue() == ((Long) evaluate(negationExpression.getSecond())).longValue();
    }

    public Boolean evaluateLongInequality(LongInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(ne.getFirst())).longValue() != ((Long) evaluate(ne.getSecond())).longValue();
    }

    public Boolean evaluateLongLess(LongLess lt) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(lt.getFirst())).longValue() < ((Long) evaluate(lt.getSecond())).longValue();
    }

    public Boolean evaluateLongLessOrEqual(LongLessOrEqual le) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(le.getFirst())).longValue() <= ((Long) evaluate(le.getSecond())).longValue();
    }

    public Boolean evaluateLongGreater(LongGreater gt) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(gt.getFirst())).longValue() > ((Long) evaluate(gt.getSecond())).longValue();
    }

    public Boolean evaluateLongGreaterOrEqual(LongGreaterOrEqual ge) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((Long) evaluate(ge.getFirst())).longValue() >= ((Long) evaluate(ge.getSecond())).longValue();
    }

    /**
     * String.valueOf(long) gives plain decimal digits with a leading minus for negatives, so -42
     * becomes -42.
     */
    public String evaluateLongToText(LongToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final long value = ((Long) evaluate(node.getOperand())).longValue();
        return String.valueOf(value);
    }

    /**
     * Both operands are evaluated and joined left then right; a null operand passes the String
     * cast and is written as the text null, so null and x give nullx.
     */
    public String evaluateStringConcatenation(StringConcatenation stringConcatenation) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final String lhs = (String) evaluate(stringConcatenation.getFirst());
        final String rhs = (String) evaluate(stringConcatenation.getSecond());
        return lhs + rhs;
    }

    /**
     * Compares the two Strings by content with equals; a null first operand throws
     * NullPointerException, while a null second one just gives false.
     */
    public Boolean evaluateUnaryMinusExpression(UnaryMinusExpression prefix) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return ((String) evaluate(prefix.getFirst())).equals((String) evaluate(prefix.getSecond()));
    }

    /**
     * The negation of the content comparison, with the same null behaviour.
     */
    public Boolean evaluateStringInequality(StringInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return !((String) evaluate(ne.getFirst())).equals((String) evaluate(ne.getSecond()));
    }

    /**
     * compareTo orders by UTF-16 code units, so uppercase sorts before lowercase: Z before a gives
     * true, since Z is 90 and a is 97, and a prefix sorts first, so ab before abc gives true. A
     * null on either side throws NullPointerException.
     */
    public Boolean evaluateStringLess(StringLess node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int r = ((String) evaluate(node.getFirst())).compareTo((String) evaluate(node.getSecond()));
        return r < 0;
    }

    public Boolean evaluateStringLessOrEqual(StringLessOrEqual node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int r = ((String) evaluate(node.getFirst())).compareTo((String) evaluate(node.getSecond()));
        return r <= 0;
    }

    /**
     * toUpperCase without an argument uses the JVM's default locale, so the result can vary by
     * locale; under a Turkish locale, for instance, i becomes a dotted capital I.
     */
    @Override
    public Object visit(StringUpperCase upper) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final String str = (String) evaluate(upper.getOperand());
        return str.toUpperCase();
    }

    /**
     * Uses the default locale in the same way as the upper-case conversion above.
     */
    @Override
    public Object visit(StringLowerCase lower) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final String str = (String) evaluate(lower.getOperand());
        return str.toLowerCase();
    }

    /**
     * No slicing happens here: the whole string and the node's first component go into a
     * SubstringValue, which is returned as the result.
     */
    @Override
    public Object visit(Substring substring) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final String str = (String) evaluate(substring.getOperand());
        return new SubstringValue(str, substring.getFirst());
    }

    public Boolean evaluateStringGreater(StringGreater node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int r = ((String) evaluate(node.getFirst())).compareTo((String) evaluate(node.getSecond()));
        return r > 0;
    }

    public Boolean evaluateStringGreaterOrEqual(StringGreaterOrEqual node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final int r = ((String) evaluate(node.getFirst())).compareTo((String) evaluate(node.getSecond()));
        return r >= 0;
    }

    /**
     * Only the right-hand side is evaluated up front; the target in the first component is passed
     * to the new Assignment untouched, so any work on the target happens in the bound form.
     */
    @Override
    public Object visit(Assignment assignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource in = wrap(assignment.getSecond());

        try {
            final Source actual = new Assignment(assignment.getFirst(), in).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(assignment, e);
        }
    }

    /**
     * Reads a property value: the owner subtree must give a non-null Group, the property reference
     * is the node's first component, and observeProperty is called with the owner before the read,
     * so a subclass sees the dependency even when the read throws.
     */
    @Override
    public Object visit(PropertyRead read) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        Group parent = (Group) evaluate(read.getOperand());
        if (parent == null) {
            throw new MemberAccessOnNullObjectException(read);
        }
        final PropertyRef property = (PropertyRef) read.getFirst();
        observeProperty(parent, property);
        return property.read(parent);
    }

    // Hook for subclasses that track which properties an evaluation reads.
    protected void observeProperty(Group parent, PropertyRef property) {
    }

    /**
     * Only the object operand is evaluated and wrapped; the second component is carried over to
     * the new Dereference as it is.
     */
    @Override
    public Object visit(Dereference dereference) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final ValueSource object = wrap(dereference.getOperand());

        try {
            final Source actual = new Dereference(object, dereference.getSecond()).bind(context.getScope());
            return evaluate(actual);

        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(dereference, e);
        }
    }

    /**
     * Masks are compared by identity, so two distinct Mask objects are unequal even if they hold
     * the same content and only the same instance counts as equal; both sides are asserted
     * non-null.
     */
    public Boolean evaluateMaskEquality(MaskEquality node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Mask left = (Mask) evaluate(node.getFirst());
        final Mask right = (Mask) evaluate(node.getSecond());
        assert Asserts.check(left != null);
        assert Asserts.check(right != null);
        return left == right;
    }

    public Boolean evaluateMaskInequality(MaskInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Mask lhs = (Mask) evaluate(ne.getFirst());
        final Mask rhs = (Mask) evaluate(ne.getSecond());
        assert Asserts.check(lhs != null);
        assert Asserts.check(rhs != null);
        return lhs != rhs;
    }

    /**
     * Compares by reference identity, not equals: two nulls are equal, and two separately boxed
     * numbers with the same value can compare unequal.
     */
    @Override
    public Object visit(ObjectEquality eq) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final Object lhs = evaluate(eq.getFirst());
        final Object rhs = evaluate(eq.getSecond());
        return lhs == rhs;
    }

    /**
     * The exact negation of the identity test above.
     */
    @Override
    public Object visit(ObjectInequality ne) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final Object lhs = evaluate(ne.getFirst());
        final Object rhs = evaluate(ne.getSecond());
        return lhs != rhs;
    }

    /**
     * Asks the context for the runtime type of the operand's value and tests whether it is
     * assignable to the node's type, resolving that type against the current scope first when the
     * node holds it unresolved.
     */
    public Boolean evaluateTypeTest(TypeTest node) throws UnknownTypeNameException, BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Object value = evaluate(node.getOperand());
        final ValueType type = context.typeOf(value);
        ValueType test = node.getSecond();
        // The resolved type is kept only in a local, so an unresolved type is resolved again on
        // each evaluation against whatever the scope holds then.
        if (test.isUnresolved()) {
            test = test.resolve(context.getScope());
        }
        return type.isAssignableTo(test);
    }

    /**
     * A null literal evaluates to null; casts pass it through, identity comparison treats it as
     * equal to another null, and member access on it raises MemberAccessOnNullObjectException.
     */
    @Override
    public Object visit(NullLiteral nil) {
        return null;
    }

    /**
     * Array literals evaluate nothing and return the node's value as it is held.
     */
    public byte[] evaluateByteArray(ByteArray node) {
        return node.getValue();
    }

    public int[] evaluateIntArray(IntArray node) {
        return node.getValue();
    }

    public double[] evaluateDoubleArray(DoubleArray node) {
        return node.getValue();
    }

    public float[] evaluateFloatArray(FloatArray node) {
        return node.getValue();
    }

    /**
     * The operand must evaluate to a java.util.Collection; its element count is returned as an
     * Integer, and a null operand throws NullPointerException.
     */
    public Integer evaluateCollectionSize(CollectionSize node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Collection list = (Collection) evaluate(node.getOperand());
        return list.size();
    }

    /**
     * True for a collection with no elements; the same cast and null rules apply as for the size.
     */
    public Boolean evaluateCollectionEmpty(CollectionEmpty node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Collection list = (Collection) evaluate(node.getOperand());
        return list.isEmpty();
    }

    /**
     * Pairs the evaluated operand with the node's first component in a result object; the operand
     * must be exactly an Integer, so a Long fails the cast. The constant methods down to
     * evaluateDoubleConstant follow the same shape, each with its own operand type.
     */
    public IntegerCanvasResult evaluateIntegerCanvasConstant(IntegerCanvasConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Integer value = (Integer) evaluate(node.getOperand());
        return new IntegerCanvasResult(value, node.getFirst());
    }

    public LongSourceResult evaluateLongSourceConstant(LongSourceConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Long value = (Long) evaluate(node.getOperand());
        return new LongSourceResult(value, node.getFirst());
    }

    public FloatPatternResult evaluateFloatPatternConstant(FloatPatternConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Float value = (Float) evaluate(node.getOperand());
        return new FloatPatternResult(value, node.getFirst());
    }

    public DoubleBindingResult evaluateDoubleBindingConstant(DoubleBindingConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Double value = (Double) evaluate(node.getOperand());
        return new DoubleBindingResult(value, node.getFirst());
    }

    public NamedFunctionResult evaluateNamedFunctionExpression(NamedFunctionExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Integer argument = (Integer) evaluate(node.getOperand());
        return new NamedFunctionResult(argument, node.getFirst());
    }

    public NamedValueResult evaluateNamedValueExpression(NamedValueExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        Integer argument = (Integer) evaluate(node.getOperand());
        return new NamedValueResult(argument, node.getFirst());
    }

    public LongDoubleResult evaluateLongDoubleConstant(LongDoubleConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Long time = (Long) evaluate(node.getOperand());
        return new LongDoubleResult(time, node.getFirst());
    }

    public LongArrayResult evaluateLongArrayConstant(LongArrayConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Long time = (Long) evaluate(node.getOperand());
        return new LongArrayResult(time, node.getFirst());
    }

    public FloatFieldResult evaluateFloatFieldConstant(FloatFieldConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Float time = (Float) evaluate(node.getOperand());
        return new FloatFieldResult(time, node.getFirst());
    }

    public FloatCallResult evaluateFloatCallConstant(FloatCallConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Float time = (Float) evaluate(node.getOperand());
        return new FloatCallResult(time, node.getFirst());
    }

    public ByteArrayResult evaluateByteArrayConstant(ByteArrayConstant node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final Double time = (Double) evaluate(node.getOperand());
        return new ByteArrayResult(time, node.getFirst());
    }

    public DoubleConstantResult evaluateDoubleConstant(OperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        Double time = (Double) evaluate(node.getOperand());
        return new DoubleConstantResult(time, node.getFirst());
    }

    /**
     * Math.abs cannot represent the magnitude of Integer.MIN_VALUE, so it returns that value
     * unchanged and negative; every other int gives its non-negative magnitude.
     */
    public Integer evaluateIntAbs(IntAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Math.abs(((Integer) evaluate(node.getOperand())).intValue());
    }

    /**
     * Long absolute value; Long.MIN_VALUE comes back unchanged and negative for the same reason as
     * in the int version.
     */
    public Long evaluateNamedCallExpression(NamedCallExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Math.abs(((Long) evaluate(node.getOperand())).longValue());
    }

    /**
     * Float absolute value stays a Float; it also clears the sign of -0.0f and leaves NaN as NaN.
     */
    public Float evaluateFloatAbs(FloatAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        final float value = ((Float) evaluate(node.getOperand())).floatValue();
        return Math.abs(value);
    }

    public Double evaluateDoubleAbs(DoubleAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return Math.abs(((Double) evaluate(node.getOperand())).doubleValue());
    }

    /**
     * Math.floor takes a double, so the float widens and the result comes back as a Double, not a
     * Float; -1.5f gives -2.0.
     */
    @Override
    public Object visit(FloatFloor node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final float value = ((Float) evaluate(node.getOperand())).floatValue();
        return Math.floor(value);
    }

    /**
     * Rounds toward negative infinity, so -1.5 gives -2.0 and 1.5 gives 1.0.
     */
    @Override
    public Object visit(DoubleFloor node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final double value = ((Double) evaluate(node.getOperand())).doubleValue();
        return Math.floor(value);
    }

    /**
     * As with floor, the float widens and a Double comes back; -1.5f gives -1.0 and 1.2f gives
     * 2.0.
     */
    @Override
    public Object visit(FloatCeil node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final float value = ((Float) evaluate(node.getOperand())).floatValue();
        return Math.ceil(value);
    }

    @Override
    public Object visit(DoubleCeil node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        final double value = ((Double) evaluate(node.getOperand())).doubleValue();
        return Math.ceil(value);
    }

    /**
     * The node supplies its operation as an operator object: the operand is evaluated to a Double
     * and handed to applyAsDouble, and that result is returned.
     */
    @Override
    public Object visit(DoubleOperator node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return node.getOperator().applyAsDouble((Double) evaluate(node.getOperand()));
    }

    /**
     * The visit methods from here on only forward to typed evaluate methods above, keeping the
     * visitor's Object return separate from those typed results.
     */
    @Override
    public Object visit(DoubleAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateDoubleAbs(node);
    }

    @Override
    public Object visit(FloatAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateFloatAbs(node);
    }

    @Override
    public Object visit(NamedCallExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateNamedCallExpression(node);
    }

    @Override
    public Object visit(IntAbs node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateIntAbs(node);
    }

    /**
     * An OperationNode is evaluated as a double constant: its operand becomes a Double paired with
     * its first component in a DoubleConstantResult.
     */
    @Override
    public Object visit(OperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateDoubleConstant(node);
    }

    @Override
    public Object visit(ByteArrayConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateByteArrayConstant(node);
    }

    @Override
    public Object visit(FloatPatternConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatPatternConstant(node);
    }

    @Override
    public Object visit(FloatFieldConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatFieldConstant(node);
    }

    @Override
    public Object visit(FloatCallConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatCallConstant(node);
    }

    @Override
    public Object visit(LongSourceConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongSourceConstant(node);
    }

    @Override
    public Object visit(IntegerCanvasConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateIntegerCanvasConstant(node);
    }

    @Override
    public Object visit(LongDoubleConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongDoubleConstant(node);
    }

    @Override
    public Object visit(LongArrayConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongArrayConstant(node);
    }

    @Override
    public Object visit(DoubleBindingConstant node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleBindingConstant(node);
    }

    @Override
    public Object visit(NamedValueExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNamedValueExpression(node);
    }

    @Override
    public Object visit(NamedFunctionExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNamedFunctionExpression(node);
    }

    @Override
    public Object visit(LongToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongToText(node);
    }

    @Override
    public Object visit(FloatLiteral node) {
        return evaluateFloatLiteral(node);
    }

    @Override
    public Object visit(FloatArray node) {
        return evaluateFloatArray(node);
    }

    @Override
    public Object visit(DoubleArray node) {
        return evaluateDoubleArray(node);
    }

    @Override
    public Object visit(IntArray node) {
        return evaluateIntArray(node);
    }

    @Override
    public Object visit(ByteArray node) {
        return evaluateByteArray(node);
    }

    /**
     * Forwards the UnknownTypeNameException that the type test declares, on top of the usual
     * evaluation exceptions.
     */
    @Override
    public Object visit(TypeTest node) throws UnknownTypeNameException, BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateTypeTest(node);
    }

    @Override
    public Object visit(BinaryExpressionNode node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateBinaryExpressionNode(node);
    }

    @Override
    public Object visit(BooleanToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateBooleanToText(node);
    }

    @Override
    public Object visit(ColorToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateColorToText(node);
    }

    @Override
    public Object visit(MaskEquality node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateMaskEquality(node);
    }

    @Override
    public Object visit(MaskInequality node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateMaskInequality(node);
    }

    @Override
    public Object visit(StringGreater node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateStringGreater(node);
    }

    @Override
    public Object visit(StringGreaterOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateStringGreaterOrEqual(node);
    }

    @Override
    public Object visit(StringLess node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateStringLess(node);
    }

    @Override
    public Object visit(StringLessOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateStringLessOrEqual(node);
    }

    @Override
    public Object visit(StringInequality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateStringInequality(node);
    }

    @Override
    public Object visit(UnaryMinusExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateUnaryMinusExpression(node);
    }

    @Override
    public Object visit(DoubleGreater node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateDoubleGreater(node);
    }

    @Override
    public Object visit(DoubleLessOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleLessOrEqual(node);
    }

    @Override
    public Object visit(DoubleGreaterOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleGreaterOrEqual(node);
    }

    @Override
    public Object visit(FloatGreaterOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatGreaterOrEqual(node);
    }

    @Override
    public Object visit(FloatGreater node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateFloatGreater(node);
    }

    @Override
    public Object visit(FloatLessOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatLessOrEqual(node);
    }

    @Override
    public Object visit(FloatLess node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateFloatLess(node);
    }

    @Override
    public Object visit(FloatToText node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateFloatToText(node);
    }

    @Override
    public Object visit(DoubleToText node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleToText(node);
    }

    @Override
    public Object visit(IndexedNameExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateIndexedNameExpression(node);
    }

    @Override
    public Object visit(NamedIndexExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNamedIndexExpression(node);
    }

    @Override
    public Object visit(NamedMemberExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNamedMemberExpression(node);
    }

    @Override
    public Object visit(NamedLookupExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNamedLookupExpression(node);
    }

    @Override
    public Object visit(LongToFloat node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongToFloat(node);
    }

    @Override
    public Object visit(LongToDouble node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongToDouble(node);
    }

    @Override
    public Object visit(FloatToDouble node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateFloatToDouble(node);
    }

    @Override
    public Object visit(DoubleToIntRound node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleToIntRound(node);
    }

    @Override
    public Object visit(CollectionSize node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateCollectionSize(node);
    }

    @Override
    public Object visit(CollectionEmpty node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateCollectionEmpty(node);
    }

    @Override
    public Object visit(DoubleSubtraction node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleSubtraction(node);
    }

    @Override
    public Object visit(DoubleEquality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleEquality(node);
    }

    @Override
    public Object visit(DoubleInequality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleInequality(node);
    }

    @Override
    public Object visit(DoubleAddition node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleAddition(node);
    }

    @Override
    public Object visit(DoubleMultiplication node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleMultiplication(node);
    }

    @Override
    public Object visit(DoubleDivision node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateDoubleDivision(node);
    }

    @Override
    public Object visit(FloatEquality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatEquality(node);
    }

    @Override
    public Object visit(FloatInequality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatInequality(node);
    }

    @Override
    public Object visit(FloatDivision node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatDivision(node);
    }

    @Override
    public Object visit(FloatAddition node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatAddition(node);
    }

    @Override
    public Object visit(FloatMultiplication node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatMultiplication(node);
    }

    @Override
    public Object visit(FloatSubtraction node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFloatSubtraction(node);
    }

    @Override
    public Object visit(LogicalAndExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLogicalAndExpression(node);
    }

    @Override
    public Object visit(MultiplicationExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateMultiplicationExpression(node);
    }

    @Override
    public Object visit(RelationalExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateRelationalExpression(node);
    }

    @Override
    public Object visit(InequalityExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateInequalityExpression(node);
    }

    @Override
    public Object visit(EqualityExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateEqualityExpression(node);
    }

    @Override
    public Object visit(LogicalOrExpression2 node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLogicalOrExpression2(node);
    }

    @Override
    public Object visit(TypedModuloExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateTypedModuloExpression(node);
    }

    @Override
    public Object visit(LongAddition node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongAddition(node);
    }

    @Override
    public Object visit(LongMultiplication node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongMultiplication(node);
    }

    @Override
    public Object visit(LongSubtraction node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongSubtraction(node);
    }

    @Override
    public Object visit(NegationExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateNegationExpression(node);
    }

    @Override
    public Object visit(LongInequality node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongInequality(node);
    }

    @Override
    public Object visit(LongLess node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongLess(node);
    }

    @Override
    public Object visit(LongLessOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongLessOrEqual(node);
    }

    @Override
    public Object visit(LongGreater node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException {
        return evaluateLongGreater(node);
    }

    @Override
    public Object visit(LongGreaterOrEqual node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLongGreaterOrEqual(node);
    }

    @Override
    public Object visit(StringConcatenation node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateStringConcatenation(node);
    }

    @Override
    public Object visit(TypedAdditionExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateTypedAdditionExpression(node);
    }

    @Override
    public Object visit(TypedDivisionExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateTypedDivisionExpression(node);
    }

    @Override
    public Object visit(TypedSubtractionExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateTypedSubtractionExpression(node);
    }

    @Override
    public Object visit(IntDivision node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateIntDivision(node);
    }

    @Override
    public Object visit(UnaryMinus node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateUnaryMinus(node);
    }

    @Override
    public Object visit(CastExpression node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateCastExpression(node);
    }

    @Override
    public Object visit(ThisExpression node) {
        return evaluateThisExpression(node);
    }

    @Override
    public Object visit(TextLiteral node) {
        return evaluateTextLiteral(node);
    }

    @Override
    public Object visit(EventCore node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateEventCore(node);
    }

    @Override
    public Object visit(PropertyAccess node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluatePropertyAccess(node);
    }

    @Override
    public Object visit(FieldAccess node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateFieldAccess(node);
    }

    @Override
    public Object visit(Xor node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateXor(node);
    }

    @Override
    public Object visit(IntegerLiteral node) {
        return evaluateIntegerLiteral(node);
    }

    @Override
    public Object visit(LongLiteral node) {
        return evaluateLongLiteral(node);
    }

    @Override
    public Object visit(IndexAccess node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateIndexAccess(node);
    }

    @Override
    public Object visit(Implication node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateImplication(node);
    }

    @Override
    public Object visit(Comparison node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateComparison(node);
    }

    @Override
    public Object visit(Pattern2 node) {
        return evaluatePattern2(node);
    }

    @Override
    public Object visit(DoubleLiteral node) {
        return evaluateDoubleLiteral(node);
    }

    @Override
    public Object visit(LogicalOr node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLogicalOr(node);
    }

    @Override
    public Object visit(LogicalAnd node) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return evaluateLogicalAnd(node);
    }

    @Override
    public Object visit(BooleanLiteral node) {
        return evaluateBooleanLiteral(node);
    }

    /** Binds a variable that the expressions evaluated here can read, e.g. the editor's selection. */
    public void set(String name, Object value) {
        // The value goes straight into the shared context; nothing here checks the name or the
        // value, and what happens to a name that is already defined is up to the context.
        context.set(name, value);
    }

    /** The functions registered for the expressions, by name, until prepare binds them. */
    private final java.util.Map<String, unnamed.Listenable> functions = new java.util.LinkedHashMap<>();
    /**
     * Holds the declared return type of each registered function under the same name as its value
     * in the map above; only the name and value are asserted non-null, so a null return type is
     * accepted.
     */
    private final java.util.Map<String, unnamed.ReturnType> functionTypes = new java.util.LinkedHashMap<>();

    /**
     * Registers a function of no arguments that expressions call by name; it reads the value each
     * time, so a later change of the value is seen without registering again.
     */
    public void registerFunction(String name, unnamed.ReturnType returnType, unnamed.Listenable value) {
        assert Asserts.check(name != null && value != null);
        // Both maps are LinkedHashMaps, so registering a name again replaces its value and type
        // but keeps the name's first position in iteration order.
        functions.put(name, value);
        functionTypes.put(name, returnType);
    }

    /** Binds every registered function into the context, so that the expressions can call them. */
    public void prepare() {
        // Defines the functions in registration order; the map is not cleared, so calling prepare
        // again defines every registered function again, and a function registered after the last
        // call stays out of the context until prepare runs once more.
        for (java.util.Map.Entry<String, unnamed.Listenable> function : functions.entrySet()) {
            context.define(function.getKey(), function.getValue());
        }
    }
}

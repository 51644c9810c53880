/*
 * Declares one visit overload per expression node type, so a single implementing class supplies
 * the result for every kind of node, and Java picks the overload from the argument's compile-time
 * type. Each overload returns Object, so the interface fixes no result type and callers must cast
 * or inspect what comes back. Most overloads declare the same six exceptions from the eval
 * package. TypeTest adds UnknownTypeNameException, ClipMarker declares only
 * MemberAccessOnNullObjectException, and the literal, array, null, this, Pattern2 and Drawable
 * overloads declare none. The interface has no fields and no default methods, so all behaviour
 * lives in the implementing class.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

import unnamed.BinaryExpressionNode;
import unnamed.MeterValue;
import unnamed.MeterEvent;
import unnamed.StringUpperCase;
import unnamed.StringLowerCase;
import unnamed.Substring;
import unnamed.ObjectEquality;
import unnamed.ObjectInequality;
import unnamed.FloatFloor;
import unnamed.StringConcatenation;
import unnamed.DoubleFloor;
import unnamed.FloatCeil;
import unnamed.DoubleCeil;
import unnamed.DoubleOperator;
import unnamed.DoubleAbs;
import unnamed.LogicalOrExpression2;
import unnamed.FloatAbs;
import unnamed.IntAbs;
import unnamed.ByteArrayConstant;
import unnamed.FloatPatternConstant;
import unnamed.FloatFieldConstant;
import unnamed.FloatCallConstant;
import unnamed.LongSourceConstant;
import unnamed.IntegerCanvasConstant;
import unnamed.LongDoubleConstant;
import unnamed.LongArrayConstant;
import unnamed.IntDivision;
import unnamed.DoubleBindingConstant;
import unnamed.LongToText;
import unnamed.FloatLess;
import unnamed.BooleanToText;
import unnamed.FloatLessOrEqual;
import unnamed.FloatGreater;
import unnamed.ColorToText;
import unnamed.MaskEquality;
import unnamed.MaskInequality;
import unnamed.StringGreater;
import unnamed.StringGreaterOrEqual;
import unnamed.StringLess;
import unnamed.StringLessOrEqual;
import unnamed.StringInequality;
import unnamed.DoubleGreater;
import unnamed.DoubleLessOrEqual;
import unnamed.DoubleGreaterOrEqual;
import unnamed.FloatToText;
import unnamed.DoubleToText;
import unnamed.LongToFloat;
import unnamed.LongToDouble;
import unnamed.FloatToDouble;
import unnamed.DoubleToIntRound;
import unnamed.CollectionSize;
import unnamed.CollectionEmpty;
import unnamed.DoubleSubtraction;
import unnamed.DoubleEquality;
import unnamed.DoubleInequality;
import unnamed.DoubleAddition;
import unnamed.DoubleMultiplication;
import unnamed.DoubleDivision;
import unnamed.FloatEquality;
import unnamed.FloatInequality;
import unnamed.FloatDivision;
import unnamed.FloatAddition;
import unnamed.FloatMultiplication;
import unnamed.FloatSubtraction;
import unnamed.FloatGreaterOrEqual;
import unnamed.LogicalAndExpression;
import unnamed.LongAddition;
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
import unnamed.LongMultiplication;
import unnamed.LongSubtraction;
import unnamed.LongInequality;
import unnamed.LongLess;
import unnamed.LongLessOrEqual;
import unnamed.LongGreater;
import unnamed.LongGreaterOrEqual;

/**
 * Every method here is abstract, so adding a node type means adding an overload here and
 * implementing it in every implementing class before any of them compiles again. The order of
 * declarations has no effect on which overload a call picks.
 */
public interface ExpressionVisitor {

	/**
	 * No throws clause, so an implementation of this overload cannot throw any checked exception.
	 * A failure while producing the constant's value would have to surface as an unchecked
	 * exception.
	 */
	Object visit(IntegerLiteral constantNode) ;

	/**
	 * Declares the six shared eval exceptions. An implementing method may declare any subset of
	 * them or none. A caller holding the implementing class's own type then only has to handle
	 * that subset, while a caller holding this interface type must handle each listed one that is
	 * checked.
	 */
	Object visit(Implication conditionalNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Overloads are chosen at compile time, not by runtime class. If OperationNode is a supertype
	 * of other node types listed here, an argument whose declared type is OperationNode lands in
	 * this method even when its runtime class has its own overload. Only a call made where the
	 * static type is the concrete class reaches the specific one.
	 */
	Object visit(OperationNode operationNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;


    /**
     * The parameter name plays no part in overload choice; only the declared parameter type
     * CallExpression does. Implementations are free to rename it.
     */
    Object visit(CallExpression functionCallNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * IndexedMemberAccessOutOfRangeException appears here just as on the other overloads with the
     * shared clause. The interface does not tie any particular exception to this node type, so the
     * implementation decides which ones it actually raises.
     */
    Object visit(IndexAccess arrayAccessNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * DeviceFacet gets its own overload with the shared six exceptions. Any result it produces is
     * returned as Object.
     */
    Object visit(DeviceFacet deviceFacet)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * No exceptions declared, so implementations of the NullLiteral case can only fail with
	 * unchecked exceptions.
	 */
	Object visit(NullLiteral nullNode);

	Object visit(Comparison comparisonNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Pattern2 is visited with no throws clause, unlike most non-literal nodes here. An
	 * implementation cannot propagate any of the eval exceptions from this method if they are
	 * checked.
	 */
	Object visit(Pattern2 pattern);

	/**
	 * Canvas declares the full shared exception list, so its implementation may evaluate sub-nodes
	 * through other visit overloads and let their exceptions pass through unchanged.
	 */
	Object visit(Canvas canvas)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The parameter name node has no effect. Implementations may name it freely, and the Font
	 * type alone selects this overload.
	 */
	Object visit(FloatLiteral node);

    /**
     * Bindable is taken from this package rather than the unnamed imports. Its overload carries
     * the shared six exceptions.
     */
    Object visit(Bindable node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * MeterValue comes from the imported unnamed package. Overload resolution treats it like any
     * other parameter type.
     */
    Object visit(MeterValue node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * CastExpression has its own overload. Whether BadTypeCastException is actually raised here is
     * left entirely to the implementing class.
     */
    Object visit(CastExpression castNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * PropertyRead and PropertyAccess, further down, are distinct parameter types. Each one
     * reaches its own method, and a node of one type is never routed to the other's overload
     * unless one type extends the other.
     */
    Object visit(PropertyRead propertyNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * LongLiteral, IntegerLiteral, FloatLiteral, DoubleLiteral and BooleanLiteral each have a
	 * separate overload with no throws clause. Each literal kind therefore reaches its own method,
	 * and the boxed type of the Object returned is the implementation's choice.
	 */
	Object visit(LongLiteral node);

    /**
     * MeterEvent, from the unnamed package, declares the shared six exceptions, the same clause
     * MeterValue declares.
     */
    Object visit(MeterEvent node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * ValueCannotBeChangedException is listed here as on every overload with the shared clause.
     * The interface does not limit it to Assignment, so callers must be ready for it from any such
     * overload.
     */
    Object visit(Assignment assignmentNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * DoubleLiteral declares no exceptions, so an implementation must produce its result without
	 * throwing checked exceptions.
	 */
	Object visit(DoubleLiteral node);

    /**
     * Xor gets its own overload with the shared clause. It does not go through the
     * BinaryExpressionNode overload when the argument's static type is Xor.
     */
    Object visit(Xor node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * StringUpperCase and StringLowerCase are separate overloads. Each declares the shared six
     * exceptions, so a failure while evaluating an operand can propagate out of them.
     */
    Object visit(StringUpperCase node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringLowerCase node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * ProjectBase is visited like an expression node and returns Object. The interface says
     * nothing about what that object is.
     */
    Object visit(ProjectBase projectBase)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Dereference carries the shared six exceptions, including MemberAccessOnNullObjectException.
     */
    Object visit(Dereference node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * EventCore and the imported MeterEvent are unrelated parameter types as far as this interface
     * shows. Each has its own method.
     */
    Object visit(EventCore eventNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * FieldAccess, PropertyAccess, PropertyRead, NamedMemberExpression and NamedLookupExpression
     * are all separate overloads. The type of the node passed in selects exactly one of them at
     * compile time.
     */
    Object visit(FieldAccess node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ByteArray declares no exceptions, while ByteArrayConstant further down declares the shared
	 * six. The two types are not interchangeable for overload choice.
	 */
	Object visit(ByteArray node);

	/**
	 * ThisExpression has no throws clause, so its implementation cannot fail with a checked
	 * exception.
	 */
	Object visit(ThisExpression thisNode);

    /**
     * Pow and Exponentiation are distinct parameter types with distinct overloads. Supporting one
     * does not make the other work, and an implementation must supply both.
     */
    Object visit(Pow node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PropertyAccess node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Substring, from the unnamed package, declares the shared six exceptions.
     */
    Object visit(Substring node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ObjectEquality and ObjectInequality each have their own method, separate from
	 * EqualityExpression, InequalityExpression and the typed equality overloads.
	 */
	Object visit(ObjectEquality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Only MemberAccessOnNullObjectException is declared. An implementation here cannot declare
     * any of the other eval exceptions that are checked, so errors from sub-evaluations that throw
     * them must be handled inside the method.
     */
    Object visit(ClipMarker clipMarker) throws MemberAccessOnNullObjectException;

	/**
	 * Drawable declares no exceptions, so this overload cannot propagate checked exceptions from
	 * any work it does.
	 */
	Object visit(Drawable drawable);

	Object visit(ObjectInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * IndexedNameExpression and NamedIndexExpression are different imported types and are
	 * dispatched to different methods.
	 */
	Object visit(IndexedNameExpression indexedNameExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * UnaryMinus and UnaryMinusExpression are separate overloads. A node typed as one never
     * reaches the other's method unless one type extends the other.
     */
    Object visit(UnaryMinus node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The floor, ceil and abs operations have separate Float, Double and, for abs, Int overloads,
     * so the numeric width of the node type decides which method runs.
     */
    Object visit(FloatFloor node)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * StringConcatenation declares the shared six exceptions, so failures while evaluating its
	 * parts can pass straight through.
	 */
	Object visit(StringConcatenation node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleFloor node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedIndexExpression namedIndexExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedMemberExpression namedMemberExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedLookupExpression namedLookupExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatCeil node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleCeil node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * GroupExpression has its own overload. The interface leaves it to the implementation whether
	 * it simply forwards to the visit of an inner node.
	 */
	Object visit(GroupExpression groupNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * DoubleOperator is a parameter type in its own right, so it has a dedicated method next to
	 * the specific Double arithmetic and comparison overloads.
	 */
	Object visit(DoubleOperator node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleAbs node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The Typed subtraction, division, addition and modulo expressions are separate from the
	 * Float, Double, Long and Int variants and from Modulo. Each reaches its own method.
	 */
	Object visit(TypedSubtractionExpression typedDiscreteSubtractionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(TypedDivisionExpression typedDiscreteDivisionNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(TypedAdditionExpression typedDiscreteAdditionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * LogicalAndExpression, LogicalOrExpression2, LogicalOr and LogicalAnd are four distinct types
	 * with four overloads. An implementation must cover all of them.
	 */
	Object visit(LogicalAndExpression logicalAndExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(MultiplicationExpression multiplicationExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(EqualityExpression equalityExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LogicalOrExpression2 logicalOrExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(RelationalExpression relationalExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(InequalityExpression inequalityExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(TypedModuloExpression typedModuloExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatAbs node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(IntAbs node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ByteArrayConstant, unlike ByteArray, may throw the shared six exceptions.
	 */
	Object visit(ByteArrayConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NegationExpression negationExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The Float, Long, Int and Double constant node types from the unnamed package each declare
	 * the shared clause, even though the literal overloads declare none.
	 */
	Object visit(FloatPatternConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatFieldConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatCallConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongSourceConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(IntegerCanvasConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongDoubleConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongArrayConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * IntDivision is the only Int-prefixed division here. Float and Double division have their own
	 * overloads further down.
	 */
	Object visit(IntDivision divisionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleBindingConstant node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(Brush node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The ToText conversions for Long, Boolean, Color, Float and Double each have a dedicated
	 * overload, so each source type reaches its own method.
	 */
	Object visit(LongToText node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(Modulo moduloExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The Float relational overloads, Less, LessOrEqual, Greater and GreaterOrEqual, are spread
	 * through the interface. Their position in it has no effect on dispatch.
	 */
	Object visit(FloatLess lessThanExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BooleanToText node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatLessOrEqual lessOrEqualExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatGreater greaterThanExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ColorToText node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * MaskEquality and MaskInequality are a pair of separate overloads, both with the shared
	 * clause.
	 */
	Object visit(MaskEquality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(MaskInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The String relational and inequality overloads are separate from the Float, Double and Long
	 * families, so the node type chosen when the tree is built decides which comparison method
	 * runs.
	 */
	Object visit(StringGreater node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(StringGreaterOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(StringLess node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(StringLessOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(StringInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleGreater node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * If some node types listed here extend BinaryExpressionNode, this overload receives them only
	 * when the argument's static type is BinaryExpressionNode. With the subtype as the static
	 * type, the more specific overload wins.
	 */
	Object visit(BinaryExpressionNode binaryExpressionNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleLessOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(UnaryMinusExpression unaryMinusExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleGreaterOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatToText node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleToText node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Exponentiation is separate from Pow, as noted at the Pow overload.
	 */
	Object visit(Exponentiation node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Range carries the shared six exceptions.
	 */
	Object visit(Range rangeExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The conversions LongToFloat, LongToDouble, FloatToDouble and DoubleToIntRound each have one
	 * method. The Object return leaves the boxed result type to the implementation.
	 */
	Object visit(LongToFloat node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongToDouble node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatToDouble node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleToIntRound node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * CollectionSize and CollectionEmpty are separate overloads with the shared clause.
	 */
	Object visit(CollectionSize node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CollectionEmpty node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The only overload with seven exceptions. UnknownTypeNameException is not among the eval
	 * imports, so it resolves from this package. A caller going through the interface must handle
	 * it along with the other six.
	 */
	Object visit(TypeTest node)
			throws UnknownTypeNameException, BadTypeCastException,
			ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
			MemberAccessOnNullObjectException, RuntimeSemanticException,
			ValueCannotBeChangedException;

	/**
	 * BooleanLiteral declares no exceptions.
	 */
	Object visit(BooleanLiteral node);

	Object visit(DoubleSubtraction node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleEquality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * TextLiteral and the FloatArray, IntArray and DoubleArray overloads below it declare no
	 * exceptions, matching the other literal and array nodes.
	 */
	Object visit(TextLiteral textNode);

	Object visit(FloatArray node);

	Object visit(IntArray node);

	Object visit(DoubleArray node);

	Object visit(DoubleInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleAddition node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleMultiplication node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleDivision node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatEquality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatDivision node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatAddition node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * NamedFunctionExpression, NamedValueExpression and NamedCallExpression are separate
	 * overloads. The node's type alone decides which one an evaluation reaches.
	 */
	Object visit(NamedFunctionExpression namedFunction)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedValueExpression namedVar)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatMultiplication node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatSubtraction node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Sum is a distinct type from the typed additions and from the Float, Double and Long addition
	 * overloads.
	 */
	Object visit(Sum node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatGreaterOrEqual greaterOrEqualExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The Long arithmetic overloads, Addition, Multiplication and Subtraction, each declare the
	 * shared six exceptions. Any overflow handling is up to the implementing class.
	 */
	Object visit(LongAddition node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongMultiplication node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongSubtraction node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedCallExpression namedCallExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The Long comparison overloads run from Inequality through GreaterOrEqual. Long equality has
	 * no overload of its own here, so a node for it must be of one of the other parameter types.
	 */
	Object visit(LongInequality node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongLess node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongLessOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongGreater node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongGreaterOrEqual node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * LogicalOr and LogicalAnd close the interface. Like the other logical overloads, they return
	 * Object rather than boolean, so callers must cast the result.
	 */
	Object visit(LogicalOr node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LogicalAnd node)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

}

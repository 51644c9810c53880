package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

import unnamed.BinaryExpressionNode;
import unnamed.ThisExpression;
import unnamed.SuperExpression;
import unnamed.NullExpression;
import unnamed.BooleanLiteral;
import unnamed.IntegerLiteral;
import unnamed.FloatLiteral;
import unnamed.StringLiteral;
import unnamed.CharLiteral;
import unnamed.LongLiteral;
import unnamed.DoubleLiteral;
import unnamed.BitwiseAndExpression;
import unnamed.BitwiseOrExpression;
import unnamed.BitwiseXorExpression;
import unnamed.ShiftLeftExpression;
import unnamed.ShiftRightExpression;
import unnamed.UnsignedShiftExpression;
import unnamed.LessThanExpression;
import unnamed.GreaterThanExpression;
import unnamed.LessOrEqualExpression;
import unnamed.GreaterOrEqualExpression;
import unnamed.AdditionExpression;
import unnamed.SubtractionExpression;
import unnamed.DivisionExpression;
import unnamed.ModuloExpression;
import unnamed.ConcatExpression;
import unnamed.IfExpression;
import unnamed.ForExpression;
import unnamed.WhileExpression;
import unnamed.BlockExpression;
import unnamed.ReturnExpression;
import unnamed.BreakExpression;
import unnamed.ContinueExpression;
import unnamed.ThrowExpression;
import unnamed.TryExpression;
import unnamed.CatchExpression;
import unnamed.FinallyExpression;
import unnamed.SwitchExpression;
import unnamed.CaseExpression;
import unnamed.DefaultExpression;
import unnamed.NewExpression;
import unnamed.ArrayNewExpression;
import unnamed.CastExpression;
import unnamed.InstanceOfExpression;
import unnamed.ConditionalExpression;
import unnamed.AssignExpression;
import unnamed.CompoundAssignExpression;
import unnamed.IncrementExpression;
import unnamed.DecrementExpression;
import unnamed.LambdaExpression;
import unnamed.MethodRefExpression;
import unnamed.ClassLiteralExpression;
import unnamed.TypeExpression;
import unnamed.VarExpression;
import unnamed.ImportExpression;
import unnamed.PackageExpression;
import unnamed.ExpressionStatement;
import unnamed.EmptyStatement;
import unnamed.LabelStatement;
import unnamed.SyncStatement;
import unnamed.AssertStatement;
import unnamed.LocalDeclStatement;
import unnamed.SetterExpression;
import unnamed.MethodDeclStatement;
import unnamed.ClassDeclStatement;
import unnamed.LogicalAndExpression;
import unnamed.LogicalOrExpression;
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
import unnamed.BitwiseNotExpression;
import unnamed.ParenExpression;
import unnamed.CommaExpression;
import unnamed.ExponentExpression;
import unnamed.RangeExpression;
import unnamed.SpreadExpression;
import unnamed.OptionalExpression;
import unnamed.NullishExpression;

/**
 * Each overload handles one node type and returns its result as Object, so primitive results
 * arrive boxed and the caller must cast them. Java picks the overload from the argument's static
 * type at compile time, not from its runtime class. A caller holding a node through a broader
 * declared type reaches the overload for that type, or gets a compile error if there is none. A
 * bare null argument matches many of these reference overloads at once and does not compile.
 * Adding an abstract method here forces every implementing class to add it too.
 */
public interface ExpressionVisitor {

	/**
	 * This overload has no throws clause, so an implementation cannot let any of the checked eval
	 * exceptions escape from it. A checked failure inside must be caught here or rethrown as an
	 * unchecked exception. The same rule binds every other overload below that has no throws
	 * clause.
	 */
	Object visit(ConstantNode constantNode) ;

	/**
	 * This six-exception set is repeated on most overloads. An implementation may declare a
	 * subset, since narrowing a throws clause is allowed, but it may never add another checked
	 * exception. Code calling through this interface must still handle all six. Each clause lists
	 * the set separately, so a new shared exception has to be added to every clause one by one.
	 */
	Object visit(ConditionalNode conditionalNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(OperationNode operationNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;


    Object visit(FunctionCallNode functionCallNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ArrayAccessNode arrayAccessNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * DeviceFacet declares the full exception set, unlike the DeviceBase overload at 219.
     */
    Object visit(DeviceFacet deviceFacet)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * NullNode declares nothing, yet NullExpression at 487 declares the full set. ThisNode at 221
	 * and ThisExpression at 683 split the same way. A helper shared by such a pair must not let
	 * checked exceptions escape when it is called from the overload without a throws clause.
	 */
	Object visit(NullNode nullNode);

	Object visit(ComparisonNode comparisonNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Pattern and Font are not imported, so both resolve to types in this package. A single-type
	 * import of another Pattern, such as the regex class, would shadow the package type and
	 * silently change this overload's parameter type.
	 */
	Object visit(Pattern pattern);

	Object visit(Canvas canvas)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The parameter name fontUsage has no effect. Implementations may name it freely, and the Font
	 * type alone selects this overload.
	 */
	Object visit(Font fontUsage);

    Object visit(Mask mask)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * TernaryNode, ConditionalNode at 108 and ConditionalExpression at 372 are three separate
     * overloads. The interface does not route one to another, so an implementation must handle
     * each of them.
     */
    Object visit(TernaryNode ternaryNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * CastNode and CastExpression at 367 are distinct overloads. A Java cast of the Object result
     * that fails raises ClassCastException, not the declared BadTypeCastException.
     */
    Object visit(CastNode castNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PropertyNode propertyNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * IdentifierNode has no throws clause. A failed name lookup therefore cannot leave this
	 * overload as one of the checked eval exceptions.
	 */
	Object visit(IdentifierNode identifierNode);

    Object visit(ResultCallback resultCallback)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(AssignmentNode assignmentNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ParamCore declares no checked exceptions. Any evaluation done here that can raise one must
	 * handle it locally.
	 */
	Object visit(ParamCore paramCore);

    Object visit(NotNode notNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ListNode listNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MapNode mapNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ProjectBase projectBase)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MethodNode methodNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The parameter is named eventNode, but the overload is chosen by the type EventCore.
     * Parameter names in an interface do not bind implementations.
     */
    Object visit(EventCore eventNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ArgumentNode argumentNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * DeviceBase declares no checked exceptions, while DeviceFacet at 129 declares the full set.
	 * The two are separate overloads.
	 */
	Object visit(DeviceBase obj);

	Object visit(ThisNode thisNode);

    /**
     * SuperNode here and SuperExpression at 678 are separate overloads. Unlike the ThisNode
     * overload at 221, this one declares the full exception set.
     */
    Object visit(SuperNode superNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ArrayNode arrayNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * StringNode and StringLiteral at 272 are separate overloads. A visitor that treats both the
     * same way must implement both.
     */
    Object visit(StringNode stringNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ExpressionStatement expressionStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Only MemberAccessOnNullObjectException is declared here. An implementation may throw no
     * other checked exception, and callers of this overload need to handle only that one.
     */
    Object visit(ClipMarker clipMarker) throws MemberAccessOnNullObjectException;

	/**
	 * Drawable declares no checked exceptions. Work that can fail with a checked eval exception
	 * must be contained inside the implementation.
	 */
	Object visit(Drawable drawable);

	Object visit(SetterExpression setterExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * IndexedNameExpression and NamedIndexExpression at 277 are distinct overloads. Each declares
	 * IndexedMemberAccessOutOfRangeException independently.
	 */
	Object visit(IndexedNameExpression indexedNameExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * PrefixNode and PostfixNode at 262 are separate from IncrementExpression at 412 and
     * DecrementExpression at 613. Each needs its own implementation.
     */
    Object visit(PrefixNode prefixNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PostfixNode postfixNode)
                    throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
                    IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
                    RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ConcatExpression and AdditionExpression at 668 are separate overloads. A node of either type
	 * reaches only its own method.
	 */
	Object visit(ConcatExpression concatExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(StringLiteral stringLiteral)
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

	Object visit(PackageExpression packageExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(SyncStatement syncStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(GroupNode groupNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(EmptyStatement emptyStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The parameter is named classDeclExpression, but the type is ClassDeclStatement, and that
	 * type alone decides which calls reach this overload.
	 */
	Object visit(ClassDeclStatement classDeclExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * The typed subtraction, division, addition and modulo overloads are separate from
	 * SubtractionExpression, DivisionExpression, AdditionExpression and ModuloExpression. A node
	 * reaches one or the other only through its static type.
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

	Object visit(LogicalOrExpression logicalOrExpression)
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

	Object visit(CastExpression castExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ConditionalExpression conditionalExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ArrayNewExpression arrayNewExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NegationExpression negationExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(InstanceOfExpression instanceOfExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FinallyExpression finallyExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CatchExpression catchExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CaseExpression caseExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(SwitchExpression switchExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(IncrementExpression incrementExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BitwiseXorExpression bitwiseXorExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DivisionExpression divisionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LabelStatement labelStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(SubtractionExpression subtractionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ShiftLeftExpression shiftLeftExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ModuloExpression moduloExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LessThanExpression lessThanExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(UnsignedShiftExpression unsignedShiftExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LessOrEqualExpression lessOrEqualExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(GreaterThanExpression greaterThanExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(AssertStatement assertStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BlockExpression blockExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * Literal overloads still declare the full exception set, so a caller cannot evaluate even a
	 * literal through this interface without handling all six checked exceptions.
	 */
	Object visit(BooleanLiteral booleanLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(FloatLiteral floatLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NullExpression nullExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ReturnExpression returnExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(IntegerLiteral integerLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ThrowExpression throwExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ContinueExpression continueExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * When a node's static type is BinaryExpressionNode, this overload runs whatever the object's
	 * runtime class is. The more specific operator overloads are chosen only when the caller's
	 * declared type is that specific class.
	 */
	Object visit(BinaryExpressionNode binaryExpressionNode)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(TryExpression tryExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * ExpectedNumericValueInUnarayMinusException is declared on this overload and on nearly every
	 * other one. The shared clause therefore does not show which node kinds can really raise it.
	 */
	Object visit(UnaryMinusExpression unaryMinusExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BitwiseNotExpression bitwiseNotExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ParenExpression parenExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CommaExpression commaExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ExponentExpression exponentExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(RangeExpression rangeExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(SpreadExpression spreadExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(OptionalExpression optionalExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NullishExpression nullishExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(LongLiteral longLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DoubleLiteral doubleLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(IfExpression ifExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * This is the only overload that adds UnknownTypeNameException. It is not imported, so it
	 * resolves to this package. Callers that reach this overload must catch or declare it on top
	 * of the shared set.
	 */
	Object visit(TypeNameExpression typeNameExpression)
			throws UnknownTypeNameException, BadTypeCastException,
			ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
			MemberAccessOnNullObjectException, RuntimeSemanticException,
			ValueCannotBeChangedException;

	/**
	 * ScriptNode declares no checked exceptions. Failures from visiting nested nodes that throw
	 * must be caught before this method returns.
	 */
	Object visit(ScriptNode scriptNode);

	Object visit(LambdaExpression lambdaExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(MethodRefExpression methodRefExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * TextNode, ClipRegion, RootNode and PathNode all lack a throws clause. Their implementations
	 * may throw only unchecked exceptions.
	 */
	Object visit(TextNode textNode);

	Object visit(ClipRegion clipRegion);

	/**
	 * RootNode declares no checked exceptions. Checked failures from nested nodes visited under it
	 * have to be handled inside this overload.
	 */
	Object visit(RootNode rootNode);

	Object visit(PathNode pathNode);

	Object visit(LocalDeclStatement localDecl)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DecrementExpression decrementExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CompoundAssignExpression compoundAssignExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * AssignExpression, CompoundAssignExpression at 618 and AssignmentNode at 177 are three
	 * separate overloads. All three declare ValueCannotBeChangedException.
	 */
	Object visit(AssignExpression assignExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * VarExpression and NamedValueExpression at 653 are separate overloads, even though both take
	 * a named value.
	 */
	Object visit(VarExpression varExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ImportExpression importExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(TypeExpression typeExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ClassLiteralExpression classLiteralExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedFunctionExpression namedFunction)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NamedValueExpression namedVar)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(NewExpression newExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(DefaultExpression defaultExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(AdditionExpression additionExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(GreaterOrEqualExpression greaterOrEqualExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(SuperExpression superExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ThisExpression thisExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(MethodDeclStatement methodDeclStatement)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	/**
	 * NamedCallExpression and FunctionCallNode at 119 are distinct overloads. Neither one
	 * delegates to the other through this interface.
	 */
	Object visit(NamedCallExpression namedCallExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BitwiseAndExpression bitAndExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ForExpression forExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(ShiftRightExpression shiftRightExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BreakExpression breakExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(BitwiseOrExpression bitOrExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(WhileExpression whileExpression)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

	Object visit(CharLiteral charLiteral)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
			IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
			RuntimeSemanticException, ValueCannotBeChangedException;

}

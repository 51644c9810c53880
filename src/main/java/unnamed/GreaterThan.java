/*
 * Represents the strict > comparison. Constants are folded through the compute overloads, and IR
 * goes through the signed, unsigned and float hooks, each of which emits one LLVM compare. Boolean
 * operands are not accepted on the left. All copy methods go through copyExpr, which copies both
 * operands and keeps the location.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

// x > y
final class GreaterThan extends AbstractBinaryExpr
{
	GreaterThan( final ExpressionNode left, final ExpressionNode right )
	{
		super( left, right );
	}

	/////////////////////////////////////////////////////////////////////////
	@Override
	int getPrecedence()
	{
		// The same level as >=, so both comparison operators take part in writeOperator's
		// parenthesization the same way.
		return 9;
	}

	/////////////////////////////////////////////////////////////////////////
	@Override
	public void write( final CodeWriter out ) throws IOException
	{
		writeOperator( out, ">" );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public boolean compute( final boolean lvalue, final boolean rvalue )
	{
		// allowsBoolLeft returns false, so this overload is not expected to be reached; with
		// assertions off it yields false.
		assert AssertUtil.check( false );
		return false;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public boolean compute( final long lvalue, final long rvalue )
	{
		// Folding is strict: 3 and 3 give false, while 4 and 3 give true.
		return lvalue > rvalue;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public boolean compute( final double lvalue, final double rvalue )
	{
		return lvalue > rvalue;
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public boolean allowsBoolLeft()
	{
		return false;
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public TypedName emitSigned( final LlvmWriter ir, final TypedName lhs, final TypedName rhs ) throws IOException
	{
		return ir.icmpSgt( lhs, rhs );
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public TypedName emitUnsigned( final LlvmWriter ir, final TypedName lhs, final TypedName rhs ) throws IOException
	{
		return ir.icmpUgt( lhs, rhs );
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public TypedName emitFloat( final LlvmWriter ir, final TypedName lhs, final TypedName rhs ) throws IOException
	{
		// ogt is an ordered compare, false when either operand is NaN, which is the same result as
		// Java's > in the double overload.
		return ir.fcmpOgt( lhs, rhs );
	}

	/////////////////////////////////////////////////////////////////////////
	@Override
	void emit( final LlvmWriter ir )
	{
	}

	///////////////////////////////////////////////////////////////////////
	public GreaterThan copyExpr()
	{
		// Duplicating both operands keeps the original and the copy independent when either one is
		// later simplified.
		final GreaterThan tmp = new GreaterThan( left.duplicate(), right.duplicate() );
		tmp.setLocation( getLocation() );
		return tmp;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public AbstractBinaryExpr copyComparison()
	{
		return copyExpr();
	}

	/////////////////////////////////////////////////////////////////////////
	@Override
	public BinaryExpr copyBinary()
	{
		return copyExpr();
	}

	/////////////////////////////////////////////////////////////////////////
	@Override
	public ExpressionNode duplicate()
	{
		return copyExpr();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public BaseStatement copyStatement()
	{
		return copyExpr();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode copy()
	{
		return copyExpr();
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public Object clone()
	{
		return copyExpr();
	}
}

/*
 * Represents a C-style for loop with an optional declaration or assignment initializer, a
 * condition, an optional increment and a body. setScope opens a child loop scope that holds every
 * part, so a variable declared in the initializer is visible only inside the loop. execute runs
 * and simplifies each part, and the condition must have a boolean type. generate lays out the
 * blocks init, cond, stmt, inc and end, all tagged with one shared number. isConstant decides
 * whether the increment and end blocks are left out.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

///////////////////////////////////////////////////////////////////////////////
/**
 * for (expr; expr; expr) statement ;
 */
final class ForStatement extends BaseStatement
{
	private VarDecl declInit;
	private AssignStatement exprInit;
	private ExpressionNode condition;
	private ExpressionNode increment;
	private BaseStatement body;

	ForStatement( VarDecl declInit, AssignStatement exprInit, ExpressionNode condition, ExpressionNode increment,
		BaseStatement body )
	{
		// At most one initializer form may be present: either a declaration or an assignment.
		assert AssertUtil.check( declInit == null || exprInit == null );

		this.declInit = declInit;
		this.exprInit = exprInit;
		// A missing condition is replaced by the literal true, so for(;;) loops until something
		// inside it branches out, and later code can assume condition is never null.
		this.condition = condition != null ? condition : new BooleanLiteral( true );
		this.increment = increment;
		this.body = body;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void setScope( CodeScope scope ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		// Every part gets this new scope and not the caller's, so names declared in the
		// initializer do not leak past the loop.
		super.setScope( new CodeScope( scope, "for" ) );
		getScope().markLoop();

		if( declInit != null )
			declInit.setScope( getScope() );

		if( exprInit != null )
			exprInit.setScope( getScope() );

		if( condition != null )
			condition.setScope( getScope() );

		if( increment != null )
			increment.setScope( getScope() );

		if( body != null )
			body.setScope( getScope() );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void write( final CodeWriter out ) throws IOException
	{
		out.print( "for (" );
		// After a declaration only a space is printed, while the assignment branch prints its own
		// "; ", so the declaration's output has to supply its own separator.
		if( declInit != null )
		{
			declInit.writeDeclaration( out );
			out.print( ' ' );
		}
		else
		{
			if( exprInit != null )
				exprInit.write( out );

			out.print( "; " );
		}

		if( condition != null )
			condition.write( out );

		out.print( "; " );

		if( increment != null )
			increment.write( out );

		out.println( ")" );

		// A body that is not a block is indented by itself, and an expression body gets the
		// semicolon it would otherwise lack.
		if( !( body instanceof Block ) )
		{
			out.indent();
			body.write( out );
			if( body instanceof ExpressionNode )
				out.println( ";" );
			out.outdent();
		}
		else
		{
			body.write( out );
		}
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	protected void execute() throws LocatedException
	{
		if( declInit != null )
		{
			declInit.run();
			declInit = declInit.resolveSelf();
		}

		if( exprInit != null )
		{
			exprInit.run();
			exprInit = exprInit.resolveAssign();
		}

		// The condition is wrapped before it runs and must then have a boolean type, so a
		// non-boolean condition fails here in requireBool.
		condition = new ValueWrapper( condition );
		condition.run();
		condition = TypeUtil.requireBool( condition );
		condition = condition.simplify2();

		if( increment != null )
		{
			increment.run();
			increment = increment.simplify2();
		}

		body.run();
		body = body.resolve();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	void emit( final LlvmWriter out ) throws IOException
	{
		// Calls generate on the declaration and emit on the condition, body and increment, in that
		// order; the assignment initializer takes no part in this pass.
		if( declInit != null )
			declInit.generate(out);
		condition.emit(out);
		body.emit(out);
		if( increment != null )
			increment.emit(out);
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void generate( final LlvmWriter out ) throws IOException, LocatedException
	{
		// One number from the writer tags all five labels of this loop, so nested loops get
		// separate names; for example cookie 7 gives ForInit_7, ForCond_7, ForInc_7, ForStmt_7 and
		// ForEnd_7.
		final int cookie = out.nextMetadataId();

		final String loopInit = "ForInit_" + cookie;
		final String loopCond = "ForCond_" + cookie;
		final String loopIncr = "ForInc_" + cookie;
		final String loopStmt = "ForStmt_" + cookie;
		final String loopEnd = "ForEnd_" + cookie;

		// The increment and end labels are set on the loop scope before the body is generated.
		getScope().setLabels( loopIncr, loopEnd );

		// initialize
		if( declInit != null || exprInit != null )
		{
			// An init block is opened only when there is an initializer; without one, control goes
			// straight to the condition block.
			out.branchTo( loopInit );
			out.startBlock( loopInit );
			if( declInit != null )
				declInit.generateInit(out);
			else if( exprInit != null )
				exprInit.generate(out);
		}
		// Both paths enter the condition block through an explicit branch, since each block has to
		// be ended by a terminator before the next one starts.
		out.branchTo( loopCond );

		// while
		out.startBlock( loopCond );
		condition.generate(out);
		// A true condition enters the body and a false one leaves through the end label.
		out.branchIf( condition.getResult(), loopStmt, loopEnd );

		// body
		out.startBlock( loopStmt );
		body.generate(out);

		// A constant body ends in a terminator, so the increment block is not emitted; the end
		// block is left out only when the whole loop is constant.
		if( !body.isConstant() )
		{
			// increment loop values and jump back to condition
			out.branchTo( loopIncr );
			out.startBlock( loopIncr );
			if( increment != null )
				increment.generate(out);
			out.branchTo( loopCond );
		}

		// end of loop
		if( !isConstant() )
			out.startBlock( loopEnd );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public boolean isConstant()
	{
		// A loop counts as constant only when its body is constant and the condition is the
		// literal true, as in for(;;) with a body that ends in a return; a missing body counts as
		// not constant.
		if( body == null )
			return false;
		if( !body.isConstant() )
			return false;

		if( condition instanceof BooleanLiteral && ( (BooleanLiteral)condition ).getValue() )
			return true;

		return false;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public BaseStatement resolve() throws LocatedException
	{
		// These only assert that every part was already simplified during execute; the statement
		// itself is returned unchanged.
		assert AssertUtil.check( declInit != null ? declInit.isSimplified() : true );
		assert AssertUtil.check( exprInit != null ? exprInit.isSimplified() : true );
		assert AssertUtil.check( condition.isSimplified() );
		assert AssertUtil.check( increment != null ? increment.isSimplified() : true );
		assert AssertUtil.check( body != null ? body.isSimplified() : null );
		return this;
	}

	///////////////////////////////////////////////////////////////////////
	@SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
	public ForStatement copyForStatement()
	{
		// Makes a deep copy of each part; condition can be duplicated without a null check because
		// the constructor never leaves it null.
		final ForStatement tmp = new ForStatement( declInit != null ? declInit.copyVarDecl() : null,
			exprInit != null ? exprInit.copyAssign() : null, condition.duplicate(), increment != null
				? increment.duplicate() : null, body != null ? body.copyStatement() : null );
		tmp.setLocation( getLocation() );
		return tmp;
	}

	///////////////////////////////////////////////////////////////////////
	@SuppressWarnings({"CloneDoesntDeclareCloneNotSupportedException", "CloneDoesntCallSuperClone"})
	@Override
	public BaseStatement copyStatement()
	{
		return copyForStatement();
	}

	@Override
	public AbstractNode simplify() throws LocatedException
	{
		return resolve();
	}

	@Override
	public AbstractNode copy()
	{
		return copyForStatement();
	}

	@SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
	@Override
	public Object clone()
	{
		return copyForStatement();
	}
}

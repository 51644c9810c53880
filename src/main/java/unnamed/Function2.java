/*
 * Represents a function definition: its name, return type, parameter list, body, symbol name,
 * visibility and linkage. setScope declares the function in the enclosing scope and opens its own
 * scope for the parameters and body. execute reduces the types, appends an implicit return to void
 * functions, and fails other functions that lack one. generateInit writes the LLVM definition by
 * running the entry-block pass (parameter allocas and the body's emit) before the parameter stores
 * and the body's generate. countMatchingArgs and matchesParams compare call arguments with the
 * parameters to choose an overload.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.io.CodeWriter;

////////////////////////////////////////////////////////////////////////////
public final class Function2 extends Declaration
{
	/**
	 * A raw list whose elements are cast to Argument wherever they are read; addThis may insert a
	 * receiver at index 0.
	 */
	final List params; // list<Argument>
	DataType returnType;
	private final String name;
	private Block body;
	/**
	 * Starts out equal to name; it is the symbol used in the @ label and passed to defineFunction,
	 * and setSymbolName can change it.
	 */
	String symbolName;
	private FunctionType functionType;
	private boolean thisAdded;
	private Visibility visibility;
	private Linkage linkage;
	private int labelCount = 0;

	Function2( final String name, final DataType returnType, final List params, final Block body )
	{
		thisAdded = false;
		visibility = Visibility.VISIBLE;
		linkage = Linkage.PRIVATE;
		this.name = name;
		this.returnType = returnType;
		this.params = params;
		this.body = body;
		symbolName = name;
		// Must come after returnType and params are set, because FunctionType reads both from this
		// object when it is constructed.
		functionType = new FunctionType( this );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void setScope( CodeScope scope ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		assert AssertUtil.check( !isScopeSet() );

		// The function name goes into the enclosing table before the function's own scope is
		// created, so two functions with the same name in one scope clash there.
		scope.getTable().declare( getName(), this );

		super.setScope( new CodeScope( scope, name + "()" ) );

		// The scope gets the return type as written here, and execute replaces it with the reduced
		// type.
		getScope().setReturnType( returnType );

		if( !returnType.isScopeSet() )
			returnType.setScope( getScope() );

		for( Object param : params )
			( (Argument)param ).setScope( getScope() );

		if( body != null )
			body.setScope( getScope() );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	void generate( final LlvmWriter out ) throws IOException
	{
		// Entry-block pass: every parameter reserves its stack slot before the body's emit runs.
		for( Object param : params )
			( (Argument)param ).generate( out );

		body.emit(out);
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void generateInit( final LlvmWriter out ) throws IOException, LocatedException
	{
		// Order matters: the definition header comes first, then the entry-block pass, then the
		// writer leaves the entry block, then the incoming parameter values are stored, then the
		// body, then the closing endFunction.
		out.defineFunction( visibility, linkage, returnType, symbolName, params );

		generate( out );
		out.setInEntryBlock( false );

		for( Object param : params )
			( (Argument)param ).generateInit( out );

		body.generate(out);

		out.endFunction();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public String getName()
	{
		return name;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void write( final CodeWriter out ) throws IOException
	{
		returnType.write( out );
		out.print( " " + name + "(" );
		boolean first = true;
		for( Object param : params )
		{
			if( first )
				first = false;
			else
				out.print( ", " );

			( (Argument)param ).write( out );
		}
		out.println( ")" );
		body.write( out );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	protected void execute() throws LocatedException
	{
		for( Object param : params )
			( (Argument)param ).run();

		returnType.run();
		returnType = returnType.reduce();

		getScope().setReturnType( returnType );
		functionType = functionType.resolve();

		body.run();
		// A body that is not constant gets an implicit return when the return type is void; any
		// other return type fails with MissingReturnException.
		if( !body.isConstant() )
		{
			if( returnType instanceof VoidType )
				body.addReturn();
			else
				throw new MissingReturnException( this );
		}

		// Runs after the implicit return is added, so pruning sees the finished body.
		body = body.pruneAfterTerminator();
	}

	///////////////////////////////////////////////////////////////////////
	@SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
	public Function2 copyFunction()
	{
		// Parameters and body are deep copied, but symbolName, visibility, linkage, the method
		// flag and the this marker go back to their constructor defaults.
		final List copyParams = new ArrayList();
		for( Object param : params )
			copyParams.add( ( (Argument)param ).copyArgument() );

		final Function2 tmp = new Function2( name, returnType.copyType(), copyParams, body.copyBlock() );
		tmp.setLocation( getLocation() );
		return tmp;
	}

	///////////////////////////////////////////////////////////////////////
	public int countMatchingArgs( final List args )
	{
		// Returns -1 when the counts differ or when any argument is not the same type as its
		// parameter (checked against the type, its canonical form and that form's canonical form);
		// otherwise it returns how many arguments match exactly. For example, three compatible
		// arguments of which two are equal to their parameter types give 2.
		if( params.size() != args.size() )
			return -1;

		int posMatches = 0;

		for( int i = 0; i < args.size(); i++ )
		{
			final DataType argType = (DataType)args.get( i );
			final Argument functionArg = (Argument)params.get( i );

			// Same type is the test for compatibility, and equals is the stricter test counted as
			// an exact match.
			if( functionArg.getType().isSameType( argType ) ||
				functionArg.getType().isSameType( argType.getCanonical() ) ||
				functionArg.getType().isSameType( argType.getCanonical().getCanonical() ) )
			{
				if( functionArg.getType().equals( argType ) ||
					functionArg.getType().equals( argType.getCanonical() ) ||
					functionArg.getType().equals( argType.getCanonical().getCanonical() ) )
				{
					// exact type match
					posMatches++;
				}
			}
			else
			{
				// One incompatible argument rules out this overload, whatever the earlier
				// positions scored.
				return -1;
			}
		}

		return posMatches;
	}

	///////////////////////////////////////////////////////////////////////
	public boolean matchesParams( final List args )
	{
		// Unlike countMatchingArgs, takes expression nodes and uses each one's getOperation type,
		// and only reports whether all of them are compatible.
		if( params.size() != args.size() )
			return false;

		for( int i = 0; i < args.size(); i++ )
		{
			final ExpressionNode arg = (ExpressionNode)args.get( i );
			final Argument functionArg = (Argument)params.get( i );

			if( !functionArg.getType().isSameType( arg.getOperation() ) &&
				!functionArg.getType().isSameType( arg.getOperation().getCanonical() ) &&
				!functionArg.getType().isSameType( arg.getOperation().getCanonical().getCanonical() ) )
				return false;
		}

		return true;
	}

	///////////////////////////////////////////////////////////////////////
	public FunctionType getFunctionType()
	{
		return functionType;
	}

	/////////////////////////////////////////////////////////////////////
	@Override
	public TypedName getLabelOrFail()
	{
		// The label uses the symbol name rather than the source name, so it follows setSymbolName.
		return new TypedName( "@" + symbolName, functionType );
	}

	///////////////////////////////////////////////////////////////////////
	public void setSymbolName( final String symbolName )
	{
		this.symbolName = symbolName;
	}

	///////////////////////////////////////////////////////////////////////
	public Function2 resolveBody() throws LocatedException
	{
		body = body.pruneAfterTerminator();
		return this;
	}

	//////////////////////////////////////////////////////////////////////////
	public DataType getReturnType()
	{
		return returnType;
	}

	///////////////////////////////////////////////////////////////////////
	public List getParams()
	{
		return params;
	}

	///////////////////////////////////////////////////////////////////////
	public void printPrototype( final CodeWriter out ) throws IOException
	{
		returnType.write( out );
		out.print( ' ' );
		out.print( name );
		out.print( '(' );
		boolean first = true;
		for( final Object p : params )
		{
			if( first )
				first = false;
			else
				out.print( ", " );

			( (Argument)p ).getType().write( out );
		}
		out.print( ')' );
	}

	/////////////////////////////////////////////////////////////////////////////
	public DataType getParamType( int i )
	{
		return ( (Argument)params.get( i ) ).getType();
	}

	//////////////////////////////////////////////////////////////////////////////
	public void addThisParam( final StructType2 structType ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		addThis( structType );
	}

	//////////////////////////////////////////////////////////////////////////////
	public void addThisRef( final StructType structType ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		addThis( structType );
	}

	/////////////////////////////////////////////////////////////////////////////
	private void addThis( final DataType structType ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		// A function may get a receiver only once.
		assert AssertUtil.check( !thisAdded );
		thisAdded = true;

		final Argument selfParam = new Argument( new PointerType3( structType ), "this" );
		if( getScope() != null )
		{
			selfParam.setScope( getScope() );

			// Placed at index 0, the receiver becomes the first parameter in order, ahead of all
			// declared ones.
			params.add( 0, selfParam );
			getScope().getTable().declare( "this", selfParam );
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public void setVisibility( final Visibility visibility )
	{
		this.visibility = visibility;
	}

	//////////////////////////////////////////////////////////////////////////////
	public void setLinkage( final Linkage linkage )
	{
		this.linkage = linkage;
	}

	///////////////////////////////////////////////////////////////////////////
	public void countLabel()
	{
		labelCount++;
	}

	///////////////////////////////////////////////////////////////////////////
	public int getLabelCount()
	{
		return labelCount;
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public Declaration copyDeclaration()
	{
		return copyFunction();
	}

	/////////////////////////////////////////////////////////////////////
	@Override
	public DataType getType()
	{
		return getFunctionType();
	}

	/////////////////////////////////////////////////////////////////////
	@Override
	public Declaration resolveNode() throws LocatedException
	{
		return resolveBody();
	}

	/////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode simplify() throws LocatedException
	{
		return resolveBody();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode copy()
	{
		return copyFunction();
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public Object clone()
	{
		return copyFunction();
	}

	/**
	 * Whether the function is a method of a struct, taking the struct as its this parameter; a
	 * method is reached through "this" from its struct's other methods: it is terminated.
	 */
	private boolean method;

	public void setMethod(boolean method)
	{
		this.method = method;
		// Marking a function as a method also sets its terminated flag to the same value.
		setTerminated(method);
	}

	public boolean isMethod()
	{
		return method;
	}
}

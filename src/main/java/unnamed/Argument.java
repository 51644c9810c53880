/*
 * Represents one function parameter: its type, its name and the LLVM attribute flags printed with
 * it. setScope declares the name in the function's scope, and execute reduces the type. After
 * that, generate reserves a stack slot with alloca unless the argument is marked allocated, and
 * generateInit then either stores the incoming %name value into that slot or uses %name directly.
 * getLabelOrFail returns the operand chosen by those two steps, and describe builds the parameter
 * text that goes into a function definition.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

///////////////////////////////////////////////////////////////////////////////
public final class Argument extends Declaration
{
	/**
	 * Not final because execute replaces it with the reduced type, so code that reads it after
	 * execution sees the reduced form.
	 */
	private DataType type;
	private final String name;
	/**
	 * Stays null until generate (when not allocated) or generateInit (when allocated) sets it, and
	 * getLabelOrFail returns it unchecked, so labels are only valid after code generation.
	 */
	private TypedName operand; // allocateLocals sets this
	private boolean noAlias;
	private boolean noUndef;
	private boolean noCapture;
	private boolean nonNull;
	private boolean dereferenceable;
	/**
	 * Zero means no align attribute is printed; setAlignment rejects negative values by assertion.
	 */
	private int alignment;

	// when true, not created with alloca
	private boolean allocated;

	///////////////////////////////////////////////////////////////////////////
	Argument( final DataType type, final String name )
	{
		this.noAlias = false;
		this.noCapture = false;
		this.nonNull = false;
		this.dereferenceable = false;
		this.alignment = 0;
		this.allocated = false;
		this.type = type;
		this.name = name;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public void setScope( CodeScope scope ) throws DuplicateTypeException, DuplicateDeclarationException
	{
		// The superclass call has to come first so that getScope returns the new scope; declaring
		// the same name twice in one scope, such as two parameters both called x, is reported
		// through DuplicateDeclarationException.
		super.setScope( scope );
		getScope().getTable().declare( name, this );

		// it may already be set
		if( !type.isScopeSet() )
			type.setScope( getScope() );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	@SuppressWarnings("SimplifiableIfStatement")
	void generate( final LlvmWriter out ) throws IOException
	{
		// argument already is an allocated pointer
		if( allocated )
			return;

		// The slot made here is the target of the store in generateInit, so generate must run
		// before generateInit for a non-allocated argument.
		operand = out.alloca( type, 1, 4, name );
	}

	///////////////////////////////////////////////////////////////////////////
	@Override
	public void generateInit( final LlvmWriter out ) throws IOException
	{
		if( allocated )
		{
			// An allocated argument already arrives as a pointer, so the incoming %name value
			// itself becomes the operand and nothing is stored.
			operand = new TypedName( "%" + name, type );
		}
		else
		{
			assert AssertUtil.check( operand != null, "compileAlloca() was not called" );
			// Copies the incoming %name value into the stack slot made by generate; the assertion
			// fires if generate was skipped.
			out.store( operand, new TypedName( "%" + name, type ), 4 );
		}
	}

	///////////////////////////////////////////////////////////////////////////
	@Override
	public void write( final CodeWriter out ) throws IOException
	{
		type.write( out );
		out.print( " " + name );
	}

	///////////////////////////////////////////////////////////////////////////
	@Override
	protected void execute() throws LocatedException
	{
		type.run();
		// reduce may return a different object, which is why the field is reassigned and not just
		// run.
		type = type.reduce();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public TypedName getLabelOrFail()
	{
		return operand;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public Declaration findMember( final String name ) throws PointerMemberAccessException, MemberNotFoundException
	{
		return type.findMember( name );
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public String getName()
	{
		return name;
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public DataType getType()
	{
		return type;
	}

	///////////////////////////////////////////////////////////////////////
	@SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
	public Argument copyArgument()
	{
		// Only the type, name and location carry over; the copy's attribute flags, alignment,
		// allocated flag and operand start at their defaults.
		final Argument tmp = new Argument( type.copyType(), name );
		tmp.setLocation( getLocation() );
		return tmp;
	}

	///////////////////////////////////////////////////////////////////////
	public void setNoAlias( final boolean val )
	{
		noAlias = val;
	}

	///////////////////////////////////////////////////////////////////////
	public void setNoUndef( final boolean val )
	{
		noUndef = val;
	}

	///////////////////////////////////////////////////////////////////////
	public void setNoCapture( final boolean val )
	{
		noCapture = val;
	}

	///////////////////////////////////////////////////////////////////////
	public void setAlignment( final int alignment )
	{
		assert AssertUtil.check( alignment >= 0 );
		this.alignment = alignment;
	}

	///////////////////////////////////////////////////////////////////////
	public void setNonNull( final boolean val )
	{
		nonNull = val;
	}

	///////////////////////////////////////////////////////////////////////
	public void setDereferenceable( final boolean val )
	{
		dereferenceable = val;
	}

	///////////////////////////////////////////////////////////////////////
	private String buildAttributes()
	{
		// Each set flag adds its keyword in a fixed order, padded with spaces, and only the outer
		// spaces are trimmed; for example noAlias plus alignment 8 gives "noalias  align 8", with
		// two spaces inside.
		String mask = "";

		if( noAlias )
			mask += " noalias ";

		if( noCapture )
			mask += " nocapture ";

		if( noUndef )
			mask += " noundef ";

		if( alignment > 0 )
			mask += " align " + alignment + " ";

		if( nonNull )
			mask += " nonnull ";

		if( dereferenceable )
		{
			// dereferenceable is only allowed for storable types, and the check throws
			// IllegalStateException when building the text.
			if( !type.isStorable() )
				throw new IllegalStateException( "mType must be a PointerType for the argument to be" +
					" dereferenceable" );

			// The byte count is taken from getKind of the unwrapped type; a count of zero or less
			// adds no dereferenceable attribute.
			final int bytes = type.unwrap().getKind();
			if( bytes > 0 )
				mask += " dereferenceable(" + bytes + ") ";
		}

		return mask.trim();
	}

	///////////////////////////////////////////////////////////////////////
	public String describe()
	{
		// With no attributes set the result has two spaces in a row, such as the type description,
		// then two spaces, then %name.
		return type.getDescription() + " " + buildAttributes() + " %" + getName();
	}

	///////////////////////////////////////////////////////////////////////
	public boolean isAllocated()
	{
		return allocated;
	}

	///////////////////////////////////////////////////////////////////////
	public void setAllocated( boolean allocated )
	{
		this.allocated = allocated;
	}

	//////////////////////////////////////////////////////////////////
	@Override
	public Declaration copyDeclaration()
	{
		return copyArgument();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode copy()
	{
		return copyArgument();
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public Object clone()
	{
		return copyArgument();
	}
}

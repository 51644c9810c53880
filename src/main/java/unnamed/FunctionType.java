/*
 * Describes the type of a function: its return type and an ordered list of parameter types. It can
 * be built from a Function2, which copies the parameter types into a new list at that moment, or
 * from an explicit return type and list. resolve reduces every parameter type and the return type
 * in place and returns the same object, and reduce and simplify both delegate to it.
 * getDescription and write render the type as the return type followed by a parenthesized,
 * comma-separated list of parameter types.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.io.CodeWriter;

/////////////////////////////////////////////////////////////////////////////////
public class FunctionType extends DataType
{
	private DataType returnType;
	/**
	 * A raw list whose elements are cast to DataType when read; resolve overwrites its entries
	 * with their reduced forms.
	 */
	private final List paramTypes; // of DataType

	/////////////////////////////////////////////////////////////////////////////
	FunctionType( final Function2 function )
	{
		returnType = function.getReturnType();
		paramTypes = new ArrayList();
		// The list is filled once here, so parameters added to the function later do not appear in
		// it.
		for( final Object o : function.getParams() )
		{
			final Argument arg = (Argument)o;
			paramTypes.add( arg.getType() );
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	FunctionType( final DataType returnType, final List paramTypes )
	{
		this.returnType = returnType;
		this.paramTypes = paramTypes;
	}

	//////////////////////////////////////////////////////////////////
	public FunctionType resolve() throws LocatedException
	{
		// Each entry is replaced in place, so other holders of the list passed to the second
		// constructor also see the reduced types.
		for( int i = 0; i < paramTypes.size(); i++ )
			paramTypes.set( i, ( (DataType)paramTypes.get( i ) ).reduce() );

		returnType = returnType.reduce();

		return this;
	}

	/////////////////////////////////////////////////////////////////////////////
	@Override
	public String getDescription()
	{
		// For a return type described as R and parameters described as A and B, the result is "R
		// (A, B)"; with no parameters it is "R ()".
		final StringBuilder sb = new StringBuilder( returnType.getDescription() + " (" );

		boolean first = true;
		for( final Object type : paramTypes )
		{
			if( first )
				first = false;
			else
				sb.append( ", " );

			sb.append( ( (DataType)type ).getDescription() );
		}

		sb.append( ")" );
		return sb.toString();
	}

	///////////////////////////////////////////////////////////////////////////////
	@Override
	public void write( final CodeWriter out ) throws IOException
	{
		returnType.write( out );
		out.print( " (" );
		boolean first = true;
		for( final Object p : paramTypes )
		{
			if( first )
				first = false;
			else
				out.print( ", " );

			( (DataType)p ).write( out );
		}
		out.print( ')' );
	}

	////////////////////////////////////////////////////////////////////////
	@Override
	public int getKind()
	{
		return 8;
	}

	//////////////////////////////////////////////////////////////////////////
	@Override
	public int getRank()
	{
		return 8;
	}

	//////////////////////////////////////////////////////////////////////////////
	@Override
	public DataType copyType()
	{
		throw new IllegalStateException( "not yet" );
	}

	//////////////////////////////////////////////////////////////////
	public DataType getReturnType()
	{
		return returnType;
	}

	////////////////////////////////////////////////////////////////////////
	public DataType getParamType( int idx )
	{
		return (DataType)paramTypes.get( idx );
	}

	///////////////////////////////////////////////////////////////////
	@Override
	public DataType reduce() throws LocatedException
	{
		return resolve();
	}

	/////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode simplify() throws LocatedException
	{
		return resolve();
	}

	///////////////////////////////////////////////////////////////////////
	@Override
	public AbstractNode copy()
	{
		return copyType();
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public Object clone()
	{
		return copyType();
	}
}

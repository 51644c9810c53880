/*
 * Query expression that tests membership in a collection by handing evaluation to its
 * CollectionSource.
 */
package unnamed;

import com.drarovan.base.io.ObjectWriter;
import java.io.IOException;
import java.util.List;

class InCollectionExpression extends QueryExpression
{
    private final CollectionSource source;

    InCollectionExpression( final CollectionSource source )
    {
        assert Checks.check( source != null );

        this.source = source;
    }

    @Override
    public int getType()
    {
        return 3;
    }

    @Override
    public void write( final ObjectWriter out ) throws IOException
    {
        // Written as a name, then the equals operator symbol, then the source's expression.
        out.writeString( "in_collection" );
        out.writeString( Operator.EQUALS.getSymbol() );
        writeExpression( source.getExpression(), out );
    }

    @Override
    protected boolean matches( final QueryExpression expression )
    {
        // Matches only itself, never another instance built on the same source.
        return expression == this;
    }

    @Override
    public Task evaluate( final Context context, final Scope scope )
    {
        assert Checks.check( context instanceof Item );

        // When assertions are off, a context that is not an Item yields an empty task instead of
        // failing.
        if( !( context instanceof Item ) )
        {
            return Tasks.empty();
        }

        return source.evaluate( (Item) context );
    }

    @Override
    public void collectInputs( final List inputs )
    {
        // NOP
    }
}

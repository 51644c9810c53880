/*
 * Group that supplies a string array as its items. The view, group, context and clone conversions
 * all resolve the same StringArrayView through StringArrayParameterKind.INSTANCE.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class StringArrayParameter extends Group implements ItemsProvider
{
    /**
     * Null until a subclass calls setItems. The array reference is stored and returned as given,
     * so changes to it by the caller show through getItems.
     */
    protected String[] items = null;
    
	protected StringArrayParameter()
	{
		super();
	}

    protected final void setItems( final String[] items )
    {
        this.items = items;
    }
    
    public StringArrayView getView()
    {
        return (StringArrayView)StringArrayParameterKind.INSTANCE.resolve( (Context2)this );
    }
    
    public StringArrayParameterKind getKind()
    {
        return StringArrayParameterKind.INSTANCE;
    }
    
    
    public String[] getItems()
    {
        return items;
    }
    
 
	@Override
	public Group asGroup() {
		 return getView();
		
	}

	@Override
	public Device2 getDevice2() {
		 return getKind();
		
	}

	@Override
	public Context2 asContext2() {
		 return getView();
		
	}

	@Override
	public Clip2 getClip2() {
		return getKind();

	}

	@Override
	public Object clone() {
		return getView();
		}
}

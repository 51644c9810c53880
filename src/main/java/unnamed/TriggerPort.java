/*
 * Singleton node kind for trigger ports. createGroup delegates to createPort, which builds a new
 * TriggerPortNode each time, matching getPortClass. initPorts applies DEFAULT_CONFIGURATION
 * through configure, which defers entirely to the base.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class TriggerPort extends NodeKind implements PortInfo, BwpContext, PortType {

    public final static TriggerPort INSTANCE = new TriggerPort();

    private TriggerPort()
    {
        super( "trigger_port", 57 ); 
    }
    
    @Override
    public void initPorts() {
		configure( DEFAULT_CONFIGURATION );
	}

	@Override
	protected void configure( final List list )
	{
		super.configure( list );
	}

	@Override
	public void resetState()
	{
		super.resetState();
	}

	@Override
	public Class getPortClass()
	{
		// Must stay consistent with the type createPort returns.
		return TriggerPortNode.class;
	}

	protected TriggerPortNode createPort( )
	{
		return new TriggerPortNode();
	}
	
	@Override
	public boolean isReadOnly()
	{
		return false;
	}
	
	@Override
	public String getPortType()
	{
		return "port";
	}
	
	@Override
	protected Group createGroup()
	{
		return createPort( );
	}
}

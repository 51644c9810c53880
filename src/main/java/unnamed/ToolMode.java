/*
 * Tool setting whose value is an ArrangerToolType. create initializes the base, stores the given
 * tool as the default, finishes initialization and asserts validation. Ordinals map to enum
 * constants, every availability check returns true for any mode, and setting a value fires a
 * change event.
 */
package unnamed;

public class ToolMode extends ToolSettingBase
{
    public static ToolMode create( ArrangerToolType toolType )
    {
        final ToolMode result = new ToolMode();
        result.initialize( toolType );
        result.finishInitialization();
        assert Asserts.checkState( result.validate());
        return result;
    }

    protected ToolMode()
    {
    }

    protected final void initialize(ArrangerToolType toolType )
    {
        super.initializeBase();
        setDefaultValue( toolType );
    }

    @Override
    public int getOrdinal()
    {
        return getValue().ordinal();
    }

    @Override
    public void setOrdinal(int ordinal )
    {
        // The ordinal is converted back to a tool type by ArrangerToolType.fromId.
        setValue( ArrangerToolType.fromId( ordinal ));
    }

    @Override
    public boolean isEnabled( WarpMode2 toolType )
    {
        return true;
    }

    @Override
    public boolean isVisible( WarpMode2 toolType )
    {
        return true;
    }

    @Override
    public boolean isAvailable( WarpMode2 toolType )
    {
        return true;
    }

    @Override
    public boolean isSupported( WarpMode2 toolType )
    {
        return true;
    }

    @Override
    public boolean isApplicable( WarpMode2 toolType )
    {
        return true;
    }
    
    /**
     * Fixed ordinals of individual tool types, in the same numbering that getOrdinal uses.
     */
    @Override
    public int getObjectSelectionOrdinal() 
    {
      return ArrangerToolType.OBJECT_SELECTION.ordinal();
    }

    @Override
    public int getTimeSelectionOrdinal() 
    {
      return ArrangerToolType.TIME_SELECTION.ordinal();
    }
    
    @Override
    public int getCreateOrdinal() 
    {
      return ArrangerToolType.CREATE.ordinal();
    }

    @Override
    public int getEraseOrdinal() 
    {
      return ArrangerToolType.ERASE.ordinal();
    }
    
    @Override
    public int getCutOrdinal() 
    {
      return ArrangerToolType.CUT.ordinal();
    }

	@Override
	protected void onValueSet(ArrangerToolType preferredToolType) {
		super.onValueSet(preferredToolType);
		// After the base handling, fires a change carrying the ordinal of the tool just set and
		// the ordinal of lastValue.
		fireValueChanged(preferredToolType.ordinal(), lastValue.ordinal());
	}
}

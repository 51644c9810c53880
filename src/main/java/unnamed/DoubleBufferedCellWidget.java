/*
 * Describes the double-buffered cell type as a single shared instance. It registers CellWidget as
 * its parent and adds one boolean option to the collected options. Option calls are dispatched by
 * integer id to the typed accessors of DoubleBufferedCell. There are four paths: public setters,
 * internal setters, direct field stores, and listener add and remove. Any id that no case matches
 * goes to the supertype's implementation. The Component and Context2 overrides cast their argument
 * and forward to these typed methods.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class DoubleBufferedCellWidget extends CellWidget {

    public static final DoubleBufferedCellWidget INSTANCE = new DoubleBufferedCellWidget();

    private static BooleanOption doubleBufferEnabledOption = null;

    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private DoubleBufferedCellWidget() {
        super( "double_buffered_cell_widget", 2089 );
    }

    @Override
    public void initializeParents() {
        addParentType(CellWidget.INSTANCE);
    }


    @Override
    protected void collectOptions(List attributes) {
        super.collectOptions(attributes);
        // The supertype's options are collected first, so this option comes after the inherited
        // ones in the list.
        addOption( doubleBufferOption(), attributes );
    }


    @Override
    public void completeSetup() {
        super.completeSetup();
    }


    @Override
    public Class getInstanceClass() {
        // Matches the class built by createDoubleBufferedCell and newDefaultCell.
        return DoubleBufferedCell.class;
    }


    /**
     * createInstance and createGroup both come here, and both use the plain constructor.
     */
    protected DoubleBufferedCell createDoubleBufferedCell() {
        return new DoubleBufferedCell();
    }


    @Override
    public boolean isInstantiable() {
        return true;
    }


    /**
     * newDefaultInstance and newDefaultGroup come here, and this path uses
     * DoubleBufferedCell.create instead of the constructor.
     */
    public DoubleBufferedCell newDefaultCell() {
        return DoubleBufferedCell.create();
    }


    public BooleanOption doubleBufferOption() {
        // The option is built on the first call and cached in a static field, so later calls
        // return the same object. Its owner is INSTANCE and its id is 7619, which is the id the
        // switches below match for the double-buffer flag.
        if ( doubleBufferEnabledOption == null ) {
            doubleBufferEnabledOption = new BooleanOption( "is_double_buffer_enabled", 7619, INSTANCE, true, 394 );
        }
        assert DebugChecks.check( doubleBufferEnabledOption != null );
        return doubleBufferEnabledOption;
    }


    public boolean getOptionValue(DoubleBufferedCell cell, int optionId) {
        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        // For example, id 7619 returns cell.isDoubleBufferEnabled(). An id outside 7619, 7600,
        // 7601 and 7602 falls through to the supertype.
        switch ( optionId ) {
            case 7619:
                return cell.isDoubleBufferEnabled();
            case 7600:
                return cell.isOption7600();
            case 7601:
                return cell.isOption7601();
            case 7602:
                return cell.isOption7602();
        }

        // Calls the supertype's getComponentOptionValue, not the override further down, which
        // would call straight back into this method.
        return super.getComponentOptionValue( cell, optionId );
    }


    /**
     * Goes through the cell's public setters, unlike storeOptionValue, which writes the fields
     * directly.
     */
    public void setOptionValue(DoubleBufferedCell cell, int optionId, boolean value) {
        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        switch ( optionId ) {
            case 7619:
                cell.setDoubleBufferEnabled( value );
                return;
            case 7600:
                cell.setOption7600( value );
                return;
            case 7601:
                cell.setOption7601( value );
                return;
            case 7602:
                cell.setOption7602( value );
                return;
        }

        super.setComponentOptionValue( cell, optionId, value );

    }


    /**
     * Uses the cell's Internal setters. Any id without a case here is passed to the supertype's
     * setComponentOptionValueInternal.
     */
    public void setOptionValueInternal(DoubleBufferedCell cell, int optionId, boolean value) {
        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        switch ( optionId ) {
            case 7619:
                cell.setDoubleBufferEnabledInternal( value );
                return;
            case 7600:
                cell.setOption7600Internal( value );
                return;
            case 7602:
                cell.setOption7602Internal( value );
                return;
        }

        super.setComponentOptionValueInternal( cell, optionId, value );

    }


    /**
     * Writes the cell's fields directly, skipping its setters, so this relies on those fields
     * being visible within the package.
     */
    protected void storeOptionValue(DoubleBufferedCell cell, int optionId, boolean value) {
        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        switch ( optionId ) {
            case 7619:
                cell.doubleBufferEnabled = value;
                return;
            case 7600:
                cell.option7600 = value;
                return;
            case 7601:
                cell.option7601 = value;
                return;
            case 7602:
                cell.option7602 = value;
                return;
        }

        super.storeComponentOptionValue( cell, optionId, value );

    }


    public void addOptionListener(DoubleBufferedCell cell, int optionId, EventListener listener) {

        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        // The same four ids as the getter, each mapped to the cell's own listener registration.
        switch ( optionId ) {
            case 7619:
                cell.addDoubleBufferEnabledListener( listener );
                return;
            case 7600:
                cell.addOption7600Listener( listener );
                return;
            case 7601:
                cell.addOption7601Listener( listener );
                return;
            case 7602:
                cell.addOption7602Listener( listener );
                return;
        }

        super.addComponentOptionListener( cell, optionId, listener );

    }


    public void removeOptionListener(DoubleBufferedCell cell, int optionId, EventListener listener) {

        assert DebugChecks.check( cell != null );
        assert DebugChecks.check( optionId != 0 );

        switch ( optionId ) {
            case 7619:
                cell.removeDoubleBufferEnabledListener( listener );
                return;
            case 7600:
                cell.removeOption7600Listener( listener );
                return;
            case 7601:
                cell.removeOption7601Listener( listener );
                return;
            case 7602:
                cell.removeOption7602Listener( listener );
                return;
        }

        super.removeComponentOptionListener( cell, optionId, listener );

    }


    // The overrides below forward the generally typed accessors to the typed ones above.

    @Override
    public AbstractTimelineBase newDefaultInstance() {
        // The return type is narrower than Group, so DoubleBufferedCell must be an
        // AbstractTimelineBase.
        return newDefaultCell();
    }


    @Override
    protected AbstractTimelineBase createInstance() {
        return createDoubleBufferedCell();
    }


    @Override
    public void removeComponentOptionListener(Component component, int optionId, EventListener listener) {
        // Each Component override casts to DoubleBufferedCell, so any other component type throws
        // a ClassCastException.
        removeOptionListener( (DoubleBufferedCell) component, optionId, listener );
    }


    @Override
    public void addComponentOptionListener(Component component, int optionId, EventListener listener) {
        addOptionListener( (DoubleBufferedCell) component, optionId, listener );
    }


    @Override
    public void setComponentOptionValue(Component component, int optionId, boolean value) {
        setOptionValue( (DoubleBufferedCell) component, optionId, value );
    }


    @Override
    public void setComponentOptionValueInternal(Component component, int optionId, boolean value) {
        setOptionValueInternal( (DoubleBufferedCell) component, optionId, value );
    }


    @Override
    public boolean getComponentOptionValue(Component component, int optionId) {
        return getOptionValue( (DoubleBufferedCell) component, optionId );
    }


    @Override
    protected void storeComponentOptionValue(Component component, int optionId, boolean value) {
        storeOptionValue( (DoubleBufferedCell) component, optionId, value );
    }


    @Override
    public Group newDefaultGroup() {
        return newDefaultCell();
    }


    @Override
    public void removeContextOptionListener(Context2 context, int optionId, EventListener listener) {
        // The Context2 overrides use the same cast and forward to the same typed methods as the
        // Component ones.
        removeOptionListener( (DoubleBufferedCell) context, optionId, listener );
    }


    @Override
    public void addContextOptionListener(Context2 context, int optionId, EventListener listener) {
        addOptionListener( (DoubleBufferedCell) context, optionId, listener );
    }


    @Override
    public void setContextOptionValue(Context2 context, int optionId, boolean value) {
        setOptionValue( (DoubleBufferedCell) context, optionId, value );
    }


    @Override
    public void setContextOptionValueInternal(Context2 context, int optionId, boolean value) {
        setOptionValueInternal( (DoubleBufferedCell) context, optionId, value );
    }


    @Override
    protected void storeContextOptionValue(Context2 context, int optionId, boolean value) {
        storeOptionValue( (DoubleBufferedCell) context, optionId, value );
    }


    @Override
    public boolean getContextOptionValue(Context2 context, int optionId) {
        return getOptionValue( (DoubleBufferedCell) context, optionId );
    }


    @Override
    protected Group createGroup() {
        return createDoubleBufferedCell();
    }

}

/*
 * Device module bound to a chain object. It reports the chain as both its session and its
 * document. To the superclass's menu items it appends three bindings, in the order amount, target,
 * source, each tied to an action that holds this module. Module registration is delegated to
 * DeviceWidgetsModule.
 */
package unnamed;

import java.util.Collection;

public class DeviceModule extends DeviceChainBridge {

    public DeviceModule( ListenerMarker3 chain ) {
        super( chain );
    }

    public ListenerMarker3 getChain() {
        // The chain is whatever the superclass stored as its session; the cast fails if that
        // object is not a ListenerMarker3.
        return (ListenerMarker3) super.getSession();
    }

    @Override
    protected void collectItems( MenuContext ctx, Collection out ) {
        super.collectItems( ctx, out );
        // Appended after the superclass's items, in the order amount, target, source.
        out.add( createAmountParam() );
        out.add( createTargetParam() );
        out.add( createSourceParam() );
    }

    public ItemBinding createSourceParam() {
        // The source binding runs ModulatorUpdate, which calls updateState on this module's chain.
        return ItemBinding.create( SourceLabels.SOURCE, new ModulatorUpdate( this ) );
    }

    public ItemBinding createTargetParam() {
        return ItemBinding.create( ModulationLabels.TARGET, new TargetAction( this ) );
    }

    public ItemBinding createAmountParam() {
        return ItemBinding.create( ModulationLabels.AMOUNT, new AmountAction( this ) );
    }

    @Override
    public MenuModel getSession() {
        return getChain();
    }

    @Override
    public ClipItem getDocument() {
        return getChain();
    }

    /** Registers the module of the device views, named "device", with the registry. */
    public static void register( ModuleRegistry registry ) {
        DeviceWidgetsModule.register( registry );
    }
}

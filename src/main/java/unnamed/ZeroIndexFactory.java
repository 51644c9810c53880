/*
 * Slot factory for index 0 only, which the constructor asserts. Its newSlot hook builds a plain
 * Slot tied to the owner, to this factory and to the given context.
 */
package unnamed;

import com.drarovan.ramona.core.SlotContext;

public class ZeroIndexFactory extends SlotFactoryBase {

    public static ZeroIndexFactory create( final int index ) {
        return new ZeroIndexFactory( index );
    }

    private ZeroIndexFactory( final int index ) {
        super( index );
        assert Asserts.check( index == 0 );
    }

    public Slot createSlot( final SlotOwner owner, final boolean flag, final SlotContext context ) {
        // flag is not used when building the slot.
        return new Slot( owner, this, context );
    }

    @Override
    public SlotBase newSlot( final SlotOwner owner, final boolean flag, final SlotContext context ) {
        return this.createSlot( owner, flag, context );
    }
}

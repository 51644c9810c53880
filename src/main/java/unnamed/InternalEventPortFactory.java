package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InternalEventPortFactory{

    /**
     * Field order sets the struct layout: event pointer, grow callback, private buffer, then
     * count, capacity and data size.
     */
    private static ArrayList buildFields(){
        ArrayList b = new ArrayList();
        b.add(new VarDecl(new PointerType2(new Int8Type()), "events", null));
        List params = new ArrayList();
        params.add(new PointerType2(new Int8Type()));
        b.add(new VarDecl(new PointerType3(new FunctionType(new VoidType(), params)), "grow", null));
        b.add(new VarDecl(new PointerType2(new Int8Type()), "eventBufferPriv", null));
        b.add(new VarDecl(new Int32Type(),"eventCount", null));
        b.add(new VarDecl(new Int32Type(), "eventCapacity", null));
        b.add(new VarDecl(new Int32Type(), "eventDataSize", null));
        return b;
    }

    public static StructDecl createInternalPort(Port port){
        // A null port gives the plain name "InternalEventPort"; otherwise "_" and the port name
        // are appended.
        return new StructDecl("InternalEventPort"+(port==null?"":"_"+port.getName()), buildFields());
    }
}

package unnamed;

public class TimeSignatureSelection {


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(TimeSignatureSelection.class);

}

/** The selection kind of time signature events, as the drag actions name it. */
private static final SelectionKind INSTANCE = new SelectionKind("time_signature_selection", (SelectionKind) null);

public static SelectionKind getInstance() {
return INSTANCE;
}
}

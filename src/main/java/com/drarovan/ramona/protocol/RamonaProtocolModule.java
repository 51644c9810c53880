/*
 * Builds one registry module named "ramona_protocol" that holds 98 static type objects and
 * prepares them once for each registry. register is the entry point: when the registry has no
 * module under that name, it constructs one, whose constructor hands each object to addClass, then
 * adds the module and calls checkLocalization. That method links the module to the registry root
 * and then drives all 98 objects through three complete passes: writeHeader, then writeBody, then
 * flush. The same object list therefore appears four times in this class, and the four copies must
 * stay in the same order.
 */
package com.drarovan.ramona.protocol;

import unnamed.LogLevel;
import unnamed.FeatureFlags;
import unnamed.ModuleRegistry;
import unnamed.Module;
import unnamed.HandshakeRequestType;
import unnamed.HandshakeResponseType;
import unnamed.PingRequestType;
import unnamed.PingResponseType;
import unnamed.ErrorResponseType;
import unnamed.ObjectCreatedEventType;
import unnamed.ObjectDeletedEventType;
import unnamed.PropertyChangedEventType;
import unnamed.SetPropertyRequestType;
import unnamed.GetPropertyRequestType;
import unnamed.GetPropertyResponseType;
import unnamed.CallMethodRequestType;
import unnamed.CallMethodResponseType;
import unnamed.SubscribeRequestType;
import unnamed.UnsubscribeRequestType;
import unnamed.SubscriptionEventType;
import unnamed.BooleanDataDescriptor;
import unnamed.IntegerDataDescriptor;
import unnamed.LongDataDescriptor;
import unnamed.FloatDataDescriptor;
import unnamed.DoubleDataDescriptor;
import unnamed.StringDataDescriptor;
import unnamed.LockOwnershipChangedEventType;
import unnamed.ListDataDescriptor;
import unnamed.MapDataDescriptor;
import unnamed.ArrayDataDescriptor;
import unnamed.EnumDataDescriptor;
import unnamed.ColorDataDescriptor;
import unnamed.TimeDataDescriptor;
import unnamed.ByteArrayDataDescriptor;
import unnamed.UuidDataDescriptor;
import unnamed.PointerDataDescriptor;
import unnamed.ObjectReferenceDataDescriptor;
import unnamed.NullableDataDescriptor;
import unnamed.OptionalDataDescriptor;
import unnamed.TupleDataDescriptor;
import unnamed.StructDataDescriptor;
import unnamed.VariantDataDescriptor;
import unnamed.CharDataDescriptor;
import unnamed.ShortDataDescriptor;
import unnamed.ByteDataDescriptor;
import unnamed.RangeDataDescriptor;
import unnamed.PathDataDescriptor;
import unnamed.UrlDataDescriptor;
import unnamed.VersionDataDescriptor;
import unnamed.ObjectListDataDescriptor;
import unnamed.ObjectMapDataDescriptor;
import unnamed.TransactionBeginRequestType;
import unnamed.TransactionCommitRequestType;
import unnamed.TransactionRollbackRequestType;
import unnamed.TransactionResponseType;
import unnamed.UndoRequestType;
import unnamed.RedoRequestType;
import unnamed.UndoStateChangedEventType;
import unnamed.ListInsertRequestType;
import unnamed.ListRemoveRequestType;
import unnamed.ListMoveRequestType;
import unnamed.ListChangedEventType;
import unnamed.MapPutRequestType;
import unnamed.MapRemoveRequestType;
import unnamed.MapChangedEventType;
import unnamed.SetValueRequestType;
import unnamed.ValueChangedEventType;
import unnamed.LockRequestType;
import unnamed.UnlockRequestType;
import unnamed.LockResponseType;
import unnamed.LockReleasedEventType;
import unnamed.LockTransferRequestType;
import unnamed.CreateObjectRequestType;
import unnamed.CreateObjectResponseType;
import unnamed.DeleteObjectRequestType;
import unnamed.CloneObjectRequestType;
import unnamed.CloneObjectResponseType;
import unnamed.QueryRequestType;
import unnamed.QueryResponseType;
import unnamed.SetPointerRequestType;
import unnamed.SetPointerValueChangeRequest;
import unnamed.PointerChangedEventType;
import unnamed.NotificationEventType;
import unnamed.LogMessageEventType;
import unnamed.ProgressEventType;
import unnamed.CancelRequestType;
import unnamed.CancelResponseType;
import unnamed.LockTransferCompletedResponseType;
import unnamed.DisconnectRequestType;
import unnamed.DisconnectEventType;
import unnamed.CapabilitiesRequestType;
import unnamed.CapabilitiesResponseType;
import unnamed.BatchRequestType;
import unnamed.BatchResponseType;
import unnamed.ActionInvokeRequestType;
import unnamed.ActionStateChangedEventType;
import unnamed.JsonDataDescriptor;
import unnamed.BinaryDataDescriptor;
import unnamed.DecimalDataDescriptor;
import unnamed.AnyDataDescriptor;
import unnamed.ObjectIdDataDescriptor;
import unnamed.ObjectDataDescriptor;

public class RamonaProtocolModule extends Module {

    /**
     * Feature-flag set created under the module's name; in this class only isCodeGenAvailable
     * reads it.
     */
    private static final FeatureFlags LOGGER = FeatureFlags.create("ramona_protocol");

    /**
     * Asks the flag set whether "ramona-code-gen" is enabled at MAJOR level, passing skipCheck
     * straight through, so the result rests entirely on FeatureFlags.isEnabled.
     */
    public static boolean isCodeGenAvailable(boolean skipCheck) {
        return (LOGGER.isEnabled("ramona-code-gen", LogLevel.MAJOR, skipCheck, ""));
    }

    /**
     * Static, so all registries share it: it holds the first module constructed, and later modules
     * built for other registries leave it unchanged.
     */
    private static RamonaProtocolModule INSTANCE;

	/**
	 * Adds at most one module per registry name check. For example, a first call on a registry
	 * with no "ramona_protocol" module builds, adds and prepares one. A later call, once getModule
	 * returns a module under that name, skips the whole block and returns.
	 */
	public static void register(final ModuleRegistry registry) {
		// Runs only when assertions are enabled. In that case it passes whether registry is
		// non-null into the code-gen flag query and throws AssertionError if the query returns
		// false. With assertions disabled, neither the null test nor the flag query is evaluated.
		assert isCodeGenAvailable(registry != null);
		
        // Dereferences registry directly, so with assertions disabled a null registry ends in
        // NullPointerException at this call.
        if(registry.getModule("ramona_protocol") == null)
 		{
		    // Constructing the module already fills it with all 98 objects through addClass,
		    // before the registry ever receives it.
		    final RamonaProtocolModule module = new RamonaProtocolModule();
		    registry.addModule(module);
            // checkLocalization is private and called only here, so it runs once for each module
            // that register creates, and always after addModule has taken that module.
            module.checkLocalization();
        }
    }

    /**
     * Private, so only register creates modules. It names the module, records the first instance,
     * then hands each static type object to addClass in a fixed order that the three passes in
     * checkLocalization repeat.
     */
    private RamonaProtocolModule() {
        // This literal must stay equal to the one register passes to getModule, or the duplicate
        // check would never find modules built here.
        super("ramona_protocol");
        
        // Only the first construction stores itself; nothing in this class clears INSTANCE
        // afterwards.
        if(INSTANCE == null) 
		{
			INSTANCE = this;
		}

		// This sequence is the reference order. writeHeader, writeBody and flush in
		// checkLocalization each call the same objects in the same order, so any object added,
		// removed or moved here must be changed the same way in all three passes.
		addClass(HandshakeRequestType.INSTANCE);
		addClass(HandshakeResponseType.INSTANCE);
		// Each argument is a static, non-constant field read, which by the language rules
		// initializes the owning class if it has not been initialized yet; constructing this
		// module therefore initializes all 98 classes.
		addClass(PingRequestType.INSTANCE);
		addClass(PingResponseType.INSTANCE);
		addClass(ErrorResponseType.INSTANCE);
		addClass(ObjectCreatedEventType.INSTANCE);
		addClass(ObjectDeletedEventType.INSTANCE);
		addClass(PropertyChangedEventType.INSTANCE);
		addClass(SetPropertyRequestType.INSTANCE);
		addClass(GetPropertyRequestType.INSTANCE);
		addClass(GetPropertyResponseType.INSTANCE);
		addClass(CallMethodRequestType.INSTANCE);
		addClass(CallMethodResponseType.INSTANCE);
		addClass(SubscribeRequestType.INSTANCE);
		addClass(UnsubscribeRequestType.INSTANCE);
		addClass(SubscriptionEventType.INSTANCE);
		// Descriptor objects begin here but are interleaved with other types further down, as the
		// next few entries show. Copy positions exactly from this list rather than grouping by
		// kind.
		addClass(BooleanDataDescriptor.INSTANCE);
		addClass(IntegerDataDescriptor.INSTANCE);
		addClass(LongDataDescriptor.INSTANCE);
		addClass(FloatDataDescriptor.INSTANCE);
		addClass(DoubleDataDescriptor.INSTANCE);
		addClass(StringDataDescriptor.INSTANCE);
		// This type object sits between descriptors, and each of the three passes keeps it at this
		// same position.
		addClass(LockOwnershipChangedEventType.INSTANCE);
		addClass(ListDataDescriptor.INSTANCE);
		addClass(MapDataDescriptor.INSTANCE);
		addClass(ArrayDataDescriptor.INSTANCE);
		addClass(EnumDataDescriptor.INSTANCE);
		addClass(ColorDataDescriptor.INSTANCE);
		addClass(TimeDataDescriptor.INSTANCE);
		addClass(ByteArrayDataDescriptor.INSTANCE);
		addClass(UuidDataDescriptor.INSTANCE);
		addClass(PointerDataDescriptor.INSTANCE);
		addClass(ObjectReferenceDataDescriptor.INSTANCE);
		addClass(NullableDataDescriptor.INSTANCE);
		addClass(OptionalDataDescriptor.INSTANCE);
		addClass(TupleDataDescriptor.INSTANCE);
		addClass(StructDataDescriptor.INSTANCE);
		addClass(VariantDataDescriptor.INSTANCE);
		addClass(CharDataDescriptor.INSTANCE);
		addClass(ShortDataDescriptor.INSTANCE);
		addClass(ByteDataDescriptor.INSTANCE);
		addClass(RangeDataDescriptor.INSTANCE);
		addClass(PathDataDescriptor.INSTANCE);
		addClass(UrlDataDescriptor.INSTANCE);
		addClass(VersionDataDescriptor.INSTANCE);
		addClass(ObjectListDataDescriptor.INSTANCE);
		addClass(ObjectMapDataDescriptor.INSTANCE);
		// The 98 entries run from the first addClass to the last; with three passes in
		// checkLocalization, preparing one module makes 294 calls on these objects after
		// addRelation.
		addClass(TransactionBeginRequestType.INSTANCE);
		addClass(TransactionCommitRequestType.INSTANCE);
		addClass(TransactionRollbackRequestType.INSTANCE);
		addClass(TransactionResponseType.INSTANCE);
		addClass(UndoRequestType.INSTANCE);
		addClass(RedoRequestType.INSTANCE);
		addClass(UndoStateChangedEventType.INSTANCE);
		addClass(ListInsertRequestType.INSTANCE);
		addClass(ListRemoveRequestType.INSTANCE);
		addClass(ListMoveRequestType.INSTANCE);
		addClass(ListChangedEventType.INSTANCE);
		addClass(MapPutRequestType.INSTANCE);
		addClass(MapRemoveRequestType.INSTANCE);
		addClass(MapChangedEventType.INSTANCE);
		addClass(SetValueRequestType.INSTANCE);
		addClass(ValueChangedEventType.INSTANCE);
		addClass(LockRequestType.INSTANCE);
		addClass(UnlockRequestType.INSTANCE);
		addClass(LockResponseType.INSTANCE);
		addClass(LockReleasedEventType.INSTANCE);
		addClass(LockTransferRequestType.INSTANCE);
		addClass(CreateObjectRequestType.INSTANCE);
		addClass(CreateObjectResponseType.INSTANCE);
		addClass(DeleteObjectRequestType.INSTANCE);
		addClass(CloneObjectRequestType.INSTANCE);
		addClass(CloneObjectResponseType.INSTANCE);
		addClass(QueryRequestType.INSTANCE);
		addClass(QueryResponseType.INSTANCE);
		addClass(SetPointerRequestType.INSTANCE);
		addClass(SetPointerValueChangeRequest.INSTANCE);
		addClass(PointerChangedEventType.INSTANCE);
		addClass(NotificationEventType.INSTANCE);
		addClass(LogMessageEventType.INSTANCE);
		addClass(ProgressEventType.INSTANCE);
		addClass(CancelRequestType.INSTANCE);
		addClass(CancelResponseType.INSTANCE);
		addClass(LockTransferCompletedResponseType.INSTANCE);
		addClass(DisconnectRequestType.INSTANCE);
		addClass(DisconnectEventType.INSTANCE);
		addClass(CapabilitiesRequestType.INSTANCE);
		addClass(CapabilitiesResponseType.INSTANCE);
		addClass(BatchRequestType.INSTANCE);
		addClass(BatchResponseType.INSTANCE);
		addClass(ActionInvokeRequestType.INSTANCE);
		addClass(ActionStateChangedEventType.INSTANCE);
		// This descriptor and the last one use JSON_INSTANCE and DATA_INSTANCE rather than INSTANCE; the
		// later passes must use the same fields.
		addClass(JsonDataDescriptor.JSON_INSTANCE);
		addClass(BinaryDataDescriptor.INSTANCE);
		addClass(DecimalDataDescriptor.INSTANCE);
		addClass(AnyDataDescriptor.INSTANCE);
		addClass(ObjectIdDataDescriptor.INSTANCE);
		// Last entry. Each pass in checkLocalization ends with this same DATA_INSTANCE call, so an
		// object appended after it must also be appended at the end of every pass.
		addClass(ObjectDataDescriptor.DATA_INSTANCE);
	}
	
    /**
     * Prepares the freshly added module. It first links the module to the registry's root through
     * addRelation, then runs three complete passes over the 98 objects. Splitting the work into
     * passes means every object finishes writeHeader before any object starts writeBody, and every
     * writeBody finishes before the first flush. Folding the three calls per object together would
     * change that cross-object ordering.
     */
    private void checkLocalization()
    {
        // Runs before any pass, so the relation to the root from getRoot2 is already in place when
        // the first header is written.
        addRelation(getRegistry().getRoot2());

		// First pass: one writeHeader per object, in constructor order.
		HandshakeRequestType.INSTANCE.writeHeader();
		HandshakeResponseType.INSTANCE.writeHeader();
		PingRequestType.INSTANCE.writeHeader();
		PingResponseType.INSTANCE.writeHeader();
		ErrorResponseType.INSTANCE.writeHeader();
		ObjectCreatedEventType.INSTANCE.writeHeader();
		ObjectDeletedEventType.INSTANCE.writeHeader();
		PropertyChangedEventType.INSTANCE.writeHeader();
		SetPropertyRequestType.INSTANCE.writeHeader();
		GetPropertyRequestType.INSTANCE.writeHeader();
		GetPropertyResponseType.INSTANCE.writeHeader();
		CallMethodRequestType.INSTANCE.writeHeader();
		CallMethodResponseType.INSTANCE.writeHeader();
		SubscribeRequestType.INSTANCE.writeHeader();
		UnsubscribeRequestType.INSTANCE.writeHeader();
		SubscriptionEventType.INSTANCE.writeHeader();
		// Descriptor headers sit at their constructor positions; a new type needs its header line
		// at the matching spot here.
		BooleanDataDescriptor.INSTANCE.writeHeader();
		IntegerDataDescriptor.INSTANCE.writeHeader();
		LongDataDescriptor.INSTANCE.writeHeader();
		FloatDataDescriptor.INSTANCE.writeHeader();
		DoubleDataDescriptor.INSTANCE.writeHeader();
		StringDataDescriptor.INSTANCE.writeHeader();
		LockOwnershipChangedEventType.INSTANCE.writeHeader();
		ListDataDescriptor.INSTANCE.writeHeader();
		MapDataDescriptor.INSTANCE.writeHeader();
		ArrayDataDescriptor.INSTANCE.writeHeader();
		EnumDataDescriptor.INSTANCE.writeHeader();
		ColorDataDescriptor.INSTANCE.writeHeader();
		TimeDataDescriptor.INSTANCE.writeHeader();
		ByteArrayDataDescriptor.INSTANCE.writeHeader();
		UuidDataDescriptor.INSTANCE.writeHeader();
		PointerDataDescriptor.INSTANCE.writeHeader();
		ObjectReferenceDataDescriptor.INSTANCE.writeHeader();
		NullableDataDescriptor.INSTANCE.writeHeader();
		OptionalDataDescriptor.INSTANCE.writeHeader();
		TupleDataDescriptor.INSTANCE.writeHeader();
		StructDataDescriptor.INSTANCE.writeHeader();
		VariantDataDescriptor.INSTANCE.writeHeader();
		CharDataDescriptor.INSTANCE.writeHeader();
		ShortDataDescriptor.INSTANCE.writeHeader();
		ByteDataDescriptor.INSTANCE.writeHeader();
		RangeDataDescriptor.INSTANCE.writeHeader();
		PathDataDescriptor.INSTANCE.writeHeader();
		UrlDataDescriptor.INSTANCE.writeHeader();
		VersionDataDescriptor.INSTANCE.writeHeader();
		ObjectListDataDescriptor.INSTANCE.writeHeader();
		ObjectMapDataDescriptor.INSTANCE.writeHeader();
		TransactionBeginRequestType.INSTANCE.writeHeader();
		TransactionCommitRequestType.INSTANCE.writeHeader();
		TransactionRollbackRequestType.INSTANCE.writeHeader();
		TransactionResponseType.INSTANCE.writeHeader();
		UndoRequestType.INSTANCE.writeHeader();
		RedoRequestType.INSTANCE.writeHeader();
		UndoStateChangedEventType.INSTANCE.writeHeader();
		ListInsertRequestType.INSTANCE.writeHeader();
		ListRemoveRequestType.INSTANCE.writeHeader();
		ListMoveRequestType.INSTANCE.writeHeader();
		ListChangedEventType.INSTANCE.writeHeader();
		MapPutRequestType.INSTANCE.writeHeader();
		MapRemoveRequestType.INSTANCE.writeHeader();
		MapChangedEventType.INSTANCE.writeHeader();
		SetValueRequestType.INSTANCE.writeHeader();
		ValueChangedEventType.INSTANCE.writeHeader();
		LockRequestType.INSTANCE.writeHeader();
		UnlockRequestType.INSTANCE.writeHeader();
		LockResponseType.INSTANCE.writeHeader();
		LockReleasedEventType.INSTANCE.writeHeader();
		LockTransferRequestType.INSTANCE.writeHeader();
		CreateObjectRequestType.INSTANCE.writeHeader();
		CreateObjectResponseType.INSTANCE.writeHeader();
		DeleteObjectRequestType.INSTANCE.writeHeader();
		CloneObjectRequestType.INSTANCE.writeHeader();
		CloneObjectResponseType.INSTANCE.writeHeader();
		QueryRequestType.INSTANCE.writeHeader();
		QueryResponseType.INSTANCE.writeHeader();
		SetPointerRequestType.INSTANCE.writeHeader();
		SetPointerValueChangeRequest.INSTANCE.writeHeader();
		PointerChangedEventType.INSTANCE.writeHeader();
		NotificationEventType.INSTANCE.writeHeader();
		LogMessageEventType.INSTANCE.writeHeader();
		ProgressEventType.INSTANCE.writeHeader();
		CancelRequestType.INSTANCE.writeHeader();
		CancelResponseType.INSTANCE.writeHeader();
		LockTransferCompletedResponseType.INSTANCE.writeHeader();
		DisconnectRequestType.INSTANCE.writeHeader();
		DisconnectEventType.INSTANCE.writeHeader();
		CapabilitiesRequestType.INSTANCE.writeHeader();
		CapabilitiesResponseType.INSTANCE.writeHeader();
		BatchRequestType.INSTANCE.writeHeader();
		BatchResponseType.INSTANCE.writeHeader();
		ActionInvokeRequestType.INSTANCE.writeHeader();
		ActionStateChangedEventType.INSTANCE.writeHeader();
		JsonDataDescriptor.JSON_INSTANCE.writeHeader();
		BinaryDataDescriptor.INSTANCE.writeHeader();
		DecimalDataDescriptor.INSTANCE.writeHeader();
		AnyDataDescriptor.INSTANCE.writeHeader();
		ObjectIdDataDescriptor.INSTANCE.writeHeader();
		// The header pass ends with the constructor's last entry; no writeBody call may move above
		// this line.
		ObjectDataDescriptor.DATA_INSTANCE.writeHeader();

		// Second pass, started only after the last header above: one writeBody per object, in the
		// same order.
		HandshakeRequestType.INSTANCE.writeBody();
		HandshakeResponseType.INSTANCE.writeBody();
		PingRequestType.INSTANCE.writeBody();
		PingResponseType.INSTANCE.writeBody();
		ErrorResponseType.INSTANCE.writeBody();
		ObjectCreatedEventType.INSTANCE.writeBody();
		ObjectDeletedEventType.INSTANCE.writeBody();
		PropertyChangedEventType.INSTANCE.writeBody();
		SetPropertyRequestType.INSTANCE.writeBody();
		GetPropertyRequestType.INSTANCE.writeBody();
		GetPropertyResponseType.INSTANCE.writeBody();
		CallMethodRequestType.INSTANCE.writeBody();
		CallMethodResponseType.INSTANCE.writeBody();
		SubscribeRequestType.INSTANCE.writeBody();
		UnsubscribeRequestType.INSTANCE.writeBody();
		SubscriptionEventType.INSTANCE.writeBody();
		BooleanDataDescriptor.INSTANCE.writeBody();
		IntegerDataDescriptor.INSTANCE.writeBody();
		LongDataDescriptor.INSTANCE.writeBody();
		FloatDataDescriptor.INSTANCE.writeBody();
		DoubleDataDescriptor.INSTANCE.writeBody();
		StringDataDescriptor.INSTANCE.writeBody();
		LockOwnershipChangedEventType.INSTANCE.writeBody();
		ListDataDescriptor.INSTANCE.writeBody();
		MapDataDescriptor.INSTANCE.writeBody();
		ArrayDataDescriptor.INSTANCE.writeBody();
		EnumDataDescriptor.INSTANCE.writeBody();
		ColorDataDescriptor.INSTANCE.writeBody();
		TimeDataDescriptor.INSTANCE.writeBody();
		ByteArrayDataDescriptor.INSTANCE.writeBody();
		UuidDataDescriptor.INSTANCE.writeBody();
		PointerDataDescriptor.INSTANCE.writeBody();
		ObjectReferenceDataDescriptor.INSTANCE.writeBody();
		NullableDataDescriptor.INSTANCE.writeBody();
		OptionalDataDescriptor.INSTANCE.writeBody();
		TupleDataDescriptor.INSTANCE.writeBody();
		StructDataDescriptor.INSTANCE.writeBody();
		VariantDataDescriptor.INSTANCE.writeBody();
		CharDataDescriptor.INSTANCE.writeBody();
		ShortDataDescriptor.INSTANCE.writeBody();
		ByteDataDescriptor.INSTANCE.writeBody();
		RangeDataDescriptor.INSTANCE.writeBody();
		PathDataDescriptor.INSTANCE.writeBody();
		UrlDataDescriptor.INSTANCE.writeBody();
		VersionDataDescriptor.INSTANCE.writeBody();
		ObjectListDataDescriptor.INSTANCE.writeBody();
		ObjectMapDataDescriptor.INSTANCE.writeBody();
		TransactionBeginRequestType.INSTANCE.writeBody();
		TransactionCommitRequestType.INSTANCE.writeBody();
		TransactionRollbackRequestType.INSTANCE.writeBody();
		TransactionResponseType.INSTANCE.writeBody();
		UndoRequestType.INSTANCE.writeBody();
		RedoRequestType.INSTANCE.writeBody();
		UndoStateChangedEventType.INSTANCE.writeBody();
		ListInsertRequestType.INSTANCE.writeBody();
		ListRemoveRequestType.INSTANCE.writeBody();
		ListMoveRequestType.INSTANCE.writeBody();
		ListChangedEventType.INSTANCE.writeBody();
		MapPutRequestType.INSTANCE.writeBody();
		MapRemoveRequestType.INSTANCE.writeBody();
		MapChangedEventType.INSTANCE.writeBody();
		SetValueRequestType.INSTANCE.writeBody();
		ValueChangedEventType.INSTANCE.writeBody();
		LockRequestType.INSTANCE.writeBody();
		UnlockRequestType.INSTANCE.writeBody();
		LockResponseType.INSTANCE.writeBody();
		LockReleasedEventType.INSTANCE.writeBody();
		LockTransferRequestType.INSTANCE.writeBody();
		CreateObjectRequestType.INSTANCE.writeBody();
		CreateObjectResponseType.INSTANCE.writeBody();
		DeleteObjectRequestType.INSTANCE.writeBody();
		CloneObjectRequestType.INSTANCE.writeBody();
		CloneObjectResponseType.INSTANCE.writeBody();
		QueryRequestType.INSTANCE.writeBody();
		QueryResponseType.INSTANCE.writeBody();
		SetPointerRequestType.INSTANCE.writeBody();
		SetPointerValueChangeRequest.INSTANCE.writeBody();
		PointerChangedEventType.INSTANCE.writeBody();
		NotificationEventType.INSTANCE.writeBody();
		LogMessageEventType.INSTANCE.writeBody();
		ProgressEventType.INSTANCE.writeBody();
		CancelRequestType.INSTANCE.writeBody();
		CancelResponseType.INSTANCE.writeBody();
		LockTransferCompletedResponseType.INSTANCE.writeBody();
		DisconnectRequestType.INSTANCE.writeBody();
		DisconnectEventType.INSTANCE.writeBody();
		CapabilitiesRequestType.INSTANCE.writeBody();
		CapabilitiesResponseType.INSTANCE.writeBody();
		BatchRequestType.INSTANCE.writeBody();
		BatchResponseType.INSTANCE.writeBody();
		ActionInvokeRequestType.INSTANCE.writeBody();
		ActionStateChangedEventType.INSTANCE.writeBody();
		JsonDataDescriptor.JSON_INSTANCE.writeBody();
		BinaryDataDescriptor.INSTANCE.writeBody();
		DecimalDataDescriptor.INSTANCE.writeBody();
		AnyDataDescriptor.INSTANCE.writeBody();
		ObjectIdDataDescriptor.INSTANCE.writeBody();
		// The body pass ends here, so DATA_INSTANCE has written its body before any object is
		// flushed.
		ObjectDataDescriptor.DATA_INSTANCE.writeBody();

		// Final pass: flush each object, again in constructor order, once all 98 bodies are
		// written.
		HandshakeRequestType.INSTANCE.flush();
		HandshakeResponseType.INSTANCE.flush();
		PingRequestType.INSTANCE.flush();
		PingResponseType.INSTANCE.flush();
		ErrorResponseType.INSTANCE.flush();
		ObjectCreatedEventType.INSTANCE.flush();
		ObjectDeletedEventType.INSTANCE.flush();
		PropertyChangedEventType.INSTANCE.flush();
		SetPropertyRequestType.INSTANCE.flush();
		GetPropertyRequestType.INSTANCE.flush();
		GetPropertyResponseType.INSTANCE.flush();
		CallMethodRequestType.INSTANCE.flush();
		CallMethodResponseType.INSTANCE.flush();
		SubscribeRequestType.INSTANCE.flush();
		UnsubscribeRequestType.INSTANCE.flush();
		SubscriptionEventType.INSTANCE.flush();
		BooleanDataDescriptor.INSTANCE.flush();
		IntegerDataDescriptor.INSTANCE.flush();
		LongDataDescriptor.INSTANCE.flush();
		FloatDataDescriptor.INSTANCE.flush();
		DoubleDataDescriptor.INSTANCE.flush();
		StringDataDescriptor.INSTANCE.flush();
		LockOwnershipChangedEventType.INSTANCE.flush();
		ListDataDescriptor.INSTANCE.flush();
		MapDataDescriptor.INSTANCE.flush();
		ArrayDataDescriptor.INSTANCE.flush();
		EnumDataDescriptor.INSTANCE.flush();
		ColorDataDescriptor.INSTANCE.flush();
		TimeDataDescriptor.INSTANCE.flush();
		ByteArrayDataDescriptor.INSTANCE.flush();
		UuidDataDescriptor.INSTANCE.flush();
		PointerDataDescriptor.INSTANCE.flush();
		ObjectReferenceDataDescriptor.INSTANCE.flush();
		NullableDataDescriptor.INSTANCE.flush();
		OptionalDataDescriptor.INSTANCE.flush();
		TupleDataDescriptor.INSTANCE.flush();
		StructDataDescriptor.INSTANCE.flush();
		VariantDataDescriptor.INSTANCE.flush();
		CharDataDescriptor.INSTANCE.flush();
		ShortDataDescriptor.INSTANCE.flush();
		ByteDataDescriptor.INSTANCE.flush();
		RangeDataDescriptor.INSTANCE.flush();
		PathDataDescriptor.INSTANCE.flush();
		UrlDataDescriptor.INSTANCE.flush();
		VersionDataDescriptor.INSTANCE.flush();
		ObjectListDataDescriptor.INSTANCE.flush();
		ObjectMapDataDescriptor.INSTANCE.flush();
		TransactionBeginRequestType.INSTANCE.flush();
		TransactionCommitRequestType.INSTANCE.flush();
		TransactionRollbackRequestType.INSTANCE.flush();
		TransactionResponseType.INSTANCE.flush();
		UndoRequestType.INSTANCE.flush();
		RedoRequestType.INSTANCE.flush();
		UndoStateChangedEventType.INSTANCE.flush();
		ListInsertRequestType.INSTANCE.flush();
		ListRemoveRequestType.INSTANCE.flush();
		ListMoveRequestType.INSTANCE.flush();
		ListChangedEventType.INSTANCE.flush();
		MapPutRequestType.INSTANCE.flush();
		MapRemoveRequestType.INSTANCE.flush();
		MapChangedEventType.INSTANCE.flush();
		SetValueRequestType.INSTANCE.flush();
		ValueChangedEventType.INSTANCE.flush();
		LockRequestType.INSTANCE.flush();
		UnlockRequestType.INSTANCE.flush();
		LockResponseType.INSTANCE.flush();
		LockReleasedEventType.INSTANCE.flush();
		LockTransferRequestType.INSTANCE.flush();
		CreateObjectRequestType.INSTANCE.flush();
		CreateObjectResponseType.INSTANCE.flush();
		DeleteObjectRequestType.INSTANCE.flush();
		CloneObjectRequestType.INSTANCE.flush();
		CloneObjectResponseType.INSTANCE.flush();
		QueryRequestType.INSTANCE.flush();
		QueryResponseType.INSTANCE.flush();
		SetPointerRequestType.INSTANCE.flush();
		SetPointerValueChangeRequest.INSTANCE.flush();
		PointerChangedEventType.INSTANCE.flush();
		NotificationEventType.INSTANCE.flush();
		LogMessageEventType.INSTANCE.flush();
		ProgressEventType.INSTANCE.flush();
		CancelRequestType.INSTANCE.flush();
		CancelResponseType.INSTANCE.flush();
		LockTransferCompletedResponseType.INSTANCE.flush();
		DisconnectRequestType.INSTANCE.flush();
		DisconnectEventType.INSTANCE.flush();
		CapabilitiesRequestType.INSTANCE.flush();
		CapabilitiesResponseType.INSTANCE.flush();
		BatchRequestType.INSTANCE.flush();
		BatchResponseType.INSTANCE.flush();
		ActionInvokeRequestType.INSTANCE.flush();
		ActionStateChangedEventType.INSTANCE.flush();
		JsonDataDescriptor.JSON_INSTANCE.flush();
		BinaryDataDescriptor.INSTANCE.flush();
		DecimalDataDescriptor.INSTANCE.flush();
		AnyDataDescriptor.INSTANCE.flush();
		ObjectIdDataDescriptor.INSTANCE.flush();
		// Last flush. After it checkLocalization returns to register, which has nothing left to do
		// for this module.
		ObjectDataDescriptor.DATA_INSTANCE.flush();
	}
}

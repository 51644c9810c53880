/*
 * Type descriptor for ModulatorPreset, registered under the name modulator_preset with
 * ObjectType.BASE as its super type, adding one boolean setting. Every generic accessor override,
 * whether it takes an ObjectNode, DataNode or Context2 target, casts the target to ModulatorPreset
 * and forwards to one of six typed dispatchers. Each dispatcher switches on the field id: 163,
 * 6681 and 6831 reach the preset's base, preset and extracted flags, and any other id goes to the
 * superclass method of the same kind. The setting object is built lazily and shared through a
 * static field.
 */
package unnamed;

import com.drarovan.ramona.core.DataNode;

import java.util.List;

public class ModulatorPresetType extends ObjectType {
   public static final ModulatorPresetType INSTANCE = new ModulatorPresetType();
   /**
    * Null until the first getExtractedFlag call builds it; after that, every instance shares the
    * same object.
    */
   private static BoolSetting extractedFlag = null;

   private ModulatorPresetType() {
      super("modulator_preset", 1737);
   }

   @Override
   public void initialize() {
      // Sets ObjectType.BASE as the super type during initialization.
      this.setSuperType(ObjectType.BASE);
   }

   @Override
   protected void collectFields(List targetList) {
      super.collectFields(targetList);
      // The inherited fields come first, then the extracted-flag setting (built here if still
      // missing). Afterwards the type is marked with a not_engine attribute set to true.
      this.addSetting(this.getExtractedFlag(), targetList);
      this.setAttribute("not_engine", Boolean.TRUE);
   }

   @Override
   public void finishSetup() {
      super.finishSetup();
   }

   @Override
   public Class getInstanceClass() {
      return ModulatorPreset.class;
   }

   /**
    * createInstance always goes through this factory, so overriding it changes what instances are
    * made.
    */
   protected ModulatorPreset newPreset() {
      return new ModulatorPreset();
   }

   @Override
   public boolean isEngineObject() {
      return false;
   }

   @Override
   public String getCategory() {
      return "preset";
   }

   public BoolSetting getExtractedFlag() {
      if (extractedFlag == null) {
         // The setting reuses id 6831, the same id every dispatcher routes to the
         // extracted-during-conversion flag, and its default is false.
         extractedFlag = new BoolSetting("was_extracted_during_document_conversion", 6831, INSTANCE, false, 394);
      }

      assert FloatCore.isCodeGenEnabled(extractedFlag != null);

      return extractedFlag;
   }

   /**
    * Assigns the preset's fields directly, bypassing setters. For example, fieldId 6681 with true
    * sets presetFlag to true, while an id such as 5 matches no case and goes to the superclass
    * assignBoolean. A super call binds to ObjectType's code, so it never loops back into this
    * class's overrides.
    */
   protected void applyBooleanField(ModulatorPreset target, int fieldId, boolean value) {
      assert FloatCore.isCodeGenEnabled(target != null);

      assert FloatCore.isCodeGenEnabled(fieldId != 0);

      switch (fieldId) {
         case 163:
            target.baseFlag = value;
            break;
         case 6681:
            target.presetFlag = value;
            break;
         case 6831:
            target.extractedDuringConversion = value;
            break;
         default:
            super.assignBoolean(target, fieldId, value);
      }
   }

   /**
    * Reads through the preset's getters rather than its fields. Unknown ids fall through to the
    * superclass readBoolean.
    */
   public boolean getBooleanField(ModulatorPreset source, int field) {
      assert FloatCore.isCodeGenEnabled(source != null);

      assert FloatCore.isCodeGenEnabled(field != 0);

      switch (field) {
         case 163:
            return source.getBaseFlag();
         case 6681:
            return source.getPresetFlag();
         case 6831:
            return source.isExtractedDuringConversion();
         default:
            return super.readBoolean(source, field);
      }
   }

   /**
    * Writes through the preset's setters. Unknown ids go to the superclass writeBoolean.
    */
   public void writeBooleanProperty(ModulatorPreset target, int propertyId, boolean value) {
      assert FloatCore.isCodeGenEnabled(target != null);

      assert FloatCore.isCodeGenEnabled(propertyId != 0);

      switch (propertyId) {
         case 163:
            target.setBaseFlag(value);
            break;
         case 6681:
            target.setPresetFlag(value);
            break;
         case 6831:
            target.setExtractedDuringConversion(value);
            break;
         default:
            super.writeBoolean(target, propertyId, value);
      }
   }

   /**
    * Same id routing as the other dispatchers, but calls the preset's override methods. Unknown
    * ids go to the superclass overrideBoolean.
    */
   public void writeBooleanOverride(ModulatorPreset target, int propertyId, boolean value) {
      assert FloatCore.isCodeGenEnabled(target != null);

      assert FloatCore.isCodeGenEnabled(propertyId != 0);

      switch (propertyId) {
         case 163:
            target.overrideBaseFlag(value);
            break;
         case 6681:
            target.overridePresetFlag(value);
            break;
         case 6831:
            target.overrideExtractedDuringConversion(value);
            break;
         default:
            super.overrideBoolean(target, propertyId, value);
      }
   }

   /**
    * Hands a PropertyValue to the preset's apply methods for the three known ids. Other ids go to
    * the superclass applyValue.
    */
   public void applyObjectField(ModulatorPreset target, int fieldId, PropertyValue value) {
      assert FloatCore.isCodeGenEnabled(target != null);

      assert FloatCore.isCodeGenEnabled(fieldId != 0);

      switch (fieldId) {
         case 163:
            target.applyBaseFlag(value);
            break;
         case 6681:
            target.applyPresetFlag(value);
            break;
         case 6831:
            target.applyExtractedDuringConversion(value);
            break;
         default:
            super.applyValue(target, fieldId, value);
      }
   }

   /**
    * Hands a PropertyValue to the preset's write methods for the three known ids. Other ids go to
    * the superclass writeValue.
    */
   public void writeObjectProperty(ModulatorPreset target, int propertyId, PropertyValue value) {
      assert FloatCore.isCodeGenEnabled(target != null);

      assert FloatCore.isCodeGenEnabled(propertyId != 0);

      switch (propertyId) {
         case 163:
            target.writeBaseFlag(value);
            break;
         case 6681:
            target.writePresetFlag(value);
            break;
         case 6831:
            target.writeExtractedDuringConversion(value);
            break;
         default:
            super.writeValue(target, propertyId, value);
      }
   }

   /**
    * ObjectNode overloads: each casts the node to ModulatorPreset, so a node of any other class
    * throws ClassCastException before any dispatch.
    */
   @Override
   public void writeValue(ObjectNode node, int propertyId, PropertyValue value) {
      this.writeObjectProperty((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public void applyValue(ObjectNode node, int fieldId, PropertyValue value) {
      this.applyObjectField((ModulatorPreset)node, fieldId, value);
   }

   @Override
   public void overrideBoolean(ObjectNode node, int propertyId, boolean value) {
      this.writeBooleanOverride((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public void writeBoolean(ObjectNode node, int propertyId, boolean value) {
      this.writeBooleanProperty((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public boolean readBoolean(ObjectNode node, int field) {
      return this.getBooleanField((ModulatorPreset)node, field);
   }

   @Override
   protected void assignBoolean(ObjectNode node, int fieldId, boolean value) {
      this.applyBooleanField((ModulatorPreset)node, fieldId, value);
   }

   /**
    * DataNode overloads pair with the same six dispatchers exactly as the ObjectNode ones do.
    */
   @Override
   public void writeValue(DataNode node, int propertyId, PropertyValue value) {
      this.writeObjectProperty((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public void applyValue(DataNode node, int fieldId, PropertyValue value) {
      this.applyObjectField((ModulatorPreset)node, fieldId, value);
   }

   @Override
   public void overrideBoolean(DataNode node, int propertyId, boolean value) {
      this.writeBooleanOverride((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public void writeBoolean(DataNode node, int propertyId, boolean value) {
      this.writeBooleanProperty((ModulatorPreset)node, propertyId, value);
   }

   @Override
   public boolean readBoolean(DataNode node, int field) {
      return this.getBooleanField((ModulatorPreset)node, field);
   }

   @Override
   protected void assignBoolean(DataNode node, int fieldId, boolean value) {
      this.applyBooleanField((ModulatorPreset)node, fieldId, value);
   }

   /**
    * The Context2 entry points carry different names (ObjectValue and Flag), yet map onto the same
    * dispatchers in the same pairing as the node overloads.
    */
   @Override
   public void writeObjectValue(com.drarovan.ramona.core.Context2 context, int propertyId, PropertyValue value) {
      this.writeObjectProperty((ModulatorPreset)context, propertyId, value);
   }

   @Override
   public void applyObjectValue(com.drarovan.ramona.core.Context2 context, int fieldId, PropertyValue value) {
      this.applyObjectField((ModulatorPreset)context, fieldId, value);
   }

   @Override
   public void overrideFlag(com.drarovan.ramona.core.Context2 context, int propertyId, boolean value) {
      this.writeBooleanOverride((ModulatorPreset)context, propertyId, value);
   }

   @Override
   public void writeFlag(com.drarovan.ramona.core.Context2 context, int propertyId, boolean value) {
      this.writeBooleanProperty((ModulatorPreset)context, propertyId, value);
   }

   @Override
   protected void assignFlag(com.drarovan.ramona.core.Context2 context, int fieldId, boolean value) {
      this.applyBooleanField((ModulatorPreset)context, fieldId, value);
   }

   @Override
   public boolean readFlag(com.drarovan.ramona.core.Context2 context, int field) {
      return this.getBooleanField((ModulatorPreset)context, field);
   }

   /**
    * Instances come from newPreset, matching the ModulatorPreset class reported by
    * getInstanceClass.
    */
   @Override
   protected com.drarovan.ramona.core.Group createInstance() {
      return this.newPreset();
   }
}

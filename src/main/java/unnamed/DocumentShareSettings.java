/*
 * A single shared settings descriptor for ShareState groups. It declares one list property of
 * authorized users (id 382) and two actions (383 adds a user by name, 384 removes one). It routes
 * the base class's id-keyed get, set, clear and invoke calls to ShareState, and passes any other
 * id to the superclass. The three members are created lazily in static fields, each bound to
 * INSTANCE, and are registered by addProperties.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class DocumentShareSettings extends Device2<ShareState> {
   public static final DocumentShareSettings INSTANCE = new DocumentShareSettings();
   private static AuthorizedUsersProperty authorizedUsers = null;
   private static ActionSetting addAuthorizedUser = null;
   private static ActionSetting unauthorizeUser = null;

   private DocumentShareSettings() {
      super("document_share_settings", 149);
   }

   @Override
   public void initProperties() {
      // The three members are appended to the settings' own property list taken from the type
      // context, not to a fresh list.
      this.addProperties(this.getContext().getSettings().getProperties());
   }

   @Override
   protected void addProperties(List properties) {
      super.addProperties(properties);
      // The order of these calls sets the order of the members in the list. The device itself is
      // then marked with the same not_engine attribute that both actions carry.
      this.addProperty(this.getAuthorizedUsers(), properties);
      this.addProperty(this.getAddAuthorizedUser(), properties);
      this.addProperty(this.getUnauthorizeUser(), properties);
      this.putAttribute("not_engine", Boolean.TRUE);
   }

   @Override
   public void afterInit() {
      super.afterInit();
   }

   @Override
   public Class getStateClass() {
      return ShareState.class;
   }

   /**
    * This builds a new ShareState for createGroup. createShareState below instead returns
    * ShareState.getInstance() for createInstance, so the two factories need not yield distinct
    * objects.
    */
   protected ShareState createState() {
      return new ShareState();
   }

   @Override
   public boolean isShared() {
      return true;
   }

   public ShareState createShareState() {
      return ShareState.getInstance();
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public String getCategory() {
      return "collaboration";
   }

   public AuthorizedUsersProperty getAuthorizedUsers() {
      if (authorizedUsers == null) {
         // 382 is the id that every switch below matches for this property. The static field keeps
         // the first instance, so later calls return the same object.
         authorizedUsers = new AuthorizedUsersProperty("authorized_users", 382, INSTANCE, UserIdType.INSTANCE, StorageMode.STRONG, "authorized_user", 0, null, 392);
      }

      assert FloatCore.isCodeGenEnabled(authorizedUsers != null);
      return authorizedUsers;
   }

   public ActionSetting getAddAuthorizedUser() {
      if (addAuthorizedUser == null) {
         // The action takes a single string parameter. Case 383 in invokeMethod reads that
         // argument through toString.
         addAuthorizedUser = new ActionSetting("add_authorized_user", 383, INSTANCE, TransferStarter.getInstance(), new ActionParameter[]{new ActionParameter("user_name", StringValueType.getInstance())}, false);
         addAuthorizedUser.putAttribute("not_engine", Boolean.TRUE);
      }

      assert FloatCore.isCodeGenEnabled(addAuthorizedUser != null);
      return addAuthorizedUser;
   }

   public ActionSetting getUnauthorizeUser() {
      if (unauthorizeUser == null) {
         // The parameter uses the user id type's value type. Case 384 in invokeMethod casts the
         // argument to UserObject.
         unauthorizeUser = new ActionSetting("unauthorize_user", 384, INSTANCE, TransferStarter.getInstance(), new ActionParameter[]{new ActionParameter("user", UserIdType.INSTANCE.getValueType())}, false);
         unauthorizeUser.putAttribute("not_engine", Boolean.TRUE);
      }

      assert FloatCore.isCodeGenEnabled(unauthorizeUser != null);
      return unauthorizeUser;
   }

   protected void setListValue(ShareState state, int id, List values) {
      // The preconditions here and in the dispatch methods below are assert statements, so they
      // run only when JVM assertions are enabled.
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      // For example, setListValue(state, 382, list) replaces state.authorizedUsers with the given
      // list, while an id such as 383 goes to the superclass.
      switch(id) {
      case 382:
         state.authorizedUsers = values;
         break;
      default:
         super.setListValue(state, id, values);
      }

   }

   public List getListValue(ShareState state, int id) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      switch(id) {
      case 382:
         return state.getAuthorizedUsers();
      default:
         return super.getListValue(state, id);
      }
   }

   public int getIntValue(ShareState state, int id) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      // For id 382 the int value is the state's authorized count, not an element of the list.
      switch(id) {
      case 382:
         return state.getAuthorizedCount();
      default:
         return super.getIntValue(state, id);
      }
   }

   public Group getObjectAt(ShareState state, int id, int index) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(index >= 0);

      switch(id) {
      case 382:
         return state.getObjectAt(index);
      default:
         return super.getObjectAt(state, id, index);
      }
   }

   public int setObjectIndex(ShareState state, int id, Group object) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(object != null);

      switch(id) {
      case 382:
         // The group must be a UserObject that is also a UserHandle, or the casts throw
         // ClassCastException.
         return state.setObjectIndex((UserHandle)((UserObject)object));
      default:
         return super.setObjectIndex(state, id, object);
      }
   }

   protected void setObjectAt(ShareState state, int id, Group object, int index) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(object != null);

      assert FloatCore.isCodeGenEnabled(index >= 0);

      switch(id) {
      case 382:
         state.setObjectAt((UserObject)object, index);
         break;
      default:
         super.setObjectAt(state, id, object, index);
      }

   }

   protected void setObjectAtWithFlag(ShareState state, int id, Group object, int index, boolean flag) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(object != null);

      assert FloatCore.isCodeGenEnabled(index >= 0);

      switch(id) {
      case 382:
         // The flag is passed to ShareState unchanged. Its meaning rests with the state.
         state.setObjectAtWithFlag((UserObject)object, index, flag);
         break;
      default:
         super.setObjectAtWithFlag(state, id, object, index, flag);
      }

   }

   protected void clearValue(ShareState state, int id) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      switch(id) {
      case 382:
         // ShareState.clearValue takes no id, so the state decides what gets cleared.
         state.clearValue();
         break;
      default:
         super.clearValue(state, id);
      }

   }

   protected void setBinaryValue(ShareState state, int id, BooleanValue2 value) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(value != null);

      switch(id) {
      case 382:
         state.setBinaryValue(value);
         break;
      default:
         super.setBinaryValue(state, id, value);
      }

   }

   protected void setBinaryValueFromStream(ShareState state, int id, BooleanValue2 value) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      assert FloatCore.isCodeGenEnabled(value != null);

      switch(id) {
      case 382:
         state.setBinaryValueFromStream(value);
         break;
      default:
         super.setBinaryValueFromStream(state, id, value);
      }

   }

   public Object invokeMethod(ShareState state, int id, List arguments) {
      assert FloatCore.isCodeGenEnabled(state != null);

      assert FloatCore.isCodeGenEnabled(id != 0);

      switch(id) {
      case 383:
         // Both actions read arguments.get(0), so an empty argument list throws
         // IndexOutOfBoundsException. A null first argument makes toString throw here. Each action
         // returns null as its result.
         state.addAuthorizedUser(arguments.get(0).toString());
         return null;
      case 384:
         state.unauthorizeUser((UserObject)arguments.get(0));
         return null;
      default:
         return super.invokeMethod(state, id, arguments);
      }
   }

   @Override
   public Group createInstance() {
      return this.createShareState();
   }

   @Override
   protected Group createGroup() {
      return this.createState();
   }

   /** The registry of the descriptor types, whose settings these properties follow. */
   private TypeSystem getContext() {
      // initProperties reads its settings list through this schema.
      return getSchema();
   }
}

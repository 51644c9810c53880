/*
 * Module keeps its own classes and enum values in name maps and, for non-zero ids, in id maps,
 * together with a list of relations to other modules. addClass and addValue fill both maps and
 * make the module the item's owner. ModuleRegistry.addModule later copies whatever the maps hold
 * at that moment into its registry-wide tables, so items must be added before the module is
 * registered. Localization is attached lazily: getLocalization asks the registry to attach
 * displays, and the registry calls setLocalization. With assertions enabled, the new resolver's
 * keys are then checked against the module's classes, members and values, and missing parameter
 * labels are saved back.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Module extends Clip2 implements TableView {

	/**
	 * Set and cleared by the owning ModuleRegistry; while it is null, getLocalization does not try
	 * to attach anything.
	 */
	private ModuleRegistry registry;
	/**
	 * Keyed by the class's short name within this module, while the registry prefixes the module
	 * name.
	 */
	private final Map classesByName = new HashMap();
	/**
	 * Holds only classes with a non-zero id; an id of 0 means the class is reachable by name only.
	 */
	private final Map classesById = new HashMap();
	/**
	 * Enum values by short name, with valuesById holding those with a non-zero id; addValue keeps
	 * both in step.
	 */
	private final Map valuesByName = new HashMap();
	private final Map valuesById = new HashMap();
	/**
	 * Holds Relation objects; addRelation asserts at most one relation per target module.
	 */
	private final List relations = new ArrayList();
	/**
	 * Null until attached and again after clearLocalization; TextResolver.NONE when the registry
	 * has no display resolver.
	 */
	private TextResolver localization;


	protected Module( String name ) {
		super( name );
	}


	@Override
	public Module getModule() {
		return this;
	}

	/** The registry of the descriptor types the module's classes derive from. */
	public TypeSystem getTypes() {
		return TypeSystem.INSTANCE;
	}

	@Override
	public ModuleRegistry getRegistry() {
		return registry;
	}

	void setRegistry( ModuleRegistry r ) {
		// Exactly one of the old and new registry must be null, so a call either attaches an
		// unregistered module or detaches a registered one; moving straight from one registry to
		// another fails the check.
		assert Assertions.check( ( r == null ) != ( registry == null ) );
		this.registry = r;
	}

	public List getRelations() {
		return Collections.unmodifiableList( relations );
	}

	/**
	 * Find the relation to a module.
	 *
	 * @param module the target module of the relation
	 * @return the relation, or null if no such relation exist
	 */
	public Relation findRelation ( Module module ) {
		// Targets are compared by identity, so a distinct module object with the same name is not
		// matched.
		for ( Iterator iterator = relations.iterator(); iterator.hasNext(); ) {
			Relation relation = (Relation) iterator.next();
			if ( relation.getTarget() == module )
				return relation;
		}
		return null;
	}

	protected void addRelation( Module module ) {
		assert Assertions.check( module != null );
		// A duplicate target is rejected only when assertions are enabled; otherwise a second
		// Relation is appended and findRelation keeps returning the first.
		assert Assertions.check( findRelation( module ) == null );
		this.relations
				.add( new Relation( module, RelationKind.NORMAL ) );
	}


	public ModuleClass getClass( String name ) {
		return (ModuleClass) classesByName.get( name );
	}

	public ModuleClass getClassById( int id ) {
		// The boxed Integer equals the autoboxed key stored by addClass, so the lookup matches by
		// value.
		return (ModuleClass) classesById.get( new Integer( id ) );
	}

	public Collection getClasses() {
		// Live view of the map, so the registry's snapshot in addModule sees exactly the classes
		// present when it runs.
		return classesByName.values();
	}

	public Collection getValues() {
		return Collections.unmodifiableCollection( valuesByName.values() );
	}

	public EnumSetting2 getValue( String name ) {
		return (EnumSetting2) valuesByName.get( name );
	}

	public EnumSetting2 getValueById( int id ) {
		return (EnumSetting2) valuesById.get( id );
	}

	/**
	 * Classes shadow values: when both share a name, the value cannot be reached through this
	 * method.
	 */
	public Clip2 findAny( String name ) {
		final ModuleClass klass = (ModuleClass) classesByName.get( name );
		if ( klass != null )
			return klass;
		else
			return (Clip2) valuesByName.get( name );
	}

	public Clip2 resolveDefinition( String uri ) {
		// Resolution is handed to ModuleLookup with this module as the starting context.
		return (Clip2) ModuleLookup.resolve(uri,this);
	}

	/**
	 * Preconditions, checked only with assertions: the class has no owner yet, its name is unused
	 * in this module, and a non-zero id is unused.
	 */
	protected void addClass( ModuleClass moduleClass ) {
		assert Assertions.check( moduleClass != null );
		assert Assertions.check( moduleClass.getModule() == null );
		final int id = moduleClass.getId();
		// The message supplier runs only when the check fails, which is when getClassById(id)
		// returns the clashing class, so getLabel has a target.
		assert Assertions.check( id == 0 || getClassById( id ) == null,
				() -> "Class " + moduleClass.getName()
						+ " has same id as class "
						+ getClassById( moduleClass.getId() ).getLabel() );
		assert Assertions.check( getClass( moduleClass.getName() ) == null );
		classesByName.put( moduleClass.getName(), moduleClass );
		if ( id != 0 ) {
			classesById.put( id, moduleClass );
		}
		// The owner is set after both maps hold the class; the assertions that follow confirm that
		// setModule kept this module and that both maps resolve back to the same object.
		moduleClass.setModule( this );
		assert Assertions.check( moduleClass.getModule() == this );
		assert Assertions.check( id == 0 || getClassById( id ) == moduleClass );
		assert Assertions.check( getClass( moduleClass.getName() ) == moduleClass );
	}

	/**
	 * Mirrors addClass for enum values: the same preconditions apply, an id of 0 is kept out of
	 * the id map, and the owner is set last.
	 */
	protected void addValue( EnumSetting2 value ) {
		assert Assertions.check( value != null );
		assert Assertions.check( value.getModule() == null );
		final int id = value.getId();
		assert Assertions.check( id == 0 || getValueById( id ) == null );
		assert Assertions.check( getValue( value.getName() ) == null );
		valuesByName.put( value.getName(), value );
		if ( id != 0 ) {
			valuesById.put( id, value );
		}
		value.setModule( this );
		assert Assertions.check( value.getModule() == this );
		assert Assertions.check( id == 0 || getValueById( id ) == value );
		assert Assertions.check( getValue( value.getName() ) == value );
	}

	public TextResolver createLocalization ( Locale language,
											 IncludeSettings settings )
			throws IOException {
		// loadResources returns true on every path and sits inside the assert, so candidate
		// resource files are key-checked only when assertions are enabled; problems go to
		// reportError instead of failing this assert.
		assert Assertions.check( loadResources ( settings ) );
		// The bundle is looked up by this module's name for the given language and settings.
		return LocalizedResourceBundle.loadNamedDefault( getName(), language,
				settings, true );
	}

	public TextResolver getLocalization () {
		// attachDisplays sets a localization on every module of the registry, this one included,
		// which the next assertion confirms; without a registry the field is returned as it is,
		// possibly null.
		if ( ( this.localization == null ) && ( this.registry != null ) ) {
			registry.attachDisplays();
			assert Assertions.check( this.localization != null );
		}
		return this.localization;
	}

	void setLocalization ( TextResolver localization ) {
		// One localization per attach cycle: clearLocalization must run before a new one can be
		// set.
		assert Assertions.check( this.localization == null );
		assert Assertions.check( localization != null );
		this.localization = localization;
		// checkLocalization returns true on every path, so the key checks run only with assertions
		// enabled and report through logging rather than failing here.
		assert Assertions.check( checkLocalization() );
	}

	void clearLocalization () {
		this.localization = null;
	}

	private boolean checkLocalization () {
		// The NONE resolver is exempt from both the key check and missing-key reporting.
		if ( this.localization != TextResolver.NONE ) {
			checkKeys ( this.localization.getKeys() );
			reportMissingKeys ();
		}
		return true;
	}

	/**
	 * For each parameter of each enum value, builds the label key from the parameter's prefix and
	 * ParameterLabelType.NAME. A key that resolveOrFallback(key, false) cannot resolve is
	 * collected with default text humanized from the name; for example, "max_size" is humanized
	 * from "max size".
	 */
	private void reportMissingKeys () {
		Map missingKeys = new HashMap();
		for ( Iterator iterator = getValues().iterator(); iterator.hasNext(); ) {
			EnumSetting2 value = (EnumSetting2) iterator.next();
			List<ParameterRef> parameters =
					value.getParameters();
			for ( Iterator iterator2 = parameters.iterator(); iterator2
					.hasNext(); ) {
				final ParameterRef parameter = (ParameterRef) iterator2.next();
				final String key = ItemDescriptor.joinName( parameter.getPrefix(), ParameterLabelType.NAME );
				final String value2 = localization.resolveOrFallback( key, false );
				if ( value2 == null )
					missingKeys.put(
							key, ByteEncoder.humanize(
									parameter.getName().replace("_"," ") ) );
			}
		}
		if ( ! missingKeys.isEmpty() ) {
			assert Assertions.report(
					"Missing localization keys for module " + getName() );
			int index = 1;
			// Only a LocalizedResourceBundle can store the collected defaults; for any other
			// resolver the missing keys are reported but not written, and a failed save is logged
			// without stopping anything.
			if ( this.localization instanceof LocalizedResourceBundle ) {
				try {
					( (LocalizedResourceBundle) this.localization )
							.save( missingKeys );
				} catch ( IOException e ) {
					Assertions.log.error( "Error adding missing localization keys", e );
				}
			}
		}
	}

	private boolean loadResources ( IncludeSettings settings ) {
		List resourceFiles = new ArrayList();
		try {
			// An IOException while collecting candidates trips an assertion instead of being
			// rethrown.
			LocaleResources.collectCandidates ( settings, getName(), resourceFiles );
		} catch ( IOException e ) {
			assert Assertions.check( false );
		}
		loadAllResources(resourceFiles);
		return true;
	}

	private void loadAllResources ( List resourceFiles ) {
		for ( Iterator iterator = resourceFiles.iterator(); iterator.hasNext(); ) {
			CacheFile resourceFile = (CacheFile) iterator.next();
			loadResource ( resourceFile );
		}
	}

	/**
	 * A file that cannot be loaded is logged, reported and skipped, so loadAllResources still
	 * checks the remaining files.
	 */
	private void loadResource ( CacheFile resourceFile ) {
		Map data;
		try {
			data = LocaleResources.load ( resourceFile );
		} catch ( IOException e ) {
			String message =
					"Resource file " + resourceFile + " cannot be loaded";
			Assertions.log.error( message, e);
			assert Assertions.report(
					message );
			return;
		}
		checkKeys ( data.keySet());
	}

	private void checkKeys ( Collection keys ) {
		for ( Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
			String key = (String) iterator.next();
			checkKey ( key );
		}
	}

	/**
	 * Accepts keys of two or three dot-separated parts: "Shape.name" names class Shape and field
	 * name, and "Shape.color.name" adds member color. The first part is tried as a class and then
	 * as an enum value; the last part must name a ParameterLabelType.
	 */
	private void checkKey ( String key ) {
		final String[] parts = ByteEncoder.split ( key, "." );
		if ( ( parts.length != 2 ) && ( parts.length != 3 ) ) {
			reportError ( key, "Expected <class>.<member>.<field> or"
										  + " <class>.<field>" );
			return;
		}
		final String klassName = parts[0];
		final ModuleClass klass = getClass ( klassName );
		EnumSetting2 enumerator = null;
		if ( klass == null ) {
			enumerator = getValue( klassName );
			if ( enumerator == null ) {
				reportError ( key, "refers to missing class or enum "
										   + klassName );
				return;
			}
		}
		// A missing member or enum value is reported without returning, so the field part is still
		// checked and one key can yield two errors.
		if ( parts.length == 3 ) {
			final String memberName = parts[1];
			if ( klass != null ) {
				Member member = klass.findMember ( memberName );
				if ( member == null )
					reportError ( key, "refers to missing member "
											   + memberName );
			}
			else {
				// Reaching this branch means the first part matched no class, so the earlier
				// fallback must have found an enum value.
				assert Assertions.check( enumerator != null );
				if ( enumerator.findValue( memberName ) == null )
					reportError ( key, "refers to missing enum value "
											   + memberName );
			}
		}
		final String fieldName = parts[parts.length - 1];
		if ( ParameterLabelType.fromName ( fieldName ) == null )
			reportError ( key, "refers to missing field "
									   + fieldName );
	}

	/**
	 * Every key problem is logged, and with assertions enabled it is also reported.
	 */
	private void reportError ( String key, String message ) {
		final String text =
				"Invalid localization key " + key + " in module "
						+ getName() + ": " + message;
		Assertions.log.error( text );
		assert Assertions.report ( text );
	}

	@Override
	public NamedEntry lookupEntry ( String uri) {
		return resolveDefinition ( uri );
	}

	@Override
	public NamedEntry findEntry ( String name ) {
		return findAny ( name );
	}

	@Override
	public Collection getEntries () {
		// The entries of a module are its relations, not its classes or values.
		return getRelations();
	}

	@Override
	public SymbolTable getTable () {
		// The table of a module is its registry, which is null until the module is registered.
		return getRegistry();
	}

	/**
	 * A module without a name of its own, such as the module a processor sits in.
	 */
	protected Module() {
		this( (String) null );
	}
}

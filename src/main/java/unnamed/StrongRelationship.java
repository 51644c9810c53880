/*
 * A relationship between two module classes whose storage mode is fixed at STRONG; writeTo hands
 * the target group and this relation's id to that group's own writer.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

public class StrongRelationship extends Parameter3 {

    public StrongRelationship( String name, int relationId,
                               ModuleClass klass, ModuleClass targetClass,
                               String prefix, boolean manyToMany, int flags ) {
        super( name, relationId, klass, targetClass, StorageMode.STRONG,
                prefix, manyToMany, flags );
    }

    public void writeTo( Group target ) {
        final Writer writer = target.getWriter();
        writer.write( target, this.getRelationId() );
    }

}

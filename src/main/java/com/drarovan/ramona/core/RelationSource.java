package com.drarovan.ramona.core;

/**
 * The source of the relations of a holder.
 */
public interface RelationSource {
}

/*
 * Shared contract for entities exposing a serializable typed identifier.
 */
package fr.fenritix.asirh.entity;

import java.io.Serializable;

public interface SirhEntity<T> extends Serializable {
    T getId();
}

package fr.fenritix.asirh.constante;

/**
 * Types de population correspondant aux enums stockés dans la base de données
 */
public enum TypePopulation {
    /**
     * Stored by name through EnumType.STRING, so renaming a constant breaks existing rows.
     */
    CADRE_ETAM,
    COMPAGNON
}

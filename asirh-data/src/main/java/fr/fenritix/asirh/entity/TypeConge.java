/*
 * Maps a leave type, a named grouping that sub-types can point to, onto its table; Lombok supplies
 * the accessors, builder and constructors.
 */
package fr.fenritix.asirh.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Entité représentant la table T243TYPECONGE
 */
@Data
@EqualsAndHashCode(of = "id")
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Table(name = "T243TYPECONGE")
@Entity
public class TypeConge implements SirhEntity<Long> {

    private static final long serialVersionUID = -3361828476105478312L;

    /**
     * Filled by the database identity column on insert, so it stays null until the entity is
     * saved; equality and hash code use this field alone.
     */
    @Id
    @Column(name = "NEC_243")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "NOM_243")
    private String nom;

    @Column(name = "DES_243")
    private String description;

    @Column(name = "NUMORDREAFF_243")
    private Integer ordreAffichage;

}

/*
 * JPA entity for table T242SOUSTYPECONGE, a leave sub-type with a unique code, a name, a
 * description and an integer order. Each sub-type belongs to one TypeConge. Conge rows reference
 * it through the sousTypeConge field of their composite key. Equality uses only the generated id.
 */
package fr.fenritix.asirh.entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * toString leaves out conges and typeConge, so printing a sub-type does not traverse its
 * relations.
 */
@Data
@EqualsAndHashCode(of = "id")
@ToString(of = {"id", "code", "nom", "description", "ordreAffichage"})
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Table(name = "T242SOUSTYPECONGE")
@Entity
public class SousTypeConge implements SirhEntity<Long> {

    private static final long serialVersionUID = 162480605888127056L;

    @Id
    @Column(name = "NEC_242")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "COD_242", unique = true)
    private String code;

    @Column(name = "NOM_242")
    private String nom;

    @Column(name = "DES_242")
    private String description;

    @Column(name = "NUMORDREAFF_242")
    private Integer ordreAffichage;

    // Deleting a sub-type deletes its Conge rows, and a Conge dropped from this list is deleted as
    // an orphan.
    @OneToMany(mappedBy = "id.sousTypeConge", cascade = CascadeType.REMOVE, orphanRemoval = true)
    private List<Conge> conges;

    // No cascade here, so the referenced TypeConge must already exist when a sub-type is saved.
    @ManyToOne
    @JoinColumn(name = "NECTYPECONGE_243_242")
    private TypeConge typeConge;

}

/*
 * Embeddable composite primary key of T241CONGE, built from two foreign keys, one to the leave
 * sub-type and one to the collaborator. Lombok equality compares both referenced entities, which
 * themselves compare only by id.
 */
package fr.fenritix.asirh.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.ForeignKey;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Classe représentant l'index primaire de la table T241CONGE
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Embeddable
public class CongeId implements Serializable {

    private static final long serialVersionUID = -8098624558276169254L;

    /**
     * Also the target of SousTypeConge.conges through the path id.sousTypeConge.
     */
    @ManyToOne
    @JoinColumn(name = "NECSSTYPCONGE_242_241", foreignKey = @ForeignKey(name = "T241_CONGE_SOUSTYPE"))
    private SousTypeConge sousTypeConge;

    @ManyToOne
    @JoinColumn(name = "NECCOLAB_240_241", foreignKey = @ForeignKey(name = "T241_CONGE_COLLAB"))
    private Collaborateur collaborateur;

}

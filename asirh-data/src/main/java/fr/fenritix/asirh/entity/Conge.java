/*
 * JPA entity for table T241CONGE, holding a numeric counter and a situation date for one leave
 * sub-type of one collaborator.
 */
package fr.fenritix.asirh.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Entité représentant la table T241CONGE
 */
@Data
@EqualsAndHashCode(of = "id")
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "T241CONGE")
@Entity
public class Conge implements SirhEntity<CongeId> {

    private static final long serialVersionUID = 526737111211922860L;

    /**
     * The composite key makes each collaborator and sub-type pair unique, and equality depends on
     * this key alone.
     */
    @EmbeddedId
    private CongeId id;

    @Column(name = "NUMCOMPTEUR_241")
    private Double compteur;

    @Column(name = "DATSITU_241")
    private Date dateSituation;

}

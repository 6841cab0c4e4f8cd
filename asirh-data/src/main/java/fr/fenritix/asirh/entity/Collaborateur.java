/*
 * JPA entity for table T240COLLAB, describing one collaborator with a self-referencing manager
 * hierarchy and the leave counters tied to it. The manager link and its inverse collaborator list
 * form a cycle between rows of the same table. The leave rows are owned through the collaborator
 * field of each Conge's composite key. Equality and hash code use only the generated id, so two
 * unsaved instances, both with a null id, compare equal.
 */
package fr.fenritix.asirh.entity;

import fr.fenritix.asirh.constante.TypePopulation;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.ForeignKey;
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
 * toString lists only scalar fields, so printing an entity never walks the manager/collaborateurs
 * cycle or the conges collection.
 */
@Data
@EqualsAndHashCode(of = "id")
@ToString(of = {"id", "matricule", "nom", "prenom", "loginAD", "population", "titre"})
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "T240COLLAB")
@Entity
public class Collaborateur implements SirhEntity<Long> {

    private static final long serialVersionUID = 8263953996982969854L;
    @Id
    @Column(name = "NEC_240")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "CODMATRICULE_240", unique = true)
    private String matricule;

    @Column(name = "NOM_240")
    private String nom;

    @Column(name = "PREN_240")
    private String prenom;

    @Column(name = "LOGAD_240", unique = true, nullable = true)
    private String loginAD;

    // Stored as the enum constant's name, so renaming a TypePopulation constant leaves existing
    // rows unreadable.
    @Column(name = "CODPOPU_240")
    @Enumerated(EnumType.STRING)
    private TypePopulation population;

    @Column(name = "TITR_240")
    private String titre;

    // Inverse side of the manager link: adding to this collection alone changes no column, and
    // only setting manager on the subordinate does.
    @OneToMany(mappedBy = "manager")
    private Collection<Collaborateur> collaborateurs;

    // Persisting or merging a collaborator cascades to its manager, so a new manager object is
    // saved along with its subordinate.
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumn(name = "NECMANAGER_240_240", foreignKey = @ForeignKey(name = "T240_COLLAB_MANAGER"))
    private Collaborateur manager;

    // Owned by the collaborateur field inside Conge's embedded id; every operation cascades, and a
    // Conge removed from this collection is deleted.
    @OneToMany(mappedBy = "id.collaborateur", cascade = CascadeType.ALL, orphanRemoval = true)
    private Collection<Conge> conges;
}

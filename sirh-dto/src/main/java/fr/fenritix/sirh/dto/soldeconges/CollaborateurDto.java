/*
 * Collaborator data holder; Lombok generates accessors, equality, both constructors and a builder.
 */
package fr.fenritix.sirh.dto.soldeconges;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CollaborateurDto{

	private Long id;
	private String matricule;
	private String nom;
	private String prenom;
	private String loginAD;
	private String population;
	private String titre;
	/**
	 * The manager is referenced by both id and matricule rather than by a nested object.
	 */
	private Long managerId;
	private String matriculeManager;
	

}

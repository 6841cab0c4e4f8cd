/*
 * Carries one collaborator's identity fields; Lombok generates accessors, a builder, and no-arg
 * and all-arg constructors.
 */
package fr.fenritix.sirh.dto.soldeconges.save;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CollaborateurSaveDto {

	private String matricule;

	private String nom;

	private String prenom;

	private String loginAD;

	private String population;

	private String titre;

	/**
	 * Holds the manager as a matricule string, not a nested object.
	 */
	private String matriculeManager;
}

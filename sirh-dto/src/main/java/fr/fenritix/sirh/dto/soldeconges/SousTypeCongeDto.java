/*
 * Leave sub-type as sent to clients, with its parent type nested so the JSON reads
 * sousTypeConge.typeConge.nom.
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
public class SousTypeCongeDto {

	private Long id;
	private String code;
	private String nom;
	private String description;
	private Integer ordreAffichage;
	private TypeCongeDto typeConge;

}

/*
 * Plain data copy of a leave type, nested inside sub-type DTOs; Lombok generates accessors and
 * builder.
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
public class TypeCongeDto {

	private Long id;
	private String nom;
	private String description;
	private Integer ordreAffichage;

}

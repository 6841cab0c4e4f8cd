/*
 * Leave balance that pairs one collaborator with their leave counters; Lombok supplies the
 * accessors and builder.
 */
package fr.fenritix.sirh.dto.soldeconges;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SoldeCongesDto {
	
	private CollaborateurDto collaborateur;
	private List<CongeDto> conges;

}

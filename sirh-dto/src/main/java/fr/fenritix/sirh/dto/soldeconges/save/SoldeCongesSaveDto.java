/*
 * Pairs one collaborator with a list of counter entries so both travel as a single payload.
 */
package fr.fenritix.sirh.dto.soldeconges.save;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SoldeCongesSaveDto {

	private CollaborateurSaveDto collaborateur;

	private List<CongeSaveDto> conges;

}

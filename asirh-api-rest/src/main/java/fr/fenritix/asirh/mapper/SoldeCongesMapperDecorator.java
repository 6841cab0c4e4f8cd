package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.sirh.dto.soldeconges.CollaborateurDto;
import fr.fenritix.sirh.dto.soldeconges.CongeDto;
import fr.fenritix.sirh.dto.soldeconges.SoldeCongesDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.CollectionUtils;

/**
 * Builds SoldeCongesDto by hand through the constructor. Each conge and then the collaborateur are
 * converted by the delegate. soldeConges must not be null, since its getters are called directly.
 */
public abstract class SoldeCongesMapperDecorator implements SoldeCongesMapper {

	/**
	 * This private field is separate from the subclass's field of the same name. Both receive the
	 * bean qualified "delegate".
	 */
	@Autowired
	@Qualifier("delegate")
	private SoldeCongesMapper delegate;

	@Override
	public SoldeCongesDto soldeCongesToSoldeCongesDto(SoldeConges soldeConges) {

		CollaborateurDto collaborateurDto = null;
		
		// Starting from an empty list means a null or empty conges collection yields an empty
		// list, never null.
		List<CongeDto> congesDto = new ArrayList<>();
		if(!CollectionUtils.isEmpty(soldeConges.getConges())) {
			for (Conge conge : soldeConges.getConges()) {
				// Calls the delegate directly, so any override of congeToCongeDto in a subclass is
				// bypassed here.
				congesDto.add(delegate.congeToCongeDto(conge));
			}
		}

		collaborateurDto = delegate.collaborateurToCollaborateurDto(soldeConges.getCollaborateur());

		return new SoldeCongesDto(collaborateurDto, congesDto);
	}


}

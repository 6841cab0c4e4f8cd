package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.sirh.dto.soldeconges.save.CongeSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.SoldeCongesSaveDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Builds the SoldeConges entity to save from the request DTO. The delegate maps the collaborateur
 * and each conge, and this class then sets the links that mapping leaves out: it drops an empty
 * manager and ties each conge's id back to the collaborateur. Both the DTO and its collaborateur
 * must be non-null, since both are dereferenced.
 */
public abstract class SoldeCongesSaveMapperDecorator implements SoldeCongesSaveMapper {

	@Autowired
	@Qualifier("delegate")
	private SoldeCongesSaveMapper delegate;

	@Override
	public SoldeConges soldeCongesSaveDtoToSoldeConges(SoldeCongesSaveDto soldeCongesSaveDto) {

		Collaborateur collaborateur = delegate.collaborateurSaveDtoToCollaborateur(soldeCongesSaveDto.getCollaborateur());
		// The delegate creates a manager object for every collaborateur it maps, so a null or
		// empty matricule would leave a manager with no key. Setting it to null removes that
		// manager.
		if(collaborateur.getManager() != null && StringUtils.isEmpty(collaborateur.getManager().getMatricule())) {
			collaborateur.setManager(null);
		}

		List<Conge> conges = new ArrayList<>();
		if(!CollectionUtils.isEmpty(soldeCongesSaveDto.getConges())) {
			
			for (CongeSaveDto congeSaveDto : soldeCongesSaveDto.getConges()) {
				Conge conge = delegate.congeSaveDtoToConge(congeSaveDto);
				// Relies on the delegate creating a CongeId for every conge it maps. The owning
				// collaborateur is stored in that id next to the sub-type.
				conge.getId().setCollaborateur(collaborateur);
				conges.add(conge);
			}
		}
		
		// The builder always sets this conges list, which may be empty, together with the fixed-up
		// collaborateur.
		return SoldeConges.builder()
				.collaborateur(collaborateur)
				.conges(conges)
				.build();
	}


}

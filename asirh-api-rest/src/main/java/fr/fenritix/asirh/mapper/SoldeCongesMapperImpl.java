/*
 * Concrete, @Primary SoldeCongesMapper bean. It inherits the decorated soldeCongesToSoldeCongesDto
 * and forwards the other three conversions unchanged to the bean qualified "delegate". Unqualified
 * injection of SoldeCongesMapper therefore receives this class.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.sirh.dto.soldeconges.CollaborateurDto;
import fr.fenritix.sirh.dto.soldeconges.CongeDto;
import fr.fenritix.sirh.dto.soldeconges.SousTypeCongeDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

//Custom mapper for global object to do mapping from Object to Dto object
@Component
@Primary
public class SoldeCongesMapperImpl extends SoldeCongesMapperDecorator implements SoldeCongesMapper {

	/**
	 * The parent's delegate field is private, so this class needs its own injected copy to forward
	 * calls.
	 */
	@Autowired
	@Qualifier("delegate")
	private SoldeCongesMapper delegate;

	@Override
	public CollaborateurDto collaborateurToCollaborateurDto(Collaborateur collaborateur) {
		return delegate.collaborateurToCollaborateurDto(collaborateur);
	}

	@Override
	public SousTypeCongeDto sousTypeCongeToSousTypeCongeDto(SousTypeConge sousTypeConge) {
		return delegate.sousTypeCongeToSousTypeCongeDto(sousTypeConge);
	}

	/**
	 * The parent's soldeCongesToSoldeCongesDto calls delegate.congeToCongeDto itself, so this
	 * override is not on that path.
	 */
	@Override
	public CongeDto congeToCongeDto(Conge conge) {
		return delegate.congeToCongeDto(conge);
	}

}

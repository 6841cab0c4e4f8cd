/*
 * @Primary SoldeCongesSaveMapper bean. The whole-balance conversion comes from the inherited
 * decorator, while the collaborateur and conge conversions forward straight to the bean qualified
 * "delegate".
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.sirh.dto.soldeconges.save.CollaborateurSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.CongeSaveDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

//Make the conversion for array items
@Component
@Primary
public class SoldeCongesSaveMapperImpl extends SoldeCongesSaveMapperDecorator implements SoldeCongesSaveMapper {

	/**
	 * Separate from the parent's private delegate field, although both receive the same qualified
	 * bean.
	 */
	@Autowired
	@Qualifier("delegate")
	private SoldeCongesSaveMapper delegate;

	@Override
	public Collaborateur collaborateurSaveDtoToCollaborateur(CollaborateurSaveDto collaborateur) {
		return delegate.collaborateurSaveDtoToCollaborateur(collaborateur);
	}

	@Override
	public Conge congeSaveDtoToConge(CongeSaveDto conge) {
		return delegate.congeSaveDtoToConge(conge);
	}

}

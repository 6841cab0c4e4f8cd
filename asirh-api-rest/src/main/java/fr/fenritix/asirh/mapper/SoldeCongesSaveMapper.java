/*
 * Declares the DTO-to-entity conversions used when saving a leave balance. The nested targets
 * manager.matricule and id.sousTypeConge.code lead SoldeCongesSaveMapperImpl_ to create the
 * intermediate manager, id and sub-type objects that hold those keys.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.sirh.dto.soldeconges.save.CollaborateurSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.CongeSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.SoldeCongesSaveDto;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;

//dto to Object conversion for all attributes
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE, componentModel = "spring")
public interface SoldeCongesSaveMapper {

	/**
	 * Only the manager's matricule is carried over. The manager entity is otherwise empty.
	 */
	@Mapping(source = "collaborateur.matriculeManager", target = "manager.matricule")
	Collaborateur collaborateurSaveDtoToCollaborateur(CollaborateurSaveDto collaborateur);

	@Mappings({ 
	    // The sub-type is identified by its code alone, placed inside the conge's composite id.
	    @Mapping(source = "conge.codeSousTypeConge", target = "id.sousTypeConge.code") 
	}) 
	Conge congeSaveDtoToConge(CongeSaveDto conge);

	SoldeConges soldeCongesSaveDtoToSoldeConges(SoldeCongesSaveDto soldeCongesDto);

}

/*
 * Declares the entity-to-DTO conversions for leave balances. Unmapped target properties are
 * ignored, and TypeCongeMapper is listed for the leave types nested in sub-types. The concrete
 * work is done by SoldeCongesMapperImpl_ and wrapped by SoldeCongesMapperDecorator.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.sirh.dto.soldeconges.CollaborateurDto;
import fr.fenritix.sirh.dto.soldeconges.CongeDto;
import fr.fenritix.sirh.dto.soldeconges.SoldeCongesDto;
import fr.fenritix.sirh.dto.soldeconges.SousTypeCongeDto;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE, componentModel = "spring", uses = { TypeCongeMapper.class })
public interface SoldeCongesMapper  {

	@Mappings({ 
	    // Flattens the manager onto the collaborator's DTO as two plain fields. A collaborator
	    // without a manager gets nulls, not an error.
	    @Mapping(source = "collaborateur.manager.matricule", target = "matriculeManager"),
	    @Mapping(source = "collaborateur.manager.id", target = "managerId") 
	}) 
	CollaborateurDto collaborateurToCollaborateurDto(Collaborateur collaborateur);

	SousTypeCongeDto sousTypeCongeToSousTypeCongeDto(SousTypeConge sousTypeConge);

	@Mappings({ 
	    // Conge keeps its sub-type inside its composite id, so the source path goes through id.
	    @Mapping(source = "conge.id.sousTypeConge", target = "sousTypeConge") 
	}) 
	CongeDto congeToCongeDto(Conge conge);

	SoldeCongesDto soldeCongesToSoldeCongesDto(SoldeConges soldeConges);

}

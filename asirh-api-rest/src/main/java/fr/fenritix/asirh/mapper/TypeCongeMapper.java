/*
 * Declares a Spring-managed MapStruct mapping between the TypeConge entity and TypeCongeDto, in
 * both directions; target properties with no matching source are ignored.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.TypeConge;
import fr.fenritix.sirh.dto.soldeconges.TypeCongeDto;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface TypeCongeMapper
{
    TypeCongeDto typeCongeToTypeCongeDto(TypeConge typeConge);
    /**
     * The reverse mapping reuses the forward mapping's configuration, inverted.
     */
    @InheritInverseConfiguration
    TypeConge typeCongeDtoToTypeConge(TypeCongeDto typeCongeDto);
}

/*
 * Spring component that converts between TypeConge and TypeCongeDto by copying id, name,
 * description and display order field by field, in both directions.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.TypeConge;
import fr.fenritix.sirh.dto.soldeconges.TypeCongeDto;

import org.springframework.stereotype.Component;

@Component
public class TypeCongeMapperImpl implements TypeCongeMapper
{

    @Override
    public TypeCongeDto typeCongeToTypeCongeDto( TypeConge typeConge )
    {
        // A null entity maps to a null DTO instead of failing, so callers can pass optional
        // associations straight through.
        if ( typeConge == null )
        {
            return null;
        }

        // A new DTO is built on each call, so later changes to it do not touch the entity.
        TypeCongeDto typeCongeDto = new TypeCongeDto();

        typeCongeDto.setId( typeConge.getId() );
        typeCongeDto.setNom( typeConge.getNom() );
        typeCongeDto.setDescription( typeConge.getDescription() );
        typeCongeDto.setOrdreAffichage( typeConge.getOrdreAffichage() );

        return typeCongeDto;
    }

    @Override
    public TypeConge typeCongeDtoToTypeConge( TypeCongeDto typeCongeDto )
    {
        // Same null rule as the forward direction: a null DTO yields a null entity.
        if ( typeCongeDto == null )
        {
            return null;
        }

        // The entity is built detached with the DTO's id, so persistence code treats it as
        // existing or new depending on that id.
        TypeConge typeConge = new TypeConge();

        typeConge.setId( typeCongeDto.getId() );
        typeConge.setNom( typeCongeDto.getNom() );
        typeConge.setDescription( typeCongeDto.getDescription() );
        typeConge.setOrdreAffichage( typeCongeDto.getOrdreAffichage() );

        return typeConge;
    }
}

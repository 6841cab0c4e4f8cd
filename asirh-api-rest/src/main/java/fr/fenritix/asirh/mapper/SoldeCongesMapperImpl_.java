/*
 * Copies entity fields into DTOs field by field, as the bean qualified "delegate" that the
 * decorated mapper calls. Every public method returns null for a null input. The private helpers
 * walk nested paths such as collaborateur.manager.matricule or conge.id.sousTypeConge and return
 * null at the first missing link. soldeCongesToSoldeCongesDto composes the rest: it maps the
 * collaborateur first, then each conge through congeToCongeDto, which in turn maps the conge's
 * sub-type, whose leave type goes through TypeCongeMapper.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.CongeId;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.sirh.dto.soldeconges.CollaborateurDto;
import fr.fenritix.sirh.dto.soldeconges.CongeDto;
import fr.fenritix.sirh.dto.soldeconges.SoldeCongesDto;
import fr.fenritix.sirh.dto.soldeconges.SousTypeCongeDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

//Delegate mapper class
//Will do the conversion for all attributes from Object to Dto-Object
@Component
@Qualifier("delegate")
public class SoldeCongesMapperImpl_ implements SoldeCongesMapper {

    /**
     * Used only for the leave type nested inside each sub-type.
     */
    @Autowired
    private TypeCongeMapper typeCongeMapper;

    @Override
    public CollaborateurDto collaborateurToCollaborateurDto(Collaborateur collaborateur) {
        if ( collaborateur == null ) {
            return null;
        }

        CollaborateurDto collaborateurDto = new CollaborateurDto();

        // The manager fields come from null-safe helpers, so a collaborateur without a manager
        // gets null matriculeManager and managerId.
        collaborateurDto.setMatriculeManager( collaborateurManagerMatricule( collaborateur ) );
        collaborateurDto.setManagerId( collaborateurManagerId( collaborateur ) );
        collaborateurDto.setId( collaborateur.getId() );
        collaborateurDto.setMatricule( collaborateur.getMatricule() );
        collaborateurDto.setNom( collaborateur.getNom() );
        collaborateurDto.setPrenom( collaborateur.getPrenom() );
        collaborateurDto.setLoginAD( collaborateur.getLoginAD() );
        // Population is sent as the enum constant's name. When it is absent, the DTO field is left
        // unset.
        if ( collaborateur.getPopulation() != null ) {
            collaborateurDto.setPopulation( collaborateur.getPopulation().name() );
        }
        collaborateurDto.setTitre( collaborateur.getTitre() );

        return collaborateurDto;
    }

    @Override
    public SousTypeCongeDto sousTypeCongeToSousTypeCongeDto(SousTypeConge sousTypeConge) {
        if ( sousTypeConge == null ) {
            return null;
        }

        SousTypeCongeDto sousTypeCongeDto = new SousTypeCongeDto();

        sousTypeCongeDto.setId( sousTypeConge.getId() );
        sousTypeCongeDto.setCode( sousTypeConge.getCode() );
        sousTypeCongeDto.setNom( sousTypeConge.getNom() );
        sousTypeCongeDto.setDescription( sousTypeConge.getDescription() );
        sousTypeCongeDto.setOrdreAffichage( sousTypeConge.getOrdreAffichage() );
        sousTypeCongeDto.setTypeConge( typeCongeMapper.typeCongeToTypeCongeDto( sousTypeConge.getTypeConge() ) );

        return sousTypeCongeDto;
    }

    @Override
    public CongeDto congeToCongeDto(Conge conge) {
        if ( conge == null ) {
            return null;
        }

        CongeDto congeDto = new CongeDto();

        // The sub-type is read through the composite id. A conge with no id, or an id without a
        // sub-type, ends up with a null sousTypeConge.
        congeDto.setSousTypeConge( sousTypeCongeToSousTypeCongeDto( congeIdSousTypeConge( conge ) ) );
        congeDto.setCompteur( conge.getCompteur() );
        congeDto.setDateSituation( conge.getDateSituation() );

        return congeDto;
    }

    @Override
    public SoldeCongesDto soldeCongesToSoldeCongesDto(SoldeConges soldeConges) {
        if ( soldeConges == null ) {
            return null;
        }

        SoldeCongesDto soldeCongesDto = new SoldeCongesDto();

        soldeCongesDto.setCollaborateur( collaborateurToCollaborateurDto( soldeConges.getCollaborateur() ) );
        List<CongeDto> list = congeCollectionToCongeDtoList( soldeConges.getConges() );
        // A null conges collection skips the setter instead of writing null. An empty one sets an
        // empty list.
        if ( list != null ) {
            soldeCongesDto.setConges( list );
        }

        return soldeCongesDto;
    }

    /**
     * Walks collaborateur, then manager, then matricule. For example, a collaborateur whose
     * manager has matricule M1 yields M1, and one without a manager yields null.
     */
    private String collaborateurManagerMatricule(Collaborateur collaborateur) {
        if ( collaborateur == null ) {
            return null;
        }
        Collaborateur manager = collaborateur.getManager();
        if ( manager == null ) {
            return null;
        }
        String matricule = manager.getMatricule();
        if ( matricule == null ) {
            return null;
        }
        return matricule;
    }

    /**
     * Same walk as the matricule helper, ending at the manager's Long id.
     */
    private Long collaborateurManagerId(Collaborateur collaborateur) {
        if ( collaborateur == null ) {
            return null;
        }
        Collaborateur manager = collaborateur.getManager();
        if ( manager == null ) {
            return null;
        }
        Long id = manager.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Null-safe walk from conge through its CongeId to the sub-type stored there.
     */
    private SousTypeConge congeIdSousTypeConge(Conge conge) {
        if ( conge == null ) {
            return null;
        }
        CongeId id = conge.getId();
        if ( id == null ) {
            return null;
        }
        SousTypeConge sousTypeConge = id.getSousTypeConge();
        if ( sousTypeConge == null ) {
            return null;
        }
        return sousTypeConge;
    }

    /**
     * Keeps the input's iteration order and size. Each element maps to exactly one entry, and null
     * elements become null entries because congeToCongeDto returns null for them.
     */
    protected List<CongeDto> congeCollectionToCongeDtoList(Collection<Conge> collection) {
        if ( collection == null ) {
            return null;
        }

        List<CongeDto> list = new ArrayList<CongeDto>();
        for ( Conge conge : collection ) {
            list.add( congeToCongeDto( conge ) );
        }

        return list;
    }
}

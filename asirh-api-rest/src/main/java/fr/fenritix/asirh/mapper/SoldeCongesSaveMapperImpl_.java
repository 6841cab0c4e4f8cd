/*
 * Copies save DTOs into new entities field by field, as the bean qualified "delegate". Each public
 * method returns null for a null input. Otherwise, nested targets get fresh intermediate objects,
 * so a mapped collaborateur always has a manager and a mapped conge always has an id holding a
 * sub-type, each carrying only a key value from the DTO. No id is copied for the collaborateur
 * itself.
 */
package fr.fenritix.asirh.mapper;

import fr.fenritix.asirh.constante.TypePopulation;
import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.CongeId;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.sirh.dto.soldeconges.save.CollaborateurSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.CongeSaveDto;
import fr.fenritix.sirh.dto.soldeconges.save.SoldeCongesSaveDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

//Delegate mapper doing the attribute conversion from save Dto to Object
@Component
@Qualifier("delegate")
public class SoldeCongesSaveMapperImpl_ implements SoldeCongesSaveMapper {

    @Override
    public Collaborateur collaborateurSaveDtoToCollaborateur(CollaborateurSaveDto collaborateur) {
        if ( collaborateur == null ) {
            return null;
        }

        Collaborateur collaborateur_ = new Collaborateur();

        // The manager is created even when matriculeManager is null. That is why the decorator
        // clears managers whose matricule is empty.
        Collaborateur manager = new Collaborateur();
        collaborateur_.setManager( manager );
        manager.setMatricule( collaborateur.getMatriculeManager() );

        collaborateur_.setMatricule( collaborateur.getMatricule() );
        collaborateur_.setNom( collaborateur.getNom() );
        collaborateur_.setPrenom( collaborateur.getPrenom() );
        collaborateur_.setLoginAD( collaborateur.getLoginAD() );
        if ( collaborateur.getPopulation() != null ) {
            // Enum.valueOf throws IllegalArgumentException when the text does not match a
            // TypePopulation constant name exactly, case included.
            collaborateur_.setPopulation( Enum.valueOf( TypePopulation.class, collaborateur.getPopulation() ) );
        }
        collaborateur_.setTitre( collaborateur.getTitre() );

        return collaborateur_;
    }

    @Override
    public Conge congeSaveDtoToConge(CongeSaveDto conge) {
        if ( conge == null ) {
            return null;
        }

        Conge conge_ = new Conge();

        // The sub-type is a new object keyed only by its code. Nothing here looks up an existing
        // one.
        CongeId id = new CongeId();
        SousTypeConge sousTypeConge = new SousTypeConge();
        conge_.setId( id );
        id.setSousTypeConge( sousTypeConge );
        sousTypeConge.setCode( conge.getCodeSousTypeConge() );

        conge_.setCompteur( conge.getCompteur() );
        // Compteur and dateSituation are copied as they are, with no conversion.
        conge_.setDateSituation( conge.getDateSituation() );

        return conge_;
    }

    @Override
    public SoldeConges soldeCongesSaveDtoToSoldeConges(SoldeCongesSaveDto soldeCongesDto) {
        if ( soldeCongesDto == null ) {
            return null;
        }

        SoldeConges soldeConges = new SoldeConges();

        // This un-decorated path keeps the manager object even when its matricule is empty, and
        // leaves each conge's id without a collaborateur.
        soldeConges.setCollaborateur( collaborateurSaveDtoToCollaborateur( soldeCongesDto.getCollaborateur() ) );
        Collection<Conge> collection = congeSaveDtoListToCongeCollection( soldeCongesDto.getConges() );
        // A null conges list skips setConges, leaving whatever value the entity already holds.
        if ( collection != null ) {
            soldeConges.setConges( collection );
        }

        return soldeConges;
    }

    /**
     * Keeps the list's order. Null elements become null entries because congeSaveDtoToConge
     * returns null for them.
     */
    protected Collection<Conge> congeSaveDtoListToCongeCollection(List<CongeSaveDto> list) {
        if ( list == null ) {
            return null;
        }

        Collection<Conge> collection = new ArrayList<Conge>();
        for ( CongeSaveDto congeSaveDto : list ) {
            collection.add( congeSaveDtoToConge( congeSaveDto ) );
        }

        return collection;
    }
}

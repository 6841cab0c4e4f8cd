/*
 * Reads and writes a collaborator's leave balance, a SoldeConges that pairs a Collaborateur with
 * its Conge set. Readers find the collaborator by matricule or by the current authenticated user's
 * login, failing with EntityNotFoundException and a localized message when none matches; manager
 * variants return one balance per team member. save resolves each leave's sub-type by code, checks
 * that the AD login belongs to no other matricule, merges the incoming collaborator with the
 * stored one, then persists it. Repository access runs in Spring transactions, read-only except in
 * save.
 */
package fr.fenritix.asirh.service;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.asirh.exception.FailureException;
import fr.fenritix.asirh.repository.CollaborateurRepository;
import fr.fenritix.asirh.repository.SousTypeCongeRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityNotFoundException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Class-level read-only transaction applies to every public method unless overridden, as save
 * does.
 */
@Service
@Transactional(readOnly = true)
public class SoldeCongesService
{
    @Autowired
    private SousTypeCongeRepository sousTypeCongeRepository;

    @Autowired
    private CollaborateurRepository collaborateurRepository;

    @Autowired
    private I18nService i18nService;

    public SoldeConges getSoldeCongesParMatricule( String matricule )
    {
        Collaborateur collaborateur = collaborateurRepository.findByMatricule( matricule );
        if ( collaborateur == null )
        {
            throw new EntityNotFoundException( i18nService.getMessage( "matricule.notfound", matricule ) );
        }
        return getSoldeConges( collaborateur );
    }

    public SoldeConges getSoldeConges()
    {
        // The authenticated principal's name is taken as the AD login, matching how
        // UserDetailsServiceImpl looks users up.
        String loginAD = SecurityContextHolder.getContext().getAuthentication().getName();
        Collaborateur collaborateur = collaborateurRepository.findByLoginAD( loginAD );
        if ( collaborateur == null )
        {
            throw new EntityNotFoundException( i18nService.getMessage( "loginad.notfound", loginAD ) );
        }
        return getSoldeConges( collaborateur );
    }

    /**
     * Returns the balances of the collaborator's direct reports, not their own; an empty list if
     * they have none.
     */
    public List<SoldeConges> getSoldeCongesProfileManagerParMatricule( String matricule )
    {
        Collaborateur collaborateur = collaborateurRepository.findByMatricule( matricule );
        if ( collaborateur == null )
        {
            throw new EntityNotFoundException( i18nService.getMessage( "matricule.notfound", matricule ) );
        }
        return getSoldeCongesProfileManager( collaborateur );
    }

    public List<SoldeConges> getSoldeCongesProfileManager()
    {
        String loginAD = SecurityContextHolder.getContext().getAuthentication().getName();
        Collaborateur collaborateur = collaborateurRepository.findByLoginAD( loginAD );
        if ( collaborateur == null )
        {
            throw new EntityNotFoundException( i18nService.getMessage( "loginad.notfound", loginAD ) );
        }
        return getSoldeCongesProfileManager( collaborateur );
    }

    /**
     * Overrides the class default to allow writes; all saves below commit or roll back together.
     */
    @Transactional
    public SoldeConges save( SoldeConges soldeConges )
    {
        for ( Conge conge : soldeConges.getConges() )
        {
            // Lookup ignores case, so an incoming code "rtt" reuses a stored "RTT" sub-type rather
            // than creating a second one.
            SousTypeConge sousTypeConge = sousTypeCongeRepository
                    .findByCodeIgnoreCase( conge.getId().getSousTypeConge().getCode() );
            if ( sousTypeConge == null )
            {
                // Unknown codes are saved as new sub-types first, so each Conge key points at a
                // persisted sub-type before the collaborator is saved.
                sousTypeConge = conge.getId().getSousTypeConge();
                sousTypeConge = sousTypeCongeRepository.save( sousTypeConge );
            }
            conge.getId().setSousTypeConge( sousTypeConge );
        }

        Collaborateur collaborateur = soldeConges.getCollaborateur();

        // Checked before merging and saving, so a duplicate login aborts the transaction with
        // nothing written for the collaborator.
        verificationUniciteLoginAd( collaborateur );

        miseAJourCollaborateur( collaborateur, soldeConges.getConges() );

        // The returned balance is built from the saved instance, so it carries the generated or
        // reused id and the merged leave set.
        collaborateur = collaborateurRepository.save( collaborateur );
        return SoldeConges.builder().collaborateur( collaborateur ).conges( collaborateur.getConges() ).build();
    }

    /**
     * Merges the incoming collaborator into the stored record with the same matricule: empty or
     * null fields take the stored values, and the leave set becomes incoming plus stored leaves.
     */
    private void miseAJourCollaborateur( Collaborateur collaborateur, Collection<Conge> nouveauxConges )
    {
        Collaborateur collaborateurExistant = collaborateurRepository.findByMatricule( collaborateur.getMatricule() );
        if ( collaborateurExistant != null )
        {
            // Reprise des informations non renseignées depuis le collaborateur existant
            collaborateur.setId( collaborateurExistant.getId() );
            if ( StringUtils.isEmpty( collaborateur.getNom() ) )
            {
                collaborateur.setNom( collaborateurExistant.getNom() );
            }
            if ( StringUtils.isEmpty( collaborateur.getPrenom() ) )
            {
                collaborateur.setPrenom( collaborateurExistant.getPrenom() );
            }
            if ( StringUtils.isEmpty( collaborateur.getTitre() ) )
            {
                collaborateur.setTitre( collaborateurExistant.getTitre() );
            }
            if ( StringUtils.isEmpty( collaborateur.getLoginAD() ) )
            {
                collaborateur.setLoginAD( collaborateurExistant.getLoginAD() );
            }
            if ( collaborateur.getPopulation() == null )
            {
                collaborateur.setPopulation( collaborateurExistant.getPopulation() );
            }
            if ( collaborateur.getManager() == null )
            {
                collaborateur.setManager( collaborateurExistant.getManager() );
            }

            // A fresh set is used so the stored collection is not altered. New leaves are added
            // first; if a stored leave is equal to a new one, HashSet keeps the new one and drops
            // the stored one.
            collaborateur.setConges( new HashSet<Conge>() );
            collaborateur.getConges().addAll( nouveauxConges );
            collaborateur.getConges().addAll( collaborateurExistant.getConges() );
        }
        else
        {
            // With no stored record the incoming collection is used directly as the leave set.
            collaborateur.setConges( nouveauxConges );
        }

        // A manager without an id is taken as a reference by matricule and replaced by the stored
        // manager when one exists; otherwise the reference is left as given.
        if ( collaborateur.getManager() != null && collaborateur.getManager().getId() == null )
        {
            // Mise à jour du manager du collaborateur
            Collaborateur manager = collaborateurRepository.findByMatricule( collaborateur.getManager().getMatricule() );
            if ( manager != null )
            {
                collaborateur.setManager( manager );
            }
        }
    }

    /**
     * Throws FailureException when the login is already held by a collaborator with a different
     * matricule; an empty login skips the check.
     */
    private void verificationUniciteLoginAd( Collaborateur collaborateur )
    {
        if ( !StringUtils.isEmpty( collaborateur.getLoginAD() ) )
        {
            /* 
             * Le login AD doit être unique 
             * Si un collaborateur possède déjà ce loginAD alors lui affecter le nouveau collaborateur est impossible. 
             */
            Collaborateur collaborateurLoginAd = collaborateurRepository.findByLoginAD( collaborateur.getLoginAD() );
            // A match on the same matricule is the collaborator being re-saved, so it passes.
            if ( collaborateurLoginAd != null && !collaborateurLoginAd.getMatricule().equals( collaborateur.getMatricule() ) )
            {
                throw new FailureException( i18nService.getMessage( "loginad.alreadyexists", collaborateur.getLoginAD(),
                        collaborateurLoginAd.getMatricule() ) );
            }
        }
    }

    /**
     * Builds one balance per team member, in the iteration order of the collaborator's team
     * collection.
     */
    private List<SoldeConges> getSoldeCongesProfileManager( Collaborateur collaborateur )
    {
        List<SoldeConges> soldeCongesList = new ArrayList<>();
        if ( !CollectionUtils.isEmpty( collaborateur.getCollaborateurs() ) )
        {
            for ( Collaborateur equipier : collaborateur.getCollaborateurs() )
            {
                soldeCongesList.add( getSoldeConges( equipier ) );
            }
        }
        return soldeCongesList;
    }

    /**
     * Wraps the collaborator and its current leave set without querying or copying.
     */
    private SoldeConges getSoldeConges( Collaborateur collaborateur )
    {
        return SoldeConges.builder().conges( collaborateur.getConges() )
                .collaborateur( collaborateur ).build();
    }
}

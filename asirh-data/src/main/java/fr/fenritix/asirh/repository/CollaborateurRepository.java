/*
 * Spring Data JPA repository for Collaborateur entities keyed by Long, adding single-result
 * lookups by matricule and by loginAD.
 */
package fr.fenritix.asirh.repository;

import fr.fenritix.asirh.entity.Collaborateur;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.web.bind.annotation.RequestParam;

public interface CollaborateurRepository extends JpaRepository<Collaborateur, Long> {

    /**
     * Derived query: returns null when nothing matches and throws if several rows match.
     */
    Collaborateur findByMatricule(@Param("matricule") @RequestParam("matricule") String matricule);

    Collaborateur findByLoginAD(@Param("loginAD") @RequestParam("loginAD") String loginAD);
}

/*
 * Spring Data JPA repository for Conge entities, identified by the composite key CongeId.
 */
package fr.fenritix.asirh.repository;

import fr.fenritix.asirh.entity.Conge;
import fr.fenritix.asirh.entity.CongeId;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CongeRepository extends JpaRepository<Conge, CongeId> {
}

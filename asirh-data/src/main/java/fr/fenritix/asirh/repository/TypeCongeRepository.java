/*
 * Spring Data JPA repository for TypeConge entities keyed by Long, with only inherited operations.
 */
package fr.fenritix.asirh.repository;

import fr.fenritix.asirh.entity.TypeConge;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TypeCongeRepository extends JpaRepository<TypeConge, Long> {
}

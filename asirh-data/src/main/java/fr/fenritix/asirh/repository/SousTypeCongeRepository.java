/*
 * Spring Data JPA repository for SousTypeConge entities, adding a case-insensitive lookup by code.
 */
package fr.fenritix.asirh.repository;

import fr.fenritix.asirh.entity.SousTypeConge;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SousTypeCongeRepository extends JpaRepository<SousTypeConge, Long> {

    SousTypeConge findByCodeIgnoreCase(String code);
}

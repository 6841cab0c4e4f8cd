/*
 * Plain carrier with no persistence mapping, pairing a collaborator with a collection of leave
 * rows; equality compares both fields, including the collection.
 */
package fr.fenritix.asirh.entity;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Classe utilisée pour transporter les informations relatives aux soldes
 */
@Data
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SoldeConges {
    private Collaborateur collaborateur;
    private Collection<Conge> conges;
}

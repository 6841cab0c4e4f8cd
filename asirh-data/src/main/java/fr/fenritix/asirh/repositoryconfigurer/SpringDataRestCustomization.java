/*
 * Spring component that adjusts Spring Data REST so TypeConge and SousTypeConge resources carry
 * their identifiers in response bodies.
 */
package fr.fenritix.asirh.repositoryconfigurer;

import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.asirh.entity.TypeConge;

import org.springframework.data.rest.core.config.RepositoryRestConfiguration;
import org.springframework.data.rest.webmvc.config.RepositoryRestConfigurerAdapter;
import org.springframework.stereotype.Component;

@Component
public class SpringDataRestCustomization extends RepositoryRestConfigurerAdapter {

    @Override
    public void configureRepositoryRestConfiguration(RepositoryRestConfiguration config) {
        // Spring Data REST leaves ids out of response bodies by default and shows them only in
        // self links.
        config.exposeIdsFor(TypeConge.class, SousTypeConge.class);

        super.configureRepositoryRestConfiguration(config);
    }
}

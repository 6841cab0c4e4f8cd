/*
 * Builds Spring Security user details for a pre-authenticated request by looking up the token's
 * name as a collaborator's AD login. Anyone who manages at least one collaborator gets the MANAGER
 * authority; everyone else, including logins with no matching collaborator, gets a user with no
 * authorities.
 */
package fr.fenritix.asirh.service;

import fr.fenritix.asirh.entity.Collaborateur;
import fr.fenritix.asirh.repository.CollaborateurRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.AuthenticationUserDetailsService;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class UserDetailsServiceImpl implements AuthenticationUserDetailsService<PreAuthenticatedAuthenticationToken> {
    @Autowired
    private CollaborateurRepository collaborateurRepository;

    @Override
    @Transactional(readOnly = true)
    public UserDetails loadUserDetails(PreAuthenticatedAuthenticationToken token) throws UsernameNotFoundException {
        Collaborateur collaborateur = collaborateurRepository.findByLoginAD(token.getName());

        // Starts empty, so an unknown login is not rejected here but ends up with no authorities.
        List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
        // Manager status is derived from having a non-empty team, not from a stored role.
        if (collaborateur != null && !CollectionUtils.isEmpty(collaborateur.getCollaborateurs())) {
            authorities.add(new SimpleGrantedAuthority("MANAGER"));
        }

        // The password is a fixed string because identity comes from the pre-authenticated token;
        // the four flags mark the account enabled, unexpired, credentials unexpired and unlocked.
        return new User(token.getName(), "N/A", true, true, true, true, authorities);
    }
}

/*
 * Authenticates every request from a login read in a configured request header, relying on the
 * upstream AD check described below. The header filter builds a pre-authenticated token. The
 * authentication manager passes that token to the provider, which loads the user details through
 * the injected service. A request without a usable login stays anonymous and is refused by the
 * rule that every request must be authenticated.
 */
package fr.fenritix.asirh.config;

import fr.fenritix.asirh.service.UserDetailsServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationProvider;
import org.springframework.security.web.authentication.preauth.RequestHeaderAuthenticationFilter;

/**
 * Pré-authentification : l'authentification AD a lieu en amont du service,
 * qui reçoit le login AD de l'utilisateur dans un en-tête de la requête.
 */
@Configuration
@EnableWebSecurity
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

	@Value("${asirh.security.login-header}")
	private String loginHeader;

	@Autowired
	private UserDetailsServiceImpl userDetailsService;

	@Override
	protected void configure(AuthenticationManagerBuilder auth) {
		PreAuthenticatedAuthenticationProvider provider = new PreAuthenticatedAuthenticationProvider();
		provider.setPreAuthenticatedUserDetailsService(userDetailsService);
		auth.authenticationProvider(provider);
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		RequestHeaderAuthenticationFilter filter = new RequestHeaderAuthenticationFilter();
		filter.setPrincipalRequestHeader(loginHeader);
		// A missing header does not throw; the request goes on unauthenticated and the any-request
		// rule below rejects it, which the tests see as a 403.
		filter.setExceptionIfHeaderMissing(false);
		// The header filter needs a manager to authenticate the token it builds, and this manager
		// delegates to the provider registered above.
		filter.setAuthenticationManager(authenticationManager());

		http.csrf().disable()
				.addFilter(filter)
				.authorizeRequests().anyRequest().authenticated();
	}
}

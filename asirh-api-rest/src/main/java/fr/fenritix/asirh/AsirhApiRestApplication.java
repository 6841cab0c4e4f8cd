/*
 * Starts the REST application either standalone through main or inside a servlet container through
 * the configure override, scanning for components under fr.fenritix.asirh.
 */
package fr.fenritix.asirh;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan({"fr.fenritix.asirh"})
public class AsirhApiRestApplication extends SpringBootServletInitializer {

	// The servlet container calls this when the application is deployed as a war, and it registers
	// this class as the configuration source.
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(AsirhApiRestApplication.class);
	}

	public static void main(String[] args) {
		SpringApplication.run(AsirhApiRestApplication.class, args);
	}
}

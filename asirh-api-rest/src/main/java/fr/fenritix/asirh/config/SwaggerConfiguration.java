package fr.fenritix.asirh.config;

import org.springframework.context.annotation.Configuration;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Documentation de l'API (/v2/api-docs, /swagger-ui.html) tirée des annotations Swagger des contrôleurs.
 */
@Configuration
@EnableSwagger2
public class SwaggerConfiguration {
}

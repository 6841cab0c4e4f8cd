/*
 * Resolves message keys, with positional parameters, through Spring's MessageSource; the service
 * uses it for localized exception text.
 */
package fr.fenritix.asirh.service;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service
public class I18nService
{
    @Autowired
    private MessageSource messageSource;
    
    public String getMessage( String key, Object... parameters )
    {
        // The locale is the JVM default, not the caller's request locale.
        return messageSource.getMessage( key, parameters, Locale.getDefault() );
    }
}

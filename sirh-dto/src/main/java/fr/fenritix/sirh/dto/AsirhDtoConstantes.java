/*
 * Date pattern and time zone shared by the JSON date fields of the DTOs.
 */
package fr.fenritix.sirh.dto;

public class AsirhDtoConstantes {

	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String TIMEZONE = "Europe/Paris";
}

/*
 * One leave counter for a sub-type at a given situation date, held as a Lombok data object.
 */
package fr.fenritix.sirh.dto.soldeconges;

import com.fasterxml.jackson.annotation.JsonFormat;

import fr.fenritix.sirh.dto.AsirhDtoConstantes;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CongeDto {
	
	private SousTypeCongeDto sousTypeConge;
	private Double compteur;
	/**
	 * Jackson reads and writes this as a year-month-day string in Paris time instead of its UTC
	 * default.
	 */
	@JsonFormat(pattern=AsirhDtoConstantes.DATE_FORMAT, timezone=AsirhDtoConstantes.TIMEZONE)
	private Date dateSituation;

}

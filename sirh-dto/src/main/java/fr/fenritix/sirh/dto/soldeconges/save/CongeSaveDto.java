/*
 * Carries one counter value for a sub-type code as of a given date, with Lombok-generated
 * accessors and builder.
 */
package fr.fenritix.sirh.dto.soldeconges.save;

import com.fasterxml.jackson.annotation.JsonFormat;

import fr.fenritix.sirh.dto.AsirhDtoConstantes;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CongeSaveDto {

	private String codeSousTypeConge;

	private Double compteur;

	/**
	 * Jackson writes and parses this date with the shared pattern and timezone constants.
	 */
	@JsonFormat(pattern = AsirhDtoConstantes.DATE_FORMAT, timezone = AsirhDtoConstantes.TIMEZONE)
	private Date dateSituation;
}

package fr.fenritix.sirh.dto.soldeconges.save;

import com.fasterxml.jackson.annotation.JsonFormat;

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

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "Europe/Paris")
	private Date dateSituation;
}

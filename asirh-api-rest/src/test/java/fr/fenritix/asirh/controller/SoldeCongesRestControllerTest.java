/*
 * Drives the leave-balance endpoints end to end through MockMvc against a test database, with each
 * request carrying a login in the header that the security filter reads. Saves go through
 * sauvegarde as admin, which wraps raw JSON fragments built by the tests and by conge. Errors the
 * controller throws are read back through messageErreur. Each test uses its own matricules and
 * logins. Some tests also use the repositories directly to set up or check data the endpoints do
 * not expose.
 */
package fr.fenritix.asirh.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import fr.fenritix.asirh.entity.SousTypeConge;
import fr.fenritix.asirh.entity.TypeConge;
import fr.fenritix.asirh.repository.SousTypeCongeRepository;
import fr.fenritix.asirh.repository.TypeCongeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
public class SoldeCongesRestControllerTest {

	/**
	 * Must match the header name the security filter is configured with, or every request is
	 * refused; the other test classes reuse it.
	 */
	public static final String LOGIN_HEADER = "X-Login-AD";

	@Autowired
	private MockMvc mockMvc;

	@Autowired
	private TypeCongeRepository typeCongeRepository;

	@Autowired
	private SousTypeCongeRepository sousTypeCongeRepository;

	private ResultActions enTantQue(String loginAD, MockHttpServletRequestBuilder requete) throws Exception {
		return mockMvc.perform(requete.header(LOGIN_HEADER, loginAD));
	}

	/**
	 * collaborateur is the inside of the collaborator object without its braces, and conges is a
	 * comma-joined list of conge fragments; an empty string gives an empty array.
	 */
	private ResultActions sauvegarde(String collaborateur, String conges) throws Exception {
		return enTantQue("admin", post("/soldeConges").contentType(MediaType.APPLICATION_JSON)
				.content("{\"collaborateur\":{" + collaborateur + "},\"conges\":[" + conges + "]}"));
	}

	/**
	 * The double is concatenated as is, so conge("CP", 25) yields "compteur":25.0; every entry
	 * gets the same date of situation.
	 */
	private static String conge(String code, double compteur) {
		return "{\"codeSousTypeConge\":\"" + code + "\",\"compteur\":" + compteur + ",\"dateSituation\":\"2026-12-01\"}";
	}

	/**
	 * Exceptions the controller leaves unhandled come out of perform wrapped, so their cause
	 * carries the controller's own message. If the request succeeds, fail throws and the final
	 * return is never reached.
	 */
	private String messageErreur(String loginAD, MockHttpServletRequestBuilder requete) throws Exception {
		try {
			enTantQue(loginAD, requete);
		} catch (Exception e) {
			return e.getCause().getMessage();
		}
		fail("La requête aurait dû échouer");
		return null;
	}

	@Test
	public void saveCreeLeCollaborateurEtSesSoldes() throws Exception {
		sauvegarde("\"matricule\":\"C001\",\"nom\":\"Martin\",\"loginAD\":\"cmartin\",\"population\":\"CADRE_ETAM\"",
				conge("CP", 25) + "," + conge("NOUVEAU", 2))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.collaborateur.matricule").value("C001"))
				.andExpect(jsonPath("$.collaborateur.population").value("CADRE_ETAM"))
				.andExpect(jsonPath("$.conges[*].sousTypeConge.code", containsInAnyOrder("CP", "NOUVEAU")));
		// The save registered NOUVEAU as a sub-type, and the case-insensitive lookup finds it from
		// a lowercase code with the code kept as sent.
		assertEquals("NOUVEAU", sousTypeCongeRepository.findByCodeIgnoreCase("nouveau").getCode());
	}

	@Test
	public void saveMetAJourLeSoldeDuMemeCodeEtReprendLeCollaborateurExistant() throws Exception {
		sauvegarde("\"matricule\":\"U001\",\"nom\":\"Durand\",\"titre\":\"Chef\",\"loginAD\":\"udurand\"",
				conge("CP", 25) + "," + conge("RTT", 3));

		// The second save sends only the matricule: name, title and login stay from the first
		// save, the lowercase cp replaces CP's 25 with 10, and RTT keeps 3, so two balances
		// remain.
		sauvegarde("\"matricule\":\"U001\"", conge("cp", 10))
				.andExpect(jsonPath("$.collaborateur.nom").value("Durand"))
				.andExpect(jsonPath("$.collaborateur.titre").value("Chef"))
				.andExpect(jsonPath("$.collaborateur.loginAD").value("udurand"))
				.andExpect(jsonPath("$.conges", hasSize(2)))
				.andExpect(jsonPath("$.conges[?(@.sousTypeConge.code == 'CP')].compteur", contains(10.0)))
				.andExpect(jsonPath("$.conges[?(@.sousTypeConge.code == 'RTT')].compteur", contains(3.0)));
	}

	@Test
	public void saveRefuseUnLoginADDejaAttribue() throws Exception {
		sauvegarde("\"matricule\":\"L001\",\"loginAD\":\"lpris\"", conge("CP", 1));

		// Reusing lpris for another matricule must fail, and the message names the collaborator
		// who already holds that login.
		assertEquals("Le login AD lpris est déjà attribué au collaborateur de matricule L001",
				messageErreur("admin", post("/soldeConges").contentType(MediaType.APPLICATION_JSON)
						.content("{\"collaborateur\":{\"matricule\":\"L002\",\"loginAD\":\"lpris\"},\"conges\":[]}")));
	}

	@Test
	public void getSoldeCongesParMatriculeRenvoieLeSousTypeEtSonType() throws Exception {
		sauvegarde("\"matricule\":\"G001\"", conge("FORMATION", 4));
		// Links the sub-type created by the save to a new type through the repositories, so the
		// GET must return the nested type name.
		TypeConge typeConge = typeCongeRepository.save(TypeConge.builder().nom("Absences").build());
		SousTypeConge sousTypeConge = sousTypeCongeRepository.findByCodeIgnoreCase("FORMATION");
		sousTypeConge.setTypeConge(typeConge);
		sousTypeCongeRepository.save(sousTypeConge);

		enTantQue("admin", get("/soldeConges/G001"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.collaborateur.matricule").value("G001"))
				.andExpect(jsonPath("$.conges[0].compteur").value(4.0))
				.andExpect(jsonPath("$.conges[0].sousTypeConge.code").value("FORMATION"))
				.andExpect(jsonPath("$.conges[0].sousTypeConge.typeConge.nom").value("Absences"));
		// A cross-origin request gets the wildcard origin and no credentials header.
		enTantQue("admin", get("/soldeConges/G001").header("Origin", "http://autre.example"))
				.andExpect(header().string("Access-Control-Allow-Origin", "*"))
				.andExpect(header().doesNotExist("Access-Control-Allow-Credentials"));

		assertEquals("Aucun collaborateur trouvé pour le matricule INCONNU",
				messageErreur("admin", get("/soldeConges/INCONNU")));
	}

	@Test
	public void getSoldeCongesRenvoieCeuxDuCollaborateurConnecte() throws Exception {
		sauvegarde("\"matricule\":\"A001\",\"loginAD\":\"aconnecte\"", conge("CP", 7));

		// With no matricule in the path, the collaborator is found from the login sent in the
		// header.
		enTantQue("aconnecte", get("/soldeConges"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.collaborateur.matricule").value("A001"))
				.andExpect(jsonPath("$.conges[0].compteur").value(7.0));

		assertEquals("Aucun collaborateur trouvé pour le login AD personne", messageErreur("personne", get("/soldeConges")));
	}

	@Test
	public void getSoldeCongesManagerRenvoieCeuxDesCollaborateursDuManager() throws Exception {
		sauvegarde("\"matricule\":\"MGR1\",\"loginAD\":\"manager1\"", conge("CP", 20));
		// matriculeManager links EQ1 to MGR1 and is echoed back in the saved result.
		sauvegarde("\"matricule\":\"EQ1\",\"matriculeManager\":\"MGR1\"", conge("CP", 5))
				.andExpect(jsonPath("$.collaborateur.matriculeManager").value("MGR1"));
		// EQ2 has no balances at all; it must still appear in the team list and return an empty
		// conges array.
		sauvegarde("\"matricule\":\"EQ2\",\"matriculeManager\":\"MGR1\"", "");

		enTantQue("admin", get("/soldeConges/manager/MGR1"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$[*].collaborateur.matricule", containsInAnyOrder("EQ1", "EQ2")))
				.andExpect(jsonPath("$[?(@.collaborateur.matricule == 'EQ1')].conges[0].compteur", contains(5.0)));
		// Same team, this time found from manager1's own login rather than from a matricule in the
		// path.
		enTantQue("manager1", get("/soldeConges/manager"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$[*].collaborateur.matricule", containsInAnyOrder("EQ1", "EQ2")));
		enTantQue("admin", get("/soldeConges/EQ2"))
				.andExpect(jsonPath("$.collaborateur.matricule").value("EQ2"))
				.andExpect(jsonPath("$.conges", hasSize(0)));

		// Both forms of the manager lookup report an unknown matricule or login with the same
		// messages as the single-collaborator lookups.
		assertEquals("Aucun collaborateur trouvé pour le matricule INCONNU",
				messageErreur("admin", get("/soldeConges/manager/INCONNU")));
		assertEquals("Aucun collaborateur trouvé pour le login AD personne",
				messageErreur("personne", get("/soldeConges/manager")));
	}
}

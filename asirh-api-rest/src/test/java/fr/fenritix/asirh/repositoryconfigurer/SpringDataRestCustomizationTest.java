/*
 * Exercises the repository resources exposed over REST alongside the custom leave-balance
 * endpoint, and checks the generated API documentation. Every call goes through appel as admin
 * with JSON accept and content types. creation posts a resource and turns the id returned in the
 * body into the resource's path, which later PUT, PATCH, GET and DELETE calls reuse. Balances
 * saved through /soldeConges are then read back through the generic listings and search methods,
 * so both routes must see the same data.
 */
package fr.fenritix.asirh.repositoryconfigurer;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import fr.fenritix.asirh.controller.SoldeCongesRestControllerTest;

import com.jayway.jsonpath.JsonPath;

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
public class SpringDataRestCustomizationTest {

	@Autowired
	private MockMvc mockMvc;

	/**
	 * GET and DELETE calls pass an empty string as the body, so one helper serves every verb.
	 */
	private ResultActions appel(MockHttpServletRequestBuilder requete, String json) throws Exception {
		return mockMvc.perform(requete.header(SoldeCongesRestControllerTest.LOGIN_HEADER, "admin").accept(MediaType.APPLICATION_JSON)
				.contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * Expects a 201 and reads $.id from the response, so ids must appear in the JSON; an id of 3
	 * for /typeConges gives /typeConges/3.
	 */
	private String creation(String ressource, String json) throws Exception {
		String reponse = appel(post(ressource), json).andExpect(status().isCreated())
				.andReturn().getResponse().getContentAsString();
		return ressource + "/" + JsonPath.read(reponse, "$.id");
	}

	@Test
	public void typeCongesEtSousTypeCongesSontGeresAvecLeursIds() throws Exception {
		String typeConge = creation("/typeConges", "{\"nom\":\"Absences\"}");
		// PUT replaces the whole type, here renaming it and setting its display order.
		appel(put(typeConge), "{\"nom\":\"Absences payées\",\"ordreAffichage\":2}").andExpect(status().isOk());
		appel(get(typeConge), "").andExpect(jsonPath("$.nom").value("Absences payées"));

		String sousTypeConge = creation("/sousTypeConges", "{\"code\":\"MALADIE\",\"nom\":\"Maladie\"}");
		// Associations are set by resource URI, built from the default MockMvc host and the path
		// returned by creation.
		appel(patch(sousTypeConge), "{\"typeConge\":\"http://localhost" + typeConge + "\"}").andExpect(status().isOk());
		// The lowercase code matches the MALADIE sub-type created above, so the balance shows that
		// sub-type's name and the renamed type.
		appel(post("/soldeConges"), "{\"collaborateur\":{\"matricule\":\"R001\"},\"conges\":[{\"codeSousTypeConge\":\"maladie\",\"compteur\":1}]}");
		appel(get("/soldeConges/R001"), "")
				.andExpect(jsonPath("$.conges[0].sousTypeConge.nom").value("Maladie"))
				.andExpect(jsonPath("$.conges[0].sousTypeConge.typeConge.nom").value("Absences payées"));

		String autreType = creation("/typeConges", "{\"nom\":\"A supprimer\"}");
		// Deletion answers 204 with no body, and the same path then gives 404.
		appel(delete(autreType), "").andExpect(status().isNoContent());
		appel(get(autreType), "").andExpect(status().isNotFound());
	}

	@Test
	public void lesRecherchesEtListesDesRepositoriesSontExposees() throws Exception {
		appel(post("/soldeConges"), "{\"collaborateur\":{\"matricule\":\"S001\",\"loginAD\":\"srecherche\"},"
				+ "\"conges\":[{\"codeSousTypeConge\":\"RECUP\",\"compteur\":6}]}");

		// Query methods are published under /search, with their parameter names used as query
		// keys.
		appel(get("/collaborateurs/search/findByMatricule?matricule=S001"), "").andExpect(jsonPath("$.loginAD").value("srecherche"));
		appel(get("/collaborateurs/search/findByLoginAD?loginAD=srecherche"), "").andExpect(jsonPath("$.matricule").value("S001"));
		appel(get("/sousTypeConges/search/findByCodeIgnoreCase?code=recup"), "").andExpect(jsonPath("$.code").value("RECUP"));
		// Collection listings wrap their items under _embedded, keyed by the resource name.
		appel(get("/collaborateurs"), "").andExpect(jsonPath("$._embedded.collaborateurs[*].matricule", hasItem("S001")));
		appel(get("/conges"), "").andExpect(jsonPath("$._embedded.conges[*].compteur", hasItem(6.0)));
	}

	@Test
	public void laDocumentationDeLApiDecritLesControleurs() throws Exception {
		// Each controller appears under a tag named after its source file, and operation summaries
		// come from the controllers' annotations.
		appel(get("/v2/api-docs"), "")
				.andExpect(jsonPath("$.paths['/soldeConges/{matricule}'].get.tags", contains("@SoldeCongesRestController.java")))
				.andExpect(jsonPath("$.paths['/soldeConges/{matricule}'].get.summary").value("Solde de congés d'un collaborateur"))
				.andExpect(jsonPath("$.paths['/user/login'].get.tags", contains("@UserRestController.java")));
		appel(get("/swagger-ui.html"), "").andExpect(status().isOk());
	}
}

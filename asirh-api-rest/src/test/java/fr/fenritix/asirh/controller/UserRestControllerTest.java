/*
 * Checks the header-based authentication on its own: /user/login echoes the login the request
 * carries, and a request without the header is refused on every path tried.
 */
package fr.fenritix.asirh.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
public class UserRestControllerTest {

	@Autowired
	private MockMvc mockMvc;

	@Test
	public void currentLoginADRenvoieLeLoginDeLEnTete() throws Exception {
		// Uses the header name defined in the leave-balance test, so both classes fail together if
		// it differs from the configured one.
		mockMvc.perform(get("/user/login").header(SoldeCongesRestControllerTest.LOGIN_HEADER, "jdupont"))
				.andExpect(status().isOk())
				.andExpect(content().string("jdupont"));
	}

	@Test
	public void uneRequeteSansEnTeteDeLoginEstRefusee() throws Exception {
		// Without the header the request stays anonymous instead of failing in the filter, and the
		// any-request authentication rule turns that into a 403 on both endpoints.
		mockMvc.perform(get("/user/login")).andExpect(status().isForbidden());
		mockMvc.perform(get("/soldeConges/C001")).andExpect(status().isForbidden());
	}
}

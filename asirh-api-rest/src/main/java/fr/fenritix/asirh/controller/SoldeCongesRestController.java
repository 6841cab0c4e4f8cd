/*
 * Exposes leave balances over HTTP under /soldeConges. Each read endpoint asks SoldeCongesService
 * for SoldeConges entities and turns them into SoldeCongesDto through SoldeCongesMapper, either
 * for a single balance or element by element for the lists returned for a manager. The save
 * endpoint runs the other way: SoldeCongesSaveMapper builds an entity from the request body, the
 * service saves it, and the returned entity is mapped back to a DTO. The controller keeps no state
 * beyond its three injected beans.
 */
package fr.fenritix.asirh.controller;

import fr.fenritix.asirh.entity.SoldeConges;
import fr.fenritix.asirh.mapper.SoldeCongesMapper;
import fr.fenritix.asirh.mapper.SoldeCongesSaveMapper;
import fr.fenritix.asirh.service.SoldeCongesService;
import fr.fenritix.sirh.dto.soldeconges.SoldeCongesDto;
import fr.fenritix.sirh.dto.soldeconges.save.SoldeCongesSaveDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/soldeConges")
@Api(tags="@SoldeCongesRestController.java")
@CrossOrigin(allowCredentials = "false")
public class SoldeCongesRestController {

	@Autowired
	private SoldeCongesService soldeCongeService;

	@Autowired
	private SoldeCongesMapper soldeCongesMapper;

	@Autowired
	private SoldeCongesSaveMapper soldeCongesSaveMapper;

	@ApiOperation(httpMethod="GET", value="Solde de congés d'un collaborateur")
	@RequestMapping(value = "/{matricule}", method = RequestMethod.GET)
    @ResponseBody
	public SoldeCongesDto getSoldeCongesParMatricule(@PathVariable(value = "matricule") String matricule)  {
		// Which balance is returned for this matricule, and what happens when none exists, is
		// decided by the service. The mapper then dereferences the result.
		SoldeConges soldeConges = soldeCongeService.getSoldeCongesParMatricule(matricule);
		return soldeCongesMapper.soldeCongesToSoldeCongesDto(soldeConges);
    }

	@ApiOperation(httpMethod="GET", value="Solde de congés du collaborateur connecté")
	@RequestMapping(method = RequestMethod.GET)
    @ResponseBody
	public SoldeCongesDto getSoldeConges() {
		// No identifier is passed, so the service alone decides who the connected collaborator is.
		SoldeConges soldeConges = soldeCongeService.getSoldeConges();
		return soldeCongesMapper.soldeCongesToSoldeCongesDto(soldeConges);
    }

	@ApiOperation(httpMethod="GET", value="Soldes de congés pour les collaborateurs qui ont le collaborateur donné en manager")
	@RequestMapping(value = "/manager/{matricule}", method = RequestMethod.GET)
    @ResponseBody
	public List<SoldeCongesDto> getSoldeCongesProfileManagerParMatricule(@PathVariable(value = "matricule") String matricule) {
        // Each balance is mapped in the service's order. An empty list from the service gives an
        // empty JSON array.
        return soldeCongeService.getSoldeCongesProfileManagerParMatricule(matricule).stream().map(soldeCongesMapper::soldeCongesToSoldeCongesDto).collect(Collectors.toList());
    }

	@ApiOperation(httpMethod="GET", value="Soldes de congés pour les collaborateurs qui ont le collaborateur connecté en manager")
	@RequestMapping(value = "/manager", method = RequestMethod.GET)
    @ResponseBody
	public List<SoldeCongesDto> getSoldeCongesProfileManager() {
        // Same mapping as the endpoint with a matricule, but the service picks the manager itself.
        return soldeCongeService.getSoldeCongesProfileManager().stream().map(soldeCongesMapper::soldeCongesToSoldeCongesDto).collect(Collectors.toList());
    }


	/**
	 * Responds with 200 rather than 201 even though a balance is being stored.
	 */
	@ApiOperation(httpMethod="POST", value="Sauvegarde d'un solde de congés")
	@RequestMapping(method = RequestMethod.POST)
	@ResponseStatus(HttpStatus.OK)
    public SoldeCongesDto save(@RequestBody SoldeCongesSaveDto soldeCongesSaveDto) {
		// The decorator drops a manager that has an empty matricule and sets this collaborateur as
		// owner inside each conge's id, so the entity is already linked before the service sees
		// it.
		SoldeConges soldeConges = soldeCongesSaveMapper.soldeCongesSaveDtoToSoldeConges(soldeCongesSaveDto);
		// Reassigned so that the response is built from the entity the service returns, not from
		// the one built out of the request.
		soldeConges = soldeCongeService.save(soldeConges);
		return soldeCongesMapper.soldeCongesToSoldeCongesDto(soldeConges);
    }

}

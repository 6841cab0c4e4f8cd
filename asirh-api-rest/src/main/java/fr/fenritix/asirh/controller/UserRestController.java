/*
 * Returns, at GET /user/login, the name of the Principal that Spring injects into the handler for
 * the current request.
 */
package fr.fenritix.asirh.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.security.Principal;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/user")
@Api(tags="@UserRestController.java")
public class UserRestController {


    @ApiOperation(httpMethod="GET", value="Récupération du login AD de l'utilisateur connecté")
    @RequestMapping(value = "/login", method = RequestMethod.GET)
    @ResponseBody
    public String currentLoginAD(Principal principal) {
        // A String return with @ResponseBody is written out as the bare name, not wrapped in JSON.
        return principal.getName();
    }

}

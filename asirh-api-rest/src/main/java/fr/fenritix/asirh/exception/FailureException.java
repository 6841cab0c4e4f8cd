/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package fr.fenritix.asirh.exception;

public class FailureException extends RuntimeException {

	private static final long serialVersionUID = 6374788638596222120L;

	public FailureException(String message) {
		super(message);
	}
}

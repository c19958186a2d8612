/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package ralsarix.advancedcompass.utils.exceptions;

public class NullResourceLocation extends Exception {
    public NullResourceLocation(String errorMessage) {
        super(errorMessage);
    }
}

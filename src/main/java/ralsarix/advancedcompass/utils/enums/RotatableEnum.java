/*
 * Contract for values that can step to a successor through next().
 */
package ralsarix.advancedcompass.utils.enums;

public interface RotatableEnum<T> {

    T next();

}

/*
 * Three coordinate display modes that cycle in a fixed loop: OFF, then ABOVE, then BELOW, then
 * back to OFF.
 */
package ralsarix.advancedcompass.utils.enums;

public enum CoordinatesMode implements RotatableEnum<CoordinatesMode> {
    OFF {
        public CoordinatesMode next() {
            return ABOVE;
        }
    },
    ABOVE {
        public CoordinatesMode next() {
            return BELOW;
        }
    },
    BELOW {
        public CoordinatesMode next() {
            return OFF;
        }
    };
}

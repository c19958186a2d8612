/*
 * Three generation modes that next() steps through in a ring: HEAD_FIRST, then FULL_BODY, then
 * OFF, then back to HEAD_FIRST.
 */
package ralsarix.advancedcompass.utils.enums;

public enum GenerationType implements RotatableEnum<GenerationType> {
    HEAD_FIRST {
        public GenerationType next() {
            return FULL_BODY;
        }
    },
    FULL_BODY {
        public GenerationType next() {
            return OFF;
        }
    },
    OFF {
        public GenerationType next() {
            return HEAD_FIRST;
        }
    };
}

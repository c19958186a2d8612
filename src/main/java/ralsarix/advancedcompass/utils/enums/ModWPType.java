/*
 * Four waypoint filter modes that next() steps through in order: SHOW_ENABLED, SHOW_DISABLED,
 * SHOW_ALL, HIDE_ALL.
 */
package ralsarix.advancedcompass.utils.enums;

public enum ModWPType implements RotatableEnum<ModWPType> {
    SHOW_ENABLED {
        public ModWPType next() {
            return SHOW_DISABLED;
        }
    },
    SHOW_DISABLED {
        public ModWPType next() {
            return SHOW_ALL;
        }
    },
    SHOW_ALL {
        public ModWPType next() {
            return HIDE_ALL;
        }
    },
    /**
     * HIDE_ALL wraps back to SHOW_ENABLED, so the cycle never ends.
     */
    HIDE_ALL {
        public ModWPType next() {
            return SHOW_ENABLED;
        }
    };
}

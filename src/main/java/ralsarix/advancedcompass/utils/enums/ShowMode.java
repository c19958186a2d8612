/*
 * Five display modes that next() steps through in a fixed ring: OFF, ALWAYS_ON, MAIN_HAND,
 * BOTH_HANDS, ANY_SLOT.
 */
package ralsarix.advancedcompass.utils.enums;

public enum ShowMode implements RotatableEnum<ShowMode> {
    OFF {
        public ShowMode next() {
            return ALWAYS_ON;
        }
    },
    ALWAYS_ON {
        public ShowMode next() {
            return MAIN_HAND;
        }
    },
    MAIN_HAND {
        public ShowMode next() {
            return BOTH_HANDS;
        }
    },
    BOTH_HANDS {
        public ShowMode next() {
            return ANY_SLOT;
        }
    },
    /**
     * The last mode returns OFF, so repeated calls restart the cycle.
     */
    ANY_SLOT {
        public ShowMode next() {
            return OFF;
        }
    };
}

package ralsarix.advancedcompass.utils;

/**
 * The horizontal span a head takes on the compass strip.
 */
public class DrawRanges {
    private final double min;
    private final double max;

    public DrawRanges(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * True when min..max overlaps this span by more than threshold pixels.
     */
    public boolean inRange(double min, double max, double threshold) {
        return Math.min(this.max, max) - Math.max(this.min, min) > threshold;
    }
}

package ralsarix.advancedcompass.utils;

public class StringUtils {
    /**
     * "play.example.com:25565" gives "play.example.com"; an address without a port is returned as it is.
     */
    public static String trimPort(String address) {
        int colon = address.lastIndexOf(':');
        return colon < 0 ? address : address.substring(0, colon);
    }

    /**
     * Drops the characters a file name cannot hold.
     */
    public static String removeIllegal(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "");
    }
}

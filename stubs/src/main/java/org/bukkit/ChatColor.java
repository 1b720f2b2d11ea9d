/* Stand-in for the Bukkit server API. */
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "[0-9a-fk-orA-FK-OR]";

    public static String translateAlternateColorCodes(char alternate, String text) {
        // Keeps the code letter's case, where Bukkit lowercases it.
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alternate)) + "(?=" + CODES + ")", "\u00a7");
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7" + CODES, "");
    }
}

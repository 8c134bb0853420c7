/*
 * Translates marker-style colour codes, including six-digit hex colours.
 */
package xyz.garlevia.mcplugin.wt.util;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

/**
 * Colour helpers.
 */
public class Common {
    /**
     * Turns altColorChar and #RRGGBB into that colour, then translates codes such as &6.
     */
    public static String translateAlternateColorCodesAndHexes(char altColorChar, String text) {
        // substring(1) drops the marker, so "&#123456" becomes ChatColor.of("#123456"), which
        // prints as §x§1§2§3§4§5§6; a shorter or non-hex run does not match and stays as text.
        String hexes = Pattern.compile(Pattern.quote(altColorChar + "#") + "[0-9a-fA-F]{6}").matcher(text)
                .replaceAll(match -> ChatColor.of(match.group().substring(1)).toString());
        return ChatColor.translateAlternateColorCodes(altColorChar, hexes);
    }
}

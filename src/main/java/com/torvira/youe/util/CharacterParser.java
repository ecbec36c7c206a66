package com.torvira.youe.util;

/**
 * Spelling of city names for the city lists; the same reading as PinYinUtil.getPingYin.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSpelling(String chs) {
        return PinYinUtil.getPingYin(chs);
    }
}

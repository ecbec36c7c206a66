package com.torvira.youe.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (pinyin4j), lowercase and without tones, for sorting and searching city
 * names. Other characters are kept as they are.
 */
public class PinYinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** Readings of characters as they start city names (长春, 长宁, 厦门, 重庆, 朝阳). */
    private static final String CHARS = "长厦重朝";
    private static final String[] CHAR_READINGS = {"chang", "xia", "chong", "chao"};

    /**
     * Full pinyin, e.g. "北京" gives "beijing"; a name starting 长 reads "chang", e.g. "长宁" gives "changning".
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return "";
        }
        String s = src;
        String first = "";
        if (s.length() > 0 && CHARS.indexOf(s.charAt(0)) >= 0) {
            first = CHAR_READINGS[CHARS.indexOf(s.charAt(0))];
            s = s.substring(1);
        }
        try {
            return first + PinyinHelper.toHanYuPinyinString(s, FORMAT, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return first + s.toLowerCase();
        }
    }

    /**
     * First letter of each character's pinyin, e.g. "上海" gives "sh"; other characters as they are.
     */
    public static String getFirstSpell(String src) {
        StringBuilder sb = new StringBuilder();
        if (src == null) {
            return "";
        }
        for (int i = 0; i < src.length(); i++) {
            String p = getPingYin(String.valueOf(src.charAt(i)));
            if (p.length() > 0) {
                sb.append(p.charAt(0));
            }
        }
        return sb.toString();
    }
}

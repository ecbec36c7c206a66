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

    /** City names whose reading the library's phrase list lacks. */
    private static final String[][] PHRASES = {{"长沙", "changsha"}, {"长治", "changzhi"}, {"朝阳", "chaoyang"}};

    /** Readings of single characters as they start city names (长春, 厦门, 重庆). */
    private static final String CHARS = "长厦重";
    private static final String[] CHAR_READINGS = {"chang", "xia", "chong"};

    /**
     * Full pinyin, e.g. "北京" gives "beijing"; phrases such as "厦门" read "xiamen".
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return "";
        }
        String s = src;
        for (String[] p : PHRASES) {
            s = s.replace(p[0], p[1]);
        }
        if (s.length() == 1 && CHARS.indexOf(s.charAt(0)) >= 0) {
            return CHAR_READINGS[CHARS.indexOf(s.charAt(0))];
        }
        try {
            return PinyinHelper.toHanYuPinyinString(s, FORMAT, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return s.toLowerCase();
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

/*
 * Sorts strings by their full pinyin, so a null name counts as empty text and sorts first.
 */
package com.torvira.youe.util;

import java.util.Comparator;

/**
 * Orders names by their pinyin.
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        return PinYinUtil.getPingYin(o1).compareTo(PinYinUtil.getPingYin(o2));
    }
}

/*
 * Shows lowercase Latin letters as capitals on screen, for flight numbers; only the displayed text
 * changes, so the field's own text keeps what was typed.
 */
package com.torvira.youe.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lowercase letters as capitals (flight numbers).
 */
public class LetterTransInformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Letters are paired by index with UPPER, so both arrays must stay the same length and order.
     */
    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

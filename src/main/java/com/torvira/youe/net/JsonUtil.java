/*
 * Two independent static string helpers: formatJson pretty-prints JSON text in one pass by
 * inserting newlines and tab indentation around brackets and commas, and decodeUnicode rewrites
 * backslash escapes, including backslash-u sequences with four hex digits, into the characters
 * they stand for.
 */
package com.torvira.youe.net;

public class JsonUtil
{
    public static String formatJson(String json)
    {
        // Null or empty input yields an empty string rather than an exception.
        if ((json == null) || ("".equals(json))) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // i is the current nesting depth, which is the number of tabs written after each newline;
        // last remembers the previous character for the comma rule below.
        int i = 0;
        char last = '\000';
        for (int index = 0; index < json.length(); index++)
        {
            char current = json.charAt(index);
            switch (current)
            {
                // An opening bracket raises the depth and starts an indented line, and a closing
                // bracket ends the line and lowers the depth before writing the bracket, so
                // {"a":1} becomes {, newline, one tab, "a":1, newline, }.
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    i++;
                    addIndentBlank(sb, i);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    i--;
                    addIndentBlank(sb, i);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma directly after a backslash stays on the same line; every other comma
                    // starts a new line at the current depth.
                    if (last != '\\')
                    {
                        sb.append('\n');
                        addIndentBlank(sb, i);
                    }
                    break;
                default:
                    sb.append(current);
            }
            last = current;
        }
        return sb.toString();
    }

    /**
     * Appends number tab characters; zero or a negative number appends nothing.
     */
    private static void addIndentBlank(StringBuilder sb, int number)
    {
        for (int i = 0; i < number; i++) {
            sb.append('\t');
        }
    }

    public static String decodeUnicode(String theString)
    {
        // theString must be non-null, and an escape cut short at the end of the string makes
        // charAt throw StringIndexOutOfBoundsException.
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        int x = 0;
        while (x < len)
        {
            char aChar = theString.charAt(x++);
            if (aChar == '\\')
            {
                aChar = theString.charAt(x++);
                // Exactly four hex digits follow the u, and each one shifts the value left by four
                // bits before adding the digit, so 0041 gives 0x41, the character A; any other
                // character stops decoding with IllegalArgumentException.
                if (aChar == 'u')
                {
                    int value = 0;
                    for (int i = 0; i < 4; i++)
                    {
                        aChar = theString.charAt(x++);
                        switch (aChar)
                        {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char)value);
                }
                else
                {
                    // Other escapes map t, r, n and f to their control characters and keep any
                    // other character as it is, so a backslash followed by a quote yields just the
                    // quote.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            }
            else {
                // Characters outside an escape are copied unchanged.
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }
}

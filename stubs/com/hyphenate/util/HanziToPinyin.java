// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.HanziToPinyin, written over pinyin4j
// (com.belerweb:pinyin4j:2.5.1). get(text) splits the text into tokens: each Chinese character becomes one token
// whose target is its (first) pinyin, lower case and without tone; each run of other characters becomes one token
// whose target is that run as it is.
package com.hyphenate.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    public static class Token {
        public String target;

        Token(String target) {
            this.target = target;
        }
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String[] pinyin;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (pinyin != null && pinyin.length > 0) {
                if (other.length() > 0) {
                    tokens.add(new Token(other.toString()));
                    other.setLength(0);
                }
                tokens.add(new Token(pinyin[0]));
            } else {
                other.append(c);
            }
        }
        if (other.length() > 0) {
            tokens.add(new Token(other.toString()));
        }
        return tokens;
    }
}

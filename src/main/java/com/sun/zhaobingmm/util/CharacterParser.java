package com.sun.zhaobingmm.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，用于城市列表按首字母排序
 * <p/>
 * Uses the platform ICU Han-Latin transliterator (API 29+); syllables are joined without blanks,
 * so "重庆" gives "chongqing".
 */
public class CharacterParser {
    public static final String TAG = "CharacterParser";

    private static CharacterParser characterParser;

    private Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 获取汉字的拼音；非汉字照原样保留
     */
    public String getSelling(String chs) {
        return transliterator.transliterate(chs).replace(" ", "");
    }
}

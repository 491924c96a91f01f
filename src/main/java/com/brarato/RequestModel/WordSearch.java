/*
 * Request body for the word endpoints: language, level, user key, word key and word name, plus a
 * progress flag and position. No field is required by the object itself. Unset strings stay null,
 * unset numbers stay 0 and the flag stays false.
 */
package com.brarato.RequestModel;

public class WordSearch {

    String Language;

    int Level;

    String UserKey;

    String WordKey;

    boolean progressEnabled;

    String WordName;

    /**
     * Plain int, so an unset position is 0 and cannot be told apart from position zero.
     */
    int progressPosition;

    public String getWordKey() {
        return WordKey;
    }

    public void setWordKey(String wordKey) {
        this.WordKey = wordKey;
    }

    public int getProgressPosition() {
        return progressPosition;
    }

    public boolean isProgressEnabled() {
        return progressEnabled;
    }

    public void setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
    }

    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }


    public String getWordName() {
        return WordName;
    }

    public void setWordName(String wordName) {
        this.WordName = wordName;
    }

    /**
     * getLang/setLang and getLanguage/setLanguage read and write the same Language field, so
     * either pair may be used and the last write wins.
     */
    public String getLang() {
        return Language;
    }

    public void setLang(String lang) {
        this.Language = lang;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        this.UserKey = userKey;
    }
}

/*
 * One language entry with a display name, a key and a learning flag, all stored as strings. The
 * flag is text, not a boolean, so callers compare its string value.
 */
package com.brarato.RequestModel;

public class Language {

    /**
     * All three are null until set.
     */
    String LanguageName, LanguageKey, IsLearningLanguage;

    public String getLanguageKey() {
        return LanguageKey;
    }

    public void setLanguageKey(String languageKey) {
        this.LanguageKey = languageKey;
    }

    public String getIsLearningLanguage() {
        return IsLearningLanguage;
    }

    public void setIsLearningLanguage(String isLearningLanguage) {
        this.IsLearningLanguage = isLearningLanguage;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        this.LanguageName = languageName;
    }
}

/*
 * Holds a mother-language name and a learning-language name, both read-only here.
 */
package com.brarato.ResponseModel2;

public class GetLanguage {

    String MotherLangName, LearningLangName;

    public String getMotherLangName() {
        return MotherLangName;
    }

    public String getLearningLangName() {
        return LearningLangName;
    }
}

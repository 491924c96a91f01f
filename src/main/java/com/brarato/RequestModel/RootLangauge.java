/*
 * Reply holding two language lists, learning languages and mother languages, plus the server's
 * error type and message. getLanguage reads it, and forgotPass reuses the same type for its reply.
 */
package com.brarato.RequestModel;

import java.util.ArrayList;

public class RootLangauge {

    /**
     * Both lists are null until set, so callers need a null check before iterating.
     */
    ArrayList<Language> LearningLanguage;

    ArrayList<Language> MotherLanguage;

    String errType, msg;

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<Language> getLearningLanguage() {
        return LearningLanguage;
    }

    public void setLearningLanguage(ArrayList<Language> learningLanguage) {
        this.LearningLanguage = learningLanguage;
    }

    public ArrayList<Language> getMotherLanguage() {
        return MotherLanguage;
    }

    public void setMotherLanguage(ArrayList<Language> motherLanguage) {
        this.MotherLanguage = motherLanguage;
    }
}

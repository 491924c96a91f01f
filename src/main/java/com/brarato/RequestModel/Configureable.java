/*
 * Holds app configuration values as plain fields with getters and setters. MaxWordsPerLesson is
 * the only int. Values that read as numbers, such as the default speed in milliseconds, words per
 * random add and subscription cost, are kept as strings. Field names are capitalized; Gson binds
 * JSON keys to field names exactly unless configured otherwise, so renaming a field changes which
 * key fills it.
 */
package com.brarato.RequestModel;

public class Configureable {

    /**
     * All of these stay null until set; no default is supplied here.
     */
    String DefaultSkinName, YearlySubscription, GoogleAdmobCode, WordsPerRandomAdd, AdsDisabled, DefaultSpeedInMilliseconds, ShareLinkAndroid, YearlySubscriptionCost;

    /**
     * Defaults to 0 when never set, unlike the string fields, which default to null.
     */
    int MaxWordsPerLesson;

    public String getYearlySubscription() {
        return YearlySubscription;
    }

    public void setYearlySubscription(String yearlySubscription) {
        this.YearlySubscription = yearlySubscription;
    }

    public String getShareLinkAndroid() {
        return ShareLinkAndroid;
    }

    public void setShareLinkAndroid(String shareLinkAndroid) {
        this.ShareLinkAndroid = shareLinkAndroid;
    }

    public String getAdsDisabled() {
        return AdsDisabled;
    }

    public void setAdsDisabled(String adsDisabled) {
        this.AdsDisabled = adsDisabled;
    }

    public String getWordsPerRandomAdd() {
        return WordsPerRandomAdd;
    }

    public void setWordsPerRandomAdd(String wordsPerRandomAdd) {
        this.WordsPerRandomAdd = wordsPerRandomAdd;
    }

    public int getMaxWordsPerLesson() {
        return MaxWordsPerLesson;
    }

    public void setMaxWordsPerLesson(int maxWordsPerLesson) {
        this.MaxWordsPerLesson = maxWordsPerLesson;
    }

    public String getDefaultSkinName() {
        return DefaultSkinName;
    }

    public void setDefaultSkinName(String defaultSkinName) {
        this.DefaultSkinName = defaultSkinName;
    }

    public String getYearlySubscriptionCost() {
        return YearlySubscriptionCost;
    }

    public void setYearlySubscriptionCost(String value) {
        this.YearlySubscriptionCost = value;
    }

    public String getGoogleAdmobCode() {
        return GoogleAdmobCode;
    }

    public void setGoogleAdmobCode(String googleAdmobCode) {
        this.GoogleAdmobCode = googleAdmobCode;
    }

    /**
     * Returns the raw string, so the caller must convert it to a number and handle null or
     * non-numeric text.
     */
    public String getDefaultSpeedInMilliseconds() {
        return DefaultSpeedInMilliseconds;
    }

    public void setDefaultSpeedInMilliseconds(String defaultSpeedInMilliseconds) {
        this.DefaultSpeedInMilliseconds = defaultSpeedInMilliseconds;
    }


}

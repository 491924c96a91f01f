/*
 * User record holding account details, language keys and names, theme and playback speed; it
 * serves as the "login" binding variable.
 */
package com.brarato.RequestModel;

import android.databinding.BaseObservable;

/**
 * Extends BaseObservable, yet no setter calls notifyPropertyChanged, so a bound view picks up new
 * values only when its binding is rebound, for example through setLogin.
 */
public class User extends BaseObservable {

    /**
     * Field names are capitalised and are used as written; errType and msg have getters but no
     * setters in this class.
     */
    String UserKey, UserName, Password, AvatarUrl, ThemeName, LearningLangKey, MotherLangKey, LearningLangName, MotherLangName,
            DOB, Gender, FlagStatus, Roles, Name, WordList, errType, msg;

    /**
     * Both default to 0 until set.
     */
    int LoginType, PlayingSpeed;

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        // In ActivityForgotPassBinding the email field is two-way bound to this value, so typing
        // calls this setter.
        this.UserKey = userKey;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.AvatarUrl = avatarUrl;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        this.LoginType = loginType;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        // Settings stores "purple", "silver" or "green" here, taken from the checked radio button.
        this.ThemeName = themeName;
    }

    public String getLearningLangKey() {
        return LearningLangKey;
    }

    public void setLearningLangKey(String learningLangKey) {
        // Settings sets the key and name together, from MyApp on load and from the language dialog
        // on a pick.
        this.LearningLangKey = learningLangKey;
    }

    public String getMotherLangKey() {
        return MotherLangKey;
    }

    public void setMotherLangKey(String motherLangKey) {
        this.MotherLangKey = motherLangKey;
    }

    public String getLearningLangName() {
        return LearningLangName;
    }

    public void setLearningLangName(String learningLangName) {
        this.LearningLangName = learningLangName;
    }

    public String getMotherLangName() {
        return MotherLangName;
    }

    public void setMotherLangName(String motherLangName) {
        this.MotherLangName = motherLangName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public int getPlayingSpeed() {
        return PlayingSpeed;
    }

    public void setPlayingSpeed(int playingSpeed) {
        this.PlayingSpeed = playingSpeed;
    }

    /**
     * FlagStatus, Roles and WordList can be set but have no getters here.
     */
    public void setFlagStatus(String flagStatus) {
        this.FlagStatus = flagStatus;
    }

    public void setRoles(String roles) {
        this.Roles = roles;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setWordList(String wordList) {
        this.WordList = wordList;
    }

    public String getErrType() {
        return errType;
    }

    public String getMsg() {
        return msg;
    }
}

package com.brarato.DB;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/*******************************************************************************************
 * This class represents a definition entry for a word and contains data about the word
 * and the defintion. Several of these rows together represent a single word.
 *******************************************************************************************/

@Entity
public class TableDefinition {

    @PrimaryKey(autoGenerate=true)
    public int id_;

    @ColumnInfo(name = "Definition")
    String Definition;

    @ColumnInfo(name = "Synonyms")
    String[] Synonyms;

    @ColumnInfo(name = "POS")
    String POS;

    @ColumnInfo(name = "Example")
    String[] Example;

    @ColumnInfo(name = "LexId")
    String LexId;

    @ColumnInfo(name = "Frequency")
    String Frequency;

    @ColumnInfo(name = "Gloss")
    String Gloss;

    @ColumnInfo(name = "Lemma")
    String Lemma;

    @ColumnInfo(name = "SynsetOffset")
    String SynsetOffset;

    @ColumnInfo(name = "WordName")
    String WordName;

    @Ignore
    String WordKey;

    @ColumnInfo(name = "Translation")
    String Translation;

    @Ignore
    boolean isSelected = false;

    public String getDefinition() {
        return Definition;
    }
    public void setDefinition(String str) {
        this.Definition = str;
    }

    public String[] getSynonyms() {return Synonyms;}
    public void setSynonyms(String[] str) {
        this.Synonyms = str;
    }

    public String getPOS() {
        return POS;
    }
    public void setPOS(String str) {
        this.POS = str;
    }

    public String[] getExample() {
        return Example;
    }
    public void setExample(String[] str) {
        this.Example = str;
    }

    public String getLexId() {return LexId;}
    public void setLexId(String str) {
        this.LexId = str;
    }

    public String getFrequency() {return Frequency;}
    public void setFrequency(String str) {
        this.Frequency = str;
    }

    public String getGloss() {return Gloss;}
    public void setGloss(String str) {
        this.Gloss = str;
    }

    public String getLemma() {return Lemma;}
    public void setLemma(String str) {
        this.Lemma = str;
    }

    public String getSynsetOffset() {
        return SynsetOffset;
    }
    public void setSynsetOffset(String str) {
        this.SynsetOffset = str;
    }

    public String getWordName() {
        return WordName;
    }
    public void setWordName(String str) {
        this.WordName = str;
    }

    public String getWordKey() {
        return WordKey;
    }
    public void setWordKey(String str) {this.WordKey = str;}

    public String getTranslation() {
        return Translation;
    }
    public void setTranslation(String str) {
        this.Translation = str;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

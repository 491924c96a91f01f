/*
 * Holds one stored definition row of a word. Room maps each annotated field to a column of the
 * tabledefinition table, and rows that share a WordName make up one word, which the DAO deletes or
 * loads together. The two array fields are saved as JSON text through the Gson converter
 * registered on the database. The getters and setters only read and write the package-private
 * fields.
 */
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

    /**
     * Room assigns this on insert when it is left at zero, so callers never set it on new rows.
     */
    @PrimaryKey(autoGenerate=true)
    public int id_;

    @ColumnInfo(name = "Definition")
    String Definition;

    /**
     * Kept in a single text column as a JSON array by the registered converter, the same as
     * Example.
     */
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

    /**
     * Grouping key: the DAO's delete and loadAllByIds match rows on this column, so every
     * definition of one word must carry the same value.
     */
    @ColumnInfo(name = "WordName")
    String WordName;

    /**
     * Not persisted, so rows read back from the database have this null until it is set again.
     */
    @Ignore
    String WordKey;

    @ColumnInfo(name = "Translation")
    String Translation;

    /**
     * Not persisted; it tracks selection in memory only and is false on every freshly loaded row.
     */
    @Ignore
    boolean isSelected = false;

    public String getDefinition() {
        return Definition;
    }
    public void setDefinition(String definition) {
        this.Definition = definition;
    }

    public String[] getSynonyms() {return Synonyms;}
    public void setSynonyms(String[] synonyms) {
        this.Synonyms = synonyms;
    }

    public String getPOS() {
        return POS;
    }
    public void setPOS(String pos) {
        this.POS = pos;
    }

    public String[] getExample() {
        return Example;
    }
    public void setExample(String[] example) {
        this.Example = example;
    }

    public String getLexId() {return LexId;}
    public void setLexId(String lexId) {
        this.LexId = lexId;
    }

    public String getFrequency() {return Frequency;}
    public void setFrequency(String frequency) {
        this.Frequency = frequency;
    }

    public String getGloss() {return Gloss;}
    public void setGloss(String gloss) {
        this.Gloss = gloss;
    }

    public String getLemma() {return Lemma;}
    public void setLemma(String lemma) {
        this.Lemma = lemma;
    }

    public String getSynsetOffset() {
        return SynsetOffset;
    }
    public void setSynsetOffset(String synsetOffset) {
        this.SynsetOffset = synsetOffset;
    }

    public String getWordName() {
        return WordName;
    }
    public void setWordName(String wordName) {
        this.WordName = wordName;
    }

    public String getWordKey() {
        return WordKey;
    }
    public void setWordKey(String wordKey) {this.WordKey = wordKey;}

    public String getTranslation() {
        return Translation;
    }
    public void setTranslation(String translation) {
        this.Translation = translation;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

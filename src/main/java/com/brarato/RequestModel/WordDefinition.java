/*
 * One sense of a word from the server: definition, part of speech, lemma, gloss, synonyms,
 * examples, and a numeric offset and frequency. Its only logic is toTableDefinition, which
 * flattens these into a TableDefinition row. Word.toRootGetWord then stamps that row with the
 * parent word's key and translation.
 */
package com.brarato.RequestModel;

import com.brarato.DB.TableDefinition;

public class WordDefinition {
    private String Definition;

    /**
     * Synonyms and Example may be null; toTableDefinition passes these array references to the
     * row's setters without any null check.
     */
    private String[] Synonyms;

    private String POS;

    /**
     * Both ints default to 0, so an unset offset or frequency becomes the string "0" in the row
     * rather than an empty value.
     */
    private int SynsetOffset;

    private String Lemma;

    private String Gloss;

    private int Frequency;

    private String LexId;

    private String[] Example;

    public String getDefinition() { return Definition; }
    public void setDefinition(String value) { this.Definition = value; }

    public String[] getSynonyms() { return Synonyms; }
    public void setSynonyms(String[] value) { this.Synonyms = value; }

    public String getPOS() { return POS; }
    public void setPOS(String value) { this.POS = value; }

    public int getSynsetOffset() { return SynsetOffset; }
    public void setSynsetOffset(int value) { this.SynsetOffset = value; }

    public String getLemma() { return Lemma; }
    public void setLemma(String value) { this.Lemma = value; }

    public String getGloss() { return Gloss; }
    public void setGloss(String value) { this.Gloss = value; }

    public int getFrequency() { return Frequency; }
    public void setFrequency(int value) { this.Frequency = value; }

    public String getLexId() { return LexId; }
    public void setLexId(String value) { this.LexId = value; }

    public String[] getExample() { return Example; }
    public void setExample(String[] value) { this.Example = value; }

    /**
     * Definition fills both the translation and the definition of the row. The two ints become
     * strings through String.valueOf, so a Frequency of 12 becomes "12". Word.toRootGetWord later
     * replaces the translation with the word's own translation.
     */
    public TableDefinition toTableDefinition(){
        TableDefinition tableDefinition = new TableDefinition();
        tableDefinition.setTranslation(this.Definition);
        tableDefinition.setDefinition(this.Definition);
        tableDefinition.setExample(this.Example);
        tableDefinition.setFrequency(String.valueOf(this.Frequency));
        tableDefinition.setGloss(this.Gloss);
        tableDefinition.setLemma(this.Lemma);
        tableDefinition.setLexId(this.LexId);
        tableDefinition.setPOS(this.POS);
        tableDefinition.setSynonyms(this.Synonyms);
        tableDefinition.setSynsetOffset(String.valueOf(this.SynsetOffset));

        return tableDefinition;
    }


}

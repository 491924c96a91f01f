/*
 * Word as received from the server: a key, a translation, an audio value and an array of
 * WordDefinition senses. It converts to a single TableDefinition row, which GetWordsResponse uses
 * for lists. It can also convert to a full RootGetWord carrying one row per definition.
 */
package com.brarato.RequestModel;

import com.brarato.DB.TableDefinition;

import java.util.ArrayList;
import java.util.List;

public class Word{
    private String WordKey;

    private String Translation;

    private String Audio;

    private WordDefinition[] data;

    public String getWordKey() { return WordKey; }
    public void setWordKey(String value) { this.WordKey = value; }

    public String getTranslation() { return Translation; }
    public void setTranslation(String value) { this.Translation = value; }

    public String getAudio() { return Audio; }
    public void setAudio(String value) { this.Audio = value; }

    public WordDefinition[] getData() { return data; }
    public void setData(WordDefinition[] data) { this.data = data; }


    /**
     * Copies only the key and translation; audio and the definition array are dropped, and no word
     * name is set.
     */
    public TableDefinition toTableDefinition(){
        TableDefinition tableDefinition = new TableDefinition();

        tableDefinition.setWordKey(this.WordKey);
        tableDefinition.setTranslation(this.Translation);

        return tableDefinition;
    }

    /**
     * Each WordDefinition becomes a row, which then gets this word's key as both word name and
     * key, plus this word's translation. That overwrites the definition text WordDefinition put
     * into translation. For example, a word with three definitions yields three rows sharing one
     * key and translation. A null or empty array yields one bare row with those same three values.
     */
    public RootGetWord toRootGetWord(){
        RootGetWord rootGetWord = new RootGetWord();

        rootGetWord.setAudio(getAudio());
        rootGetWord.setTranslation(getTranslation());

        List<TableDefinition> tableDefinitionList = new ArrayList<>();
        if (this.data != null && this.data.length > 0) {
            for (WordDefinition wordDefinition : this.data) {
                TableDefinition definition = wordDefinition.toTableDefinition();
                definition.setWordName(this.WordKey);
                definition.setWordKey(this.WordKey);
                definition.setTranslation(this.Translation);
                tableDefinitionList.add(definition);
            }

            rootGetWord.setData(tableDefinitionList);
        }else {
            // Fallback so the result always has at least one row, even for a word without
            // definitions.
            TableDefinition definition = new TableDefinition();
            definition.setWordName(this.WordKey);
            definition.setWordKey(this.WordKey);
            definition.setTranslation(this.Translation);
            tableDefinitionList.add(definition);
        }

        rootGetWord.setData(tableDefinitionList);

        return rootGetWord;
    }
}

/*
 * Word result in the shape the app consumes. It holds the server's error type and message, a list
 * of TableDefinition rows, and a top-level translation and audio value. It is filled either
 * directly from a reply or by the converters in GetWordsResponse and Word.
 */
package com.brarato.RequestModel;

import com.brarato.DB.TableDefinition;

import java.util.List;

public class RootGetWord {

    String Translation;
    String Audio;

    /**
     * Neither toRootGetWord converter sets it, so it stays 0 unless set directly.
     */
    int progressPosition;

    String errType;
    String msg;
    /**
     * Null when built from a GetWordsResponse that has no data; Word.toRootGetWord always fills it
     * with at least one row.
     */
    List<TableDefinition> data;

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

    public List<TableDefinition> getData() {
        return data;
    }

    public void setData(List<TableDefinition> data) {
        this.data = data;
    }

    public int getProgressPosition() {
        return progressPosition;
    }

    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }

    public String getTranslation() {
        return Translation;
    }

    public void setTranslation(String value) {
        this.Translation = value;
    }

    public String getAudio() {
        return Audio;
    }

    public void setAudio(String value) {
        this.Audio = value;
    }
}

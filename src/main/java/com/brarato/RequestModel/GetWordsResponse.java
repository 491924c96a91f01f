/*
 * Server reply carrying a list of Word items, plus the error type and message inherited from
 * BaseResponse. It can convert itself to the RootGetWord shape used elsewhere.
 */
package com.brarato.RequestModel;

import com.brarato.DB.TableDefinition;

import java.util.ArrayList;
import java.util.List;

public class GetWordsResponse extends BaseResponse {
    private List<Word> data;

    public List<Word> getData() {
        return data;
    }

    public void setData(List<Word> data) {
        this.data = data;
    }

    /**
     * Copies errType and msg, then maps each Word to a TableDefinition holding only its key and
     * translation. When data is null, the result's data stays null rather than becoming an empty
     * list.
     */
    public RootGetWord toRootGetWord(){
        RootGetWord rootGetWord = new RootGetWord();
        rootGetWord.setErrType(getErrType());
        rootGetWord.setMsg(getMsg());

        if (data != null) {
            List<TableDefinition> tableDefinitionList = new ArrayList<>();
            for (Word word : data)
                tableDefinitionList.add(word.toTableDefinition());
            rootGetWord.setData(tableDefinitionList);
        }
        return rootGetWord;
    }
}

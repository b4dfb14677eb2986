/*
 * Holds a survey's questions as Jackson reads them. Each question has a sequence number, a type, a
 * title, an answer string and the items that can be chosen. Unknown JSON properties are skipped at
 * every level, so extra server fields do not fail parsing. Each question also has a valueMap that
 * JSON never fills or writes. Code working with the answers fills it, keyed by item value, and it
 * keeps the order in which items were put in.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;

/** A survey's questions (survey/getSurveyQuestion), or with the stored answer in value (survey/getSurveyResult). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyEntity extends BaseBean {

    /**
     * This stays null, not empty, when the reply has no dataset, so callers must check it before
     * looping.
     */
    private ArrayList<DatasetBean> dataset;

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /** One question: type 1 one choice, 2 several choices, 3 and 4 text. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * These are primitive ints, so a missing property leaves 0. A question sent without a type
         * reads as type 0, which matches none of the listed types.
         */
        private int surveyQuestionSeq;
        private int type;
        private String title;
        /**
         * This is the answer as one string. Nothing here splits it or ties it to the items in
         * valueMap, so the two can disagree until the caller syncs them.
         */
        private String value;
        private List<SurveyQuestionItemsBean> surveyQuestionItems;

        public int getSurveyQuestionSeq() {
            return surveyQuestionSeq;
        }

        public void setSurveyQuestionSeq(int surveyQuestionSeq) {
            this.surveyQuestionSeq = surveyQuestionSeq;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<SurveyQuestionItemsBean> getSurveyQuestionItems() {
            return surveyQuestionItems;
        }

        public void setSurveyQuestionItems(List<SurveyQuestionItemsBean> surveyQuestionItems) {
            this.surveyQuestionItems = surveyQuestionItems;
        }

        /** The chosen items, by their value. */
        @JsonIgnore
        private final LinkedHashMap<String, SurveyQuestionItemsBean> valueMap = new LinkedHashMap<>();

        /**
         * Returns the live map, not a copy, so changes made through it stay on this question. The
         * field is final and has no setter, so the map itself cannot be replaced. Putting an
         * existing value key replaces that entry's item but keeps its place in the order. The
         * field is not transient, so the map and its items go along when the question is
         * Java-serialized.
         */
        @JsonIgnore
        public LinkedHashMap<String, SurveyQuestionItemsBean> getValueMap() {
            return valueMap;
        }

        /**
         * One selectable item with a label and a value as plain strings. Nothing here checks that
         * the values within one question are distinct.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SurveyQuestionItemsBean implements Serializable {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

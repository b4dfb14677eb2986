/*
 * Maps a help list response whose dataset array holds question and answer pairs. Jackson reads
 * them through the bean accessors and skips unknown properties.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpEntity extends BaseBean implements Serializable {

    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Jackson derives the property names help_question and help_answer from these accessor
         * names, so the JSON must use the same underscore spelling. The answer accessors come
         * first, but declaration order does not affect binding.
         */
        private String help_question;
        private String help_answer;

        public String getHelp_answer() {
            return help_answer;
        }

        public void setHelp_answer(String help_answer) {
            this.help_answer = help_answer;
        }

        public String getHelp_question() {
            return help_question;
        }

        public void setHelp_question(String help_question) {
            this.help_question = help_question;
        }
    }
}

/*
 * Holds the list of trade cancel reasons as Jackson reads it, each a code with its name. Unknown
 * properties are skipped at both levels.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/** The reasons a trade can be cancelled for (common/getTradeCancelReasons). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TradeCancelReasonEntity extends BaseBean {

    /**
     * Keeps the order the server sent. It is null, not empty, when the reply has no dataset.
     */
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
         * Both are plain strings with no checks, so duplicate codes or null names pass through as
         * sent.
         */
        private String code;
        private String nameCn;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }
    }
}

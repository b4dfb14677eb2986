/*
 * Maps a feedback list response into rows of title, content and creation time, all kept as raw
 * strings. Jackson fills each row through its setters, skips unknown properties, and leaves the
 * list null when the response has no dataset array.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OperationFeedbackListEntity extends BaseBean implements Serializable {
    private List<DatasetBean> dataset;
    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String title;
        private String content;
        /**
         * createTime is stored as received, so any date parsing or formatting is left to the code
         * that displays it.
         */
        private String createTime;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }
}

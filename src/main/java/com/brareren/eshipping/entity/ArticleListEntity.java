/*
 * Reads a paged article list (page number, page count, total and items) and turns a tap on an item
 * into an action. The item's title doubles as a semicolon-separated key=value string.
 * handleBannerClick reads that string through getAdsValue and then does one of four things: stops,
 * posts a ModuleEntity on RxBus, or opens ESArticleDetailActivity with either a URL or the item
 * id.
 */
package com.brareren.eshipping.entity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvedor.base.BaseBean;
import com.solvedor.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.brareren.eshipping.view.activity.ESArticleDetailActivity;

import gorden.rxbus2.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleListEntity extends BaseBean {

    /**
     * Primitive paging values, so each reads 0 when the response omits it.
     */
    private int pagenum;
    private int allpage;
    private int total;
    private List<DataBean> data;

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getAllpage() {
        return allpage;
    }

    public void setAllpage(int allpage) {
        this.allpage = allpage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        private String id;
        private String title;
        private int imgShowType;
        private String date;
        private String img;

        /**
         * Checks the keys in a fixed priority, and only the first match acts: a non-empty prevent
         * value ends handling, then moduleCode, then url, then the item id. For example, the title
         * "moduleCode=EIR;url=x" sends the bus event and never opens x. A null title makes every
         * key null, so only the id branch can fire.
         */
        public static void handleBannerClick(DataBean dataBean, Context mActivity) {
            String title = dataBean.getTitle();
            String id = dataBean.getId();
            //每个广告可以指定moduleCode，url，防阻，和文章的处理
            String moduleCode = getAdsValue(title,"moduleCode");
            String moduleUrl = getAdsValue(title,"moduleUrl");
            String httpUrl = getAdsValue(title,"url");
            String prevent = getAdsValue(title,"prevent");
            if(StringUtil.isNotEmpty(prevent)){
                return;
            }
            if (StringUtil.isNotEmpty(moduleCode)) {
                ModuleEntity moduleEntity = new ModuleEntity();
                moduleEntity.setModuleCode(moduleCode);
                moduleEntity.setModuleUrl(moduleUrl);
                // Subscribers for MSG_BANNER_CLICK_EVENT receive the entity. Its moduleUrl is null
                // when the title has no moduleUrl key.
                RxBus.get().send(ModuleEntity.MSG_BANNER_CLICK_EVENT, moduleEntity);
            } else if (StringUtil.isNotEmpty(httpUrl)) {
                Intent intent = new Intent(mActivity, ESArticleDetailActivity.class);
                intent.putExtra("httpUrl", httpUrl);
                mActivity.startActivity(intent);
            } else if (StringUtil.isNotEmpty(id)) {
                Intent intent = new Intent(mActivity, ESArticleDetailActivity.class);
                intent.putExtra("id", id);
                mActivity.startActivity(intent);
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImgShowType() {
            return imgShowType;
        }

        public void setImgShowType(int imgShowType) {
            this.imgShowType = imgShowType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Returns null when title is empty or lacks the key. Pieces without '=' are dropped. Splitting
     * with limit 2 keeps any later '=' inside the value, so "url=a?b=c;prevent=1" gives url ->
     * "a?b=c". A repeated key keeps its last value, and keys are not trimmed, so " url=x" is
     * stored under " url".
     */
    public static String getAdsValue(String title,String key) {
        if(TextUtils.isEmpty(title)){
            return null;
        }
        String[] strings = title.split(";");
        Map<String, String> params = new HashMap<>();
        if (strings.length > 0) {
            for (String s : strings) {
                String[] strs1 = s.split("=", 2);
                if (strs1.length >= 2) {
                    params.put(strs1[0], strs1[1]);
                }
            }
        }
        return params.get(key);
    }

}

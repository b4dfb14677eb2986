/*
 * Describes one display item by icon resource id, title, description and sort number. Static
 * factories build fixed lists of these items, each call returning a new ArrayList of new objects
 * in ascending orderNum. The class is also its own Comparator by orderNum, so a list can be sorted
 * by passing any instance.
 */
package com.galnodor.eirless.entity;

import com.galnodor.eirless.R;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Implements the raw Comparator type, so compare takes Object and casts; passing anything but a
 * HomeItemEntity throws ClassCastException.
 */
public class HomeItemEntity implements Comparator {
    /**
     * Holds an Android resource id such as R.mipmap.icon_jiedan, not image data; it is 0 until
     * set.
     */
    int image ;
    String title ;
    String describe ;
    /**
     * Used by compare; gaps between values, such as 3 to 5, do not matter since only relative size
     * decides order.
     */
    int orderNum ;


    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }


    /**
     * Reuses one local variable but assigns a new object before each group of setters, so the six
     * list entries are distinct objects.
     */
    public static ArrayList<HomeItemEntity> getHomeItemEntitys (){
        ArrayList<HomeItemEntity> itemEntities = new ArrayList<>();
        HomeItemEntity entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_jiedan);
        entity.setTitle("拖车接单");
        entity.setDescribe("*条待接单");
        entity.setOrderNum(1);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_matou_declare);
        entity.setTitle("码头堆场预约");
        entity.setDescribe("码头预申报");
        entity.setOrderNum(2);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_qrcode);
        entity.setTitle("查看二维码");
        entity.setDescribe("*个二维码");
        entity.setOrderNum(3);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_zhuandan);
        entity.setTitle("拖车转单");
        entity.setDescribe("将业务转给他人");
        entity.setOrderNum(5);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_mtzycx);
        entity.setTitle("码头作业查询");
        // The embedded \n makes this description span two lines wherever it is shown as text.
        entity.setDescribe("查询盐田码头\n当前作业信息");
        entity.setOrderNum(7);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.saoma);
        entity.setTitle("扫码接单");
        entity.setDescribe("扫EIR条码接单");
        entity.setOrderNum(9);
        itemEntities.add(entity);

        return itemEntities;
    }

    /**
     * Builds a separate one-item list with orderNum 11, above every value in getHomeItemEntitys,
     * so merging and sorting the two lists puts this entry last.
     */
    public static ArrayList<HomeItemEntity> getHomeItemEntitys2 (){
        ArrayList<HomeItemEntity> itemEntities = new ArrayList<>();

        HomeItemEntity entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_insurance);
        entity.setTitle("保险服务");
        entity.setDescribe("*个未投保");
        entity.setOrderNum(11);
        itemEntities.add(entity);

        return itemEntities;
    }

    /**
     * A separate set of five entries numbered 1 to 5; these numbers overlap those of
     * getHomeItemEntitys, so sorting a merged list would interleave entries from both.
     */
    public static ArrayList<HomeItemEntity> getMtcItemEntitys (){
        ArrayList<HomeItemEntity> itemEntities = new ArrayList<>();

        HomeItemEntity entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_jiedan);
        entity.setTitle("车队接单");
        entity.setDescribe("*条待接单");
        entity.setOrderNum(1);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_paidan);
        entity.setTitle("车队派单");
        entity.setDescribe("*个派单");
        entity.setOrderNum(2);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_gaipai);
        entity.setTitle("车队改派");
        entity.setDescribe("*个可改派单");
        entity.setOrderNum(3);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_chedan);
        entity.setTitle("拖车撤单");
        entity.setDescribe("*个可撤单");
        entity.setOrderNum(4);
        itemEntities.add(entity);

        entity = new HomeItemEntity();
        entity.setImage(R.mipmap.icon_chedan);
        entity.setTitle("拖车配载");
        entity.setDescribe("渡柜交易");
        entity.setOrderNum(5);
        itemEntities.add(entity);

        return itemEntities;
    }

    @Override
    public int compare(Object o1, Object o2) {
        HomeItemEntity entity1 = (HomeItemEntity) o1;
        HomeItemEntity entity2 = (HomeItemEntity) o2;
        return entity1.getOrderNum() > entity2.getOrderNum() ? 1 : -1 ;
    }
}

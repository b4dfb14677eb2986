/*
 * Jackson model of a location result: a data object holding longitude, latitude and the province,
 * city, district and address text. Every field is a string, so callers must parse the coordinates
 * before doing arithmetic. Any field missing from the JSON stays null, and unknown fields are
 * ignored at both levels.
 */
package com.solvedor.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * A location result: code "0" with the place, or a failure code and its message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESLBSEntity extends BaseBean {

    /**
     * This is null when the JSON has no data field, so callers need to check it before reading the
     * place.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * The coordinates are kept exactly as received. A null or non-numeric value only shows up
         * as a problem when some caller parses it.
         */
        private String longitude;
        private String latitude;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
